/*
 * Resumes the state machine of CheckoutPurchaseDao's paymentInProcessCheckout. The fields hold the
 * locals the function saves across suspension, and resuming stores the result and re-enters the
 * function with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation of the default paymentInProcessCheckout body; extends the stdlib's internal base class
class PaymentInProcessContinuation(
    val dao: CheckoutPurchaseDao,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var checkout: CheckoutEntity? = null
    var savedTimestamp: Long = 0
    var savedInt: Int = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.result = value
        // Setting the sign bit marks this continuation as one being resumed, so the function
        // reuses it instead of creating another.
        label = label or Int.MIN_VALUE
        return CheckoutPurchaseDao.`paymentInProcessCheckout$suspendImpl`(dao, 0L, 0, this)
    }
}
