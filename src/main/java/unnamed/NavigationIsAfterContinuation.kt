/*
 * Holds the suspended state of location.isAfter: invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls isAfter again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class NavigationIsAfterContinuation(
    val location: WebContentLocation,
    impl: Continuation<Any?>?,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return location.isAfter(null, this)
    }
}
