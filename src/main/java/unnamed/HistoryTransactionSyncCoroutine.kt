/*
 * Queries one-time product purchases through the view model's billing client. On a successful
 * response it saves each purchase to the purchase repository, tagged with the user repository's
 * last version.
 */
package unnamed

import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel

class HistoryTransactionSyncCoroutine(private val viewModel: HistoryTransactionViewModel) {
    suspend operator fun invoke() {
        val billingClient = viewModel.use(viewModel.getBillingClient())
        BillingClientExtensions.queryOneTimeProductPurchases(billingClient).let {
            // 0 is the success response code
            if (it.billingResult.getResponseCode() != 0) {
                return
            }
            it.purchasesList.forEach { purchase ->
                viewModel.getPurchaseRepository().savePurchase(
                    purchase,
                    viewModel.getUserRepository().getLastVersion(),
                )
            }
            Unit
        }
    }
}
