// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Resumption frame for WrappingFlowP.collect; on resume it records the outcome and re-enters
 * collect with itself as the continuation.
 */
internal class CollectContinuation3(
    private val collectFunction: WrappingFlowP,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0
    /**
     * Locals that collect keeps here across a suspension.
     */
    var spilledState: Any? = null
    var spilledCollector: Any? = null
    var spilledItem: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags resumption; the lower bits keep the resume point.
        label = label or Int.MIN_VALUE
        val suspendResult = collectFunction.collect(null, this)
        return suspendResult
    }
}
