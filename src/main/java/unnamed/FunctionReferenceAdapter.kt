/*
 * Bundles several bound function references into one FunctionReference class that also acts as a
 * two-argument function. The kind value picks which receiver type invoke casts to and which of its
 * methods it calls.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Velocity
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReference

// kind selects which bound function reference this instance stands for
class FunctionReferenceAdapter(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : FunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Kind 0 ignores the content result and returns Unit.
        0 -> (receiver as ComposableContent).content(p1 as Composer, (p2 as Number).toInt()).let { Unit }
        1 -> (receiver as ConnectionState).pullRefreshOnRelease((p1 as Number).toFloat(), p2 as Continuation<*>)
        // Velocity values are passed as their packedValue, not as the Velocity object.
        2 -> (receiver as ScrollOwner).onMouseWheelScrollStopped((p1 as Velocity).packedValue, p2 as Continuation<*>)
        else -> (receiver as ScrollOwner).onTrackpadScrollStopped((p1 as Velocity).packedValue, p2 as Continuation<*>)
    }
}
