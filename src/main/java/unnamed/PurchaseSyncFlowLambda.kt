/*
 * Syncs Play Billing purchases and reports the outcome as WorkResult values emitted into a
 * FlowCollector. It queries one-time product purchases, adds the worker's pending purchases, and
 * handles only those whose tag message equals the current user id. Each handled purchase is saved,
 * acknowledged if needed, consumed and then validated through the checkout repository. One result
 * is emitted per handled purchase.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.torberio.scoop.data.utils.workManager.SyncAnyPurchaseWorker
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PurchaseSyncFlowLambda(
    private val worker: SyncAnyPurchaseWorker
) {

    suspend operator fun invoke(function: FlowCollector<WorkResult>) {

        val billingClient = worker.use(billingClient = worker.billingClient)

        val purchases = queryOneTimeProductPurchases(billingClient).purchasesList + worker.pendingPurchases

        purchases.forEach { purchase ->
            val tag = purchase.tagged()

            // Purchases with no tag, or with another user's id, are skipped without emitting any
            // result.
            if (tag?.message == "${worker.userPref.currentUserId()}") {

                worker.checkoutRepository.savePurchase(purchase, worker.userId)

                Timber.g("Handle Purchase For %s", purchase.toString())
                Timber.g("with getPurchaseState(): %s", purchase.purchaseState())

                if (purchase.purchaseState() == Purchase.PurchaseState.PURCHASED) {

                    // A missing "acknowledged" key defaults to true, so no acknowledge call is
                    // made for it.
                    if (!purchase.jsonObject.optBoolean("acknowledged", true)) {
                        val billingResult2 = worker.use(billingClient = worker.billingClient)
                            .acknowledgePurchase(purchaseToken = purchase.purchaseToken())
                        // The repository records the acknowledgement only when billing returns OK,
                        // but the log below runs either way.
                        if (billingResult2.responseCode == BillingClient.BillingResponseCode.OK) {
                            worker.checkoutRepository.acknowledgePurchase(
                                worker.userId,
                                purchase.purchaseToken()
                            )
                        }
                        Timber.a(
                            "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                            purchase.purchaseToken(), billingResult2.toString()
                        )
                    }

                } else {
                    function.emit(WorkResult.failure())
                    // Only skips to the next purchase, so a purchase that is not PURCHASED is
                    // saved but never consumed or validated.
                    return@forEach
                }

                //consume the purchase
                val token = worker.use(billingClient = worker.billingClient)
                    .consumePurchase(purchaseToken = purchase.purchaseToken())

                // As with acknowledgement, the repository records consumption only on an OK
                // response.
                if (token.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    worker.checkoutRepository.consumePurchase(worker.userId, token.purchaseToken)
                }

                Timber.a(
                    "consumePurchase: purchaseToken %s\n   billingResult: %s",
                    purchase.purchaseToken(), token.toString()
                )

                //Ensure Purchase checkout gets validated
                val checkoutId = purchase.tagged()!!.tag.toLong()
                // The purchase token is passed as the promo code, and the checkout id comes from
                // the tag.
                val checkoutState = worker.checkoutRepository.validatePayment(
                    uuid = null, checkoutId = checkoutId,
                    promoCode = purchase.purchaseToken(),
                    worker.userId,
                )
                // Any state other than Success counts as failure.
                if (checkoutState is ResultState.Success) {
                    function.emit(WorkResult.success())
                } else {
                    function.emit(WorkResult.failure())
                }

            }
        }
    }
}
