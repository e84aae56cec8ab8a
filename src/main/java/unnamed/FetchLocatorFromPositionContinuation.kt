/*
 * Holds the result and label to use when fetchLocatorFromPosition resumes. On each resume it
 * records the incoming result and calls that method again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FetchLocatorFromPositionContinuation(
    val owner: ViewRequestClient,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit to mark this continuation as resumed and leaves the lower bits of
        // label unchanged.
        label = label or Int.MIN_VALUE
        return owner.fetchLocatorFromPosition(
            pointerInputChange = null,
            continuation = this,
        )
    }
}
