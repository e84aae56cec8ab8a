/*
 * Holds the suspended state for ReaderViewImpl.focusOnReadingPosition. When resumed, it stores the
 * result and calls focusOnReadingPosition again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FocusOnReadingPositionContinuation(
    val owner: ReaderViewImpl,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var suspendState: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in MIN_VALUE sets the sign bit and keeps the lower state bits.
        this.suspendState = suspendState or Integer.MIN_VALUE
        return owner.focusOnReadingPosition(null, this)
    }
}
