/*
 * Carries the resume result and state for PageProgressionTimelineImpl.fetchLocatorFromPosition.
 * When resumed, it calls that method again with itself and a null first argument.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class LocatorFetchContinuation2(
    private val repository: PageProgressionTimelineImpl,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var state = 0
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Only the sign bit is added; the lower bits of state are kept.
        state = state or Int.MIN_VALUE
        return repository.fetchLocatorFromPosition(null, this)
    }
}
