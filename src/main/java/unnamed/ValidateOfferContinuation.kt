/*
 * Holds the result and label to use when validateOffer resumes. On each resume it stores the
 * incoming result, sets the sign bit of label to mark the resume, and calls validateOffer again
 * with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ValidateOfferContinuation(
    val owner: CollectionRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.validateOffer(0, this)
    }
}
