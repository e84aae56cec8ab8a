/*
 * Holds the suspended state of ContentPositionTimelineClient.fetchTimelinePositions. Resuming
 * records the result, sets tempInt's sign bit and calls it again with zero, null and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PagingFetchContinuation(
    val pagingFlow: ContentPositionTimelineClient,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var invokeSuspend: Any? = null
    var tempInt: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        invokeSuspend = result
        tempInt = tempInt or Int.MIN_VALUE
        return pagingFlow.fetchTimelinePositions(0, null, this)
    }
}
