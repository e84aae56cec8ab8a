/*
 * Handles a billing update. Each reported purchase is first passed to the repository, then the
 * response code decides whether to continue the current checkout, treat the update as a user
 * cancellation, or just log and stop loading.
 */
package com.torberio.scoop.presentation.checkout

import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.a59
import unnamed.ep0

internal suspend fun onPurchasesUpdated(
    purchases: List<a59>?,
    billingResult: ep0,
    viewModel: CheckoutViewModel,
) {
    // This runs for every purchase regardless of the response code, including on errors.
    purchases?.forEach { purchase ->
        viewModel.checkoutRepository.runInScope(purchase, viewModel.offerDuration)
    }
    when (billingResult.a) {
        BillingClient.BillingResponseCode.OK -> {
            // Nothing to match the purchases against while no checkout has been set
            val checkedOut = runCatching { viewModel.checkout }.getOrNull()
            if (checkedOut != null) {
                // Only the first purchase whose purchase.a()?.b matches the checkout's orderId
                // string is handled, and a null purchases list falls to the else branch.
                val oCheckout = purchases?.find { purchase ->
                    purchase.a()?.b == viewModel.checkout.orderId.toString()
                }
                if (oCheckout != null) {
                    viewModel.handleCurrentCheckout(oCheckout)
                } else {
                    // With no matching purchase, loading simply ends without changing the checkout
                    // state.
                    viewModel.mutableUiState.update { it.copy(isLoading = false) }
                }
            }
        }

        BillingClient.BillingResponseCode.USER_CANCELED -> {
            viewModel.handleUserCanceledBilling()
        }

        BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
            Timber.d("onPurchasesUpdated: Developer Error")
            viewModel.mutableUiState.update { it.copy(isLoading = false) }
        }

        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
            Timber.g("onPurchasesUpdated: The user already owns this item")
            viewModel.mutableUiState.update { it.copy(isLoading = false) }
        }

        else -> {
            Timber.d("onPurchasesUpdated: BillingCode %s", billingResult.a)
            viewModel.mutableUiState.update { it.copy(isLoading = false) }
        }
    }
}
