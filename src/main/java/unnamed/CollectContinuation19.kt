/*
 * Holds the suspended state of ReaderCoreViewModel.UnitFlowMapper.collect, keeping the result,
 * saved slots and label across suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.presentation.reader.viewModel.ReaderCoreViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CollectContinuation19(
    val flowMapper: ReaderCoreViewModel.UnitFlowMapper,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedReceiver: Any? = null
    var savedArgument: Any? = null
    var savedValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Stores the result, sets the sign bit of label and calls collect again with null and this
        // object.
        this.label = this.label or Int.MIN_VALUE
        return this.flowMapper.collect(null, this)
    }
}
