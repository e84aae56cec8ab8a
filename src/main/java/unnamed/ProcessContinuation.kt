// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ProcessContinuation private constructor(
    private val processor: ProductDetailRepository?,
    private val owner: SuspendableTask?,
    completion: ContinuationImpl?
) : ContinuationImpl(completion) {
    constructor(processor: ProductDetailRepository, completion: ContinuationImpl?) : this(processor, null, completion)

    /**
     * Frame for SuspendableTask.process; impl is the completion resumed once process finishes.
     */
    constructor(owner: SuspendableTask, impl: ContinuationImpl) : this(null, owner, impl)

    var spilledValue: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resumption; the lower bits keep the suspension point
        // fetchProductDetail resumes at. It flags the frame as resumed before re-entering the owner.
        label = label or Int.MIN_VALUE
        val owner = this.owner
        if (owner != null) {
            return owner.process(this)
        }
        val suspendResult = processor!!.fetchProductDetail(null, this)
        return suspendResult
    }
}
