/*
 * Reacts to a Play Billing purchase update. Every reported purchase is first passed to the
 * repository as in process, whatever the response code. On OK, the purchase whose account
 * identifier equals the current checkout's order id goes to handleCurrentCheckout. USER_CANCELED
 * goes to the view model's cancel handler, and every other code logs and clears loading. The
 * checkout comes from CheckoutBuyCollector, so an update that arrives before any checkout exists
 * stops early.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import kotlinx.coroutines.flow.update
import timber.log.Timber

class PurchasesUpdatedAction(
    private val purchases: List<Purchase>?,
    private val billingResult: BillingResult,
    private val viewModel: CheckoutViewModel
) {
    suspend fun execute() {
        // A null purchase list skips this step.
        purchases?.forEach { purchase ->
            viewModel.checkoutRepository.processCheckoutPaymentInProcess(
                purchase = purchase,
                userId = viewModel.userId
            )
        }

        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                // checkout is lateinit; without a created checkout there is nothing to match
                try {
                    viewModel.checkout
                } catch (e: UninitializedPropertyAccessException) {
                    return
                }

                // The order id is compared as text, so orderId 123 matches the identifier "123",
                // and a purchase with no account identifiers never matches.
                val purchase = purchases?.find { purchase ->
                    purchase.accountIdentifiers?.obfuscatedAccountId == viewModel.checkout.orderId.toString()
                }

                // A purchase belonging to some other order, or an empty list, only clears loading
                // and is not handled.
                if (null == purchase) {
                    viewModel._uiStates.update { it.copy(isLoading = false) }
                    return
                }
                viewModel.handleCurrentCheckout(purchase)
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                viewModel.handleUserCanceledBilling()
            }

            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Timber.e("onPurchasesUpdated: Developer Error")
                viewModel._uiStates.update { it.copy(isLoading = false) }
            }

            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.i("onPurchasesUpdated: The user already owns this item")
                viewModel._uiStates.update { it.copy(isLoading = false) }
            }

            else -> {
                Timber.e(
                    "onPurchasesUpdated: BillingCode %s",
                    billingResult.responseCode
                )
                viewModel._uiStates.update { it.copy(isLoading = false) }
            }
        }
    }
}
