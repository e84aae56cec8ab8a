/*
 * Sets the state flag, then queries one-time purchases, returning early if the response code is
 * not OK. Each returned purchase is passed to the checkout repository with the latest version. A
 * purchase whose tag equals the order id is validated directly. Otherwise the flag is cleared and
 * validation runs by order id.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.torberio.scoop.domain.model.order.TransactionHistoryUiModel
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionViewModel

internal suspend fun HistoryTransactionViewModel.validateHistoryPurchase(transaction: TransactionHistoryUiModel) {
    mutableState.postValue(true)
    val purchaseResult = use(billingClient).queryOneTimeProductPurchases()
    if (purchaseResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
        return
    }

    purchaseResult.purchasesList.forEach { purchase ->
        val reviewPolicy = (userRepository as ScoopRemoteRepository).getLastVersion()
        (checkoutRepository as PaymentRepositoryImpl).runInScope(purchase, reviewPolicy)
    }

    val matchingPurchase = purchaseResult.purchasesList.firstOrNull { purchase ->
        purchase.identifiers()?.tag == transaction.orderId.toString()
    }

    if (matchingPurchase != null) {
        handleAndValidateSinglePurchase(matchingPurchase)
        return
    }

    mutableState.postValue(false)
    val orderId = transaction.orderId
    val reviewPolicy = (userRepository as ScoopRemoteRepository).getLastVersion()
    executePaymentValidation(orderId, reviewPolicy)
}
