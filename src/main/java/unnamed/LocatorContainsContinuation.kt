/*
 * Keeps the resumed result and label for a suspended WebContentLocation.contains call;
 * invokeSuspend stores the result, sets the label's sign bit and calls contains again with a null
 * locator and this continuation.
 */
package unnamed

import com.telnetro.core.locator.SimpleLocatorData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LocatorContainsContinuation(private val owner: WebContentLocation, continuation: Continuation<LocatorContainsContinuation>?): ContinuationImpl(continuation
as Continuation<Any?>?) {
     var result: Any? = null
     var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return owner.contains(null as SimpleLocatorData?, this)
    }

}
