/*
 * Carries the suspended state of DetailProductViewModel's clearPreviousOnsiteSession. On
 * resumption it records the delivered value in result, marks label as resumed and re-enters the
 * method through its static access function, passing itself.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ClearOnsiteSessionContinuation(
    @JvmField val viewModel: DetailProductViewModel,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(obj: Any?): Any? {
        this.result = obj
        // The sign bit marks this call as a resumption.
        this.label = this.label or Integer.MIN_VALUE
        return DetailProductViewModel.`_access$clearPreviousOnsiteSession`(this.viewModel, this)
    }
}
