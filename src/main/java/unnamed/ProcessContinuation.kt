// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation(
    private val processor: ProductDetailRepository,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    var spilledValue: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption; the lower bits keep the suspension point
        // fetchProductDetail resumes at.
        label = label or Int.MIN_VALUE
        val suspendResult = processor.fetchProductDetail(null, this)
        return suspendResult
    }
}
