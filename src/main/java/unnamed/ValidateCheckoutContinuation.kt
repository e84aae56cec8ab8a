/*
 * Keeps validateCheckout's locals, such as the timestamp, checkout, entity and transaction id,
 * between suspensions, and resumes the DAO's static implementation with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.torberio.scoop.data.local.dao.CheckoutPurchaseDao
import com.torberio.scoop.data.local.entity.transaction.CheckoutEntity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of CheckoutPurchaseDao.validateCheckout.
class ValidateCheckoutContinuation(
    @JvmField val dao: CheckoutPurchaseDao,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    @JvmField var timestamp: Long = 0L
    @JvmField var checkout: Any? = null
    @JvmField var label: Int = 0
    @JvmField var result: Any? = null
    @JvmField var checkoutEntity: CheckoutEntity? = null
    @JvmField var transactionId: Any? = null
    @JvmField var savedInt: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit in label marks the call below as a resumption of this continuation rather
        // than a fresh call.
        label = label or Int.MIN_VALUE
        return CheckoutPurchaseDao.`validateCheckout$suspendImpl`(dao, 0L, 0, this)
    }
}
