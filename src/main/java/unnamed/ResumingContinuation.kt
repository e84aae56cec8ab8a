/*
 * Resumes PaymentRepositoryImpl.consumePurchase by storing the result, flagging label and calling
 * it again with 0, null and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ResumingContinuation(
    val owner: PaymentRepositoryImpl,
    completionContinuation: ContinuationImpl?
) : ContinuationImpl(completionContinuation) {
    var label: Int = 0
    var result: Result<Any?>? = null
    var spilledValue: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Only the sign bit changes; label 0 becomes Int.MIN_VALUE.
        label = label or Int.MIN_VALUE
        return owner.consumePurchase(0, null, this)
    }
}
