package com.torberio.scoop.presentation.checkout.viewModel

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.Purchase
import com.torberio.scoop.data.manager.inAppPurchase.acknowledgePurchase
import com.torberio.scoop.data.manager.inAppPurchase.consumePurchase
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutViewModel.CheckoutState

import kotlinx.coroutines.flow.update

import timber.log.Timber

suspend fun handleCurrentCheckout(
    purchase: Purchase,
    viewModel: CheckoutViewModel
) {
    Timber.e("Handle Purchase For %s", purchase.toString())
    Timber.e(
        "with getPurchaseState(): %s",
        purchase.purchaseState
    )


    // Only PURCHASED falls through to the consume step below; every other state returns early.
    when (purchase.purchaseState) {
        Purchase.PurchaseState.UNSPECIFIED_STATE -> {
            Timber.wtf("Purchase State UNSPECIFIED")
            return
        }

        // Pending purchases only update the UI with the checkout's order id; no acknowledge or
        // consume happens for them.
        Purchase.PurchaseState.PENDING -> {
            viewModel._uiStates.update {
                it.copy(
                    checkoutState = CheckoutState.CheckoutPending(
                        checkoutOrderId = viewModel.checkout.orderId
                    )
                )
            }
            return
        }

        Purchase.PurchaseState.PURCHASED -> {
            // An already acknowledged purchase skips this block and goes straight to consumption.
            if(!purchase.isAcknowledged) {
                val acknowledgeResult = with(viewModel) { billingClient.use() }
                    .acknowledgePurchase(
                        purchaseToken = purchase.purchaseToken
                    )

                // The repository is told only on OK. Any other response code is just logged, and
                // the flow still goes on to consume.
                if (acknowledgeResult.responseCode == BillingResponseCode.OK) {
                    viewModel.checkoutRepository.acknowledgePendingPurchase(
                        purchase.purchaseToken,
                        viewModel.userId
                    )
                }

                Timber.d(
                    "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                    purchase.purchaseToken,
                    acknowledgeResult.toString()
                )
            }
        }
        else -> return
    }

    // Consume Purchase
    val consume = with(viewModel) { billingClient.use() }
        .consumePurchase(
            purchaseToken = purchase.purchaseToken
        )

    // On OK, the token returned by consumePurchase is what the repository receives, not the
    // original purchase token. The !! requires that token to be non-null.
    if (consume.billingResult.responseCode == BillingResponseCode.OK) {
        viewModel.checkoutRepository.consumePendingPurchase(
            consume.purchaseToken!!,
            viewModel.userId
        )
    }

    Timber.d(
        "consumePurchase: purchaseToken %s\n   billingResult: %s",
        purchase.purchaseToken,
        consume.toString()
    )

    // The order id was passed to the billing flow as the obfuscated account id
    val orderID = viewModel.checkout.orderId.toString()
    // A null accountIdentifiers gives a null accountId. That never equals orderID, so no
    // validation state is emitted.
    val accountId = purchase.accountIdentifiers?.obfuscatedAccountId

    if (orderID == accountId) {
        viewModel._uiStates.update {
            it.copy(
                checkoutState = CheckoutState.CheckoutValidate(
                    checkoutData = viewModel.checkout,
                    paymentStatus = "SUCCESS",
                    validatePaymentBody = ValidatePaymentBody(
                        purchaseToken = purchase.purchaseToken,
                        iabPayload = viewModel.checkout.developerPayload,
                        productSku = viewModel.checkout.productSku,
                        gpa = purchase.orderId ?: "",
                        orderId = viewModel.checkout.orderId,
                        paymentId = viewModel.checkout.paymentId,
                        userId = viewModel.userPrefs.getUserId()
                    )
                )
            )
        }

        // Reported as a completed purchase.
        viewModel.sendPaymentAnalyticsProduct(isCheckoutSuccess = true)
    }
}
