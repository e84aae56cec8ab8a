/*
 * Holds the suspended state of a ScaleFlowMapper collect call: the last result, a label and three
 * spill slots. On resumption it stores the result, sets the sign bit of label while keeping its
 * lower bits, and calls collect again with null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReaderCollectContinuation(
    val mapper: ReaderCoreViewModel.ScaleFlowMapper,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0
    var firstSpill: Any? = null
    var secondSpill: Any? = null
    var thirdSpill: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return mapper.collect(null, this)
    }
}
