/*
 * Handles one purchase per emission for a pending-purchase worker and sends one work result
 * downstream. Each purchase first goes through the checkout repository. If its state is 1, it is
 * acknowledged when needed, then consumed, then validated against the checkout order. The
 * repository records an acknowledgement or a consumption only after an OK billing response. A
 * successful validation yields success, and any other state or validation outcome yields retry.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.torberio.scoop.data.utils.workManager.PendingPurchaseWorker
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class PurchaseFlowCollector(
    private val flowCollector: FlowCollector<WorkResult>,
    private val pendingPurchaseWorker: PendingPurchaseWorker
) : FlowCollector<CoroutineScopeHolder> {
    override suspend fun emit(value: CoroutineScopeHolder) {
        val existingPaymentRef = pendingPurchaseWorker.checkoutRepository
        // This runs before the state check, so it happens even for purchases that end in retry.
        existingPaymentRef.runInScope(
            value,
            pendingPurchaseWorker.retryLimit
        )
        Timber.g("Handle Purchase For %s", value.toString())
        Timber.g("with getPurchaseState(): %s", value.purchaseState())
        val workerResult: WorkResult = when (value.purchaseState()) {
            // purchased
            1 -> {
                // A missing or non-Boolean field counts as acknowledged, so acknowledgement is
                // only attempted when the JSON holds false.
                val isAcknowledged = value.json.optBoolean("acknowledged", true)
                if (!isAcknowledged) {
                    val billingClient = pendingPurchaseWorker.use(pendingPurchaseWorker.billingClient)
                    val acknowledgePurchaseParams =
                        value.purchaseToken()
                    val acknowledgePurchaseResult =
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams
                        )
                    // The repository records the acknowledgement only on OK, but the result is
                    // logged either way.
                    if (acknowledgePurchaseResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        existingPaymentRef.acknowledgePurchase(
                            pendingPurchaseWorker.retryLimit,
                            acknowledgePurchaseParams
                        )
                    }
                    Timber.a(
                        "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                        value.purchaseToken(), acknowledgePurchaseResult.toString()
                    )
                }
                // Consumption runs for every purchased item, whether or not it was acknowledged.
                val consumePurchaseResult = pendingPurchaseWorker.use(pendingPurchaseWorker.billingClient).consumePurchase(
                    value.purchaseToken()
                )
                if (consumePurchaseResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    existingPaymentRef.consumePurchase(
                        pendingPurchaseWorker.retryLimit,
                        consumePurchaseResult.purchaseToken
                    )
                }
                Timber.a(
                    "consumePurchase: purchaseToken %s\n   billingResult: %s",
                    value.purchaseToken(), consumePurchaseResult.toString()
                )
                // Validation runs whether or not the acknowledge and consume calls succeeded.
                val validatePaymentResult = existingPaymentRef.validatePayment(
                    null,
                    pendingPurchaseWorker.getCheckoutOrderId(),
                    value.purchaseToken(),
                    pendingPurchaseWorker.retryLimit
                )

                when (validatePaymentResult) {
                    is ResultState.Success -> WorkResult.success()
                    else -> WorkResult.retry()
                }
            }
            else -> WorkResult.retry()
        }
        // Exactly one result is emitted per purchase.
        flowCollector.emit(workerResult)
    }
}
