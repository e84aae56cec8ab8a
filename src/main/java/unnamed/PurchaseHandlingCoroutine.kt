/*
 * Processes one Play Billing purchase according to its state and reports progress through the
 * history-transaction view model. A purchased item is acknowledged if needed, then consumed. Each
 * step that Billing reports as OK is also sent to the checkout repository. The payment is then
 * validated, and the outcome is posted to the view model's LiveData. Unspecified and pending
 * states only stop the loading bar. Every repository call carries the version read from the user
 * repository, which must be a ScoopRemoteRepository.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.torberio.scoop.presentation.profile.historyTransaction.viewModel.HistoryTransactionViewModel
import com.torberio.scoop.presentation.uikit.extension.Event
import timber.log.Timber

class PurchaseHandlingCoroutine(
    private val purchase: Purchase,
    private val viewModel: HistoryTransactionViewModel,
) {
    suspend operator fun invoke() {
        Timber.d("Handle Purchase For %s",purchase.toString())
        Timber.d("with getPurchaseState(): %s",purchase.getPurchaseState())
        // This when has no else branch, so a state value other than these three does nothing.
        when (purchase.getPurchaseState()) {
            PurchaseState.UNSPECIFIED_STATE -> {
                Timber.w("Purchase State UNSPECIFIED")
                viewModel.updateLoadingBar(false)
            }
            PurchaseState.PURCHASED -> {
                // An already acknowledged purchase skips this block and goes straight to
                // consumption.
                if (!purchase.isAcknowledged) {
                    val billingResult = viewModel.use(viewModel.billingClient)
                        .acknowledgePurchase(purchase.purchaseToken)
                    // The repository learns of the acknowledgement only on an OK response, but the
                    // log below runs either way.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        viewModel.checkoutRepository.acknowledgePurchase(
                            getLastVersion(),
                            purchase.purchaseToken
                        )
                    }
                    Timber.i(
                        "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                        purchase.purchaseToken, billingResult.toString()
                    )
                }
                // Consumption runs for every purchased item, whether it was acknowledged here or
                // earlier.
                val consumeResult = viewModel.use(viewModel.billingClient)
                    .consumePurchase(purchase.purchaseToken)
                if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    viewModel.checkoutRepository.consumePurchase(
                        getLastVersion(),
                        consumeResult.purchaseToken!!
                    )
                }
                Timber.i(
                    "consumePurchase: purchaseToken %s\n   billingResult: %s",
                    purchase.purchaseToken, consumeResult.toString()
                )
                // The checkout id travels in the purchase's account identifiers
                val checkoutId = purchase.accountIdentifiers?.obfuscatedProfileId?.toLongOrNull() ?: return
                // Each of the three handled outcomes stops the loading bar before posting its
                // result.
                when (val response = viewModel.checkoutRepository.validatePayment(
                    null,
                    checkoutID = checkoutId,
                    purchaseToken = purchase.purchaseToken,
                    versionId = getLastVersion()
                )) {
                    is ResultState.Success -> {
                        viewModel.updateLoadingBar(false)
                        // postValue may be called off the main thread, and observers receive the
                        // value on the main thread.
                        viewModel.mutableError.postValue(Event(true))
                    }
                    is ResultState.Error -> {
                        viewModel.updateLoadingBar(false)
                        // The repository's error text and the no-internet message below share
                        // mutableAction.
                        viewModel.mutableAction.postValue(response.message)
                    }
                    is ResultState.ErrorNoInternet -> {
                        viewModel.updateLoadingBar(false)
                        viewModel.mutableAction.postValue("No Internet Connection")
                    }
                }
            }
            PurchaseState.PENDING -> {
                // Pending purchases are neither acknowledged nor consumed here.
                viewModel.updateLoadingBar(false)
            }
        }
    }

    /**
     * Any other user repository implementation makes this cast throw ClassCastException.
     */
    private fun getLastVersion() =
        (viewModel.userRepository as ScoopRemoteRepository).getLastVersion()

}
