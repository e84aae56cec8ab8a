/*
 * Holds the suspended state of collector.emit, with four untyped spill fields kept for emit;
 * invokeSuspend stores the result, sets the sign bit of label, and calls emit again with this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProgressFlowContinuation(
    val collector: ProgressFlowSource,
    impl: Continuation<Any?>?,
) : ContinuationImpl(impl) {
    var firstSpill: Any? = null
    var result: Any? = null
    var label: Int = 0
    var secondSpill: Any? = null
    var thirdSpill: Any? = null
    var fourthSpill: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return collector.emit(null, this)
    }
}
