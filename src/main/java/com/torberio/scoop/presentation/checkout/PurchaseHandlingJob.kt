/*
 * Drives one purchase through the billing client and the repository. In the branch marked
 * purchased it acknowledges if needed, then consumes, and when the purchase matches the current
 * checkout's order it builds the validation body and marks the checkout completed. The pending
 * branch marks the checkout pending, and the steps run in sequence on the caller's coroutine.
 */
package com.torberio.scoop.presentation.checkout

import android.text.TextUtils
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import kotlinx.coroutines.flow.update
import timber.log.Timber
import unnamed.CheckoutCompleted
import unnamed.CheckoutPending
import unnamed.a59
import unnamed.acknowledgePurchase
import unnamed.consumePurchase

internal suspend fun handlePurchase(purchase: a59, viewModel: CheckoutViewModel) {
    Timber.d("Handle Purchase For %s", purchase.toString())
    Timber.d("with getPurchaseState(): %s", purchase.b())

    when (purchase.b()) {
        // Unspecified state
        0 -> {
            Timber.u("Purchase State UNSPECIFIED")
            return
        }

        // Purchased
        1 -> {
            // A missing "acknowledged" key defaults to true, so only an explicit false triggers
            // acknowledgement.
            if (!purchase.c.optBoolean("acknowledged", true)) {
                val billingResult =
                    viewModel.use(viewModel.billingClient)
                        .acknowledgePurchase(purchase.c())
                // The repository is told of the acknowledgement only when billingResult.a is 0,
                // and otherwise the result is just logged.
                if (billingResult.a == 0) {
                    viewModel.checkoutRepository.acknowledgePurchase(
                        viewModel.offerDuration,
                        purchase.c()
                    )
                }
                Timber.a(
                    "aknowledgePurchase: purchaseToken %s\n   billingResult: %s",
                    purchase.c(),
                    billingResult.toString()
                )
            }
            // Consumption runs whether or not acknowledgement happened or succeeded.
            val billingResult = viewModel.use(viewModel.billingClient).consumePurchase(
                purchase.c()
            )
            if (billingResult.a.a == 0) {
                viewModel.checkoutRepository.consumePurchase(
                    viewModel.offerDuration,
                    billingResult.b!!
                )
            }
            Timber.a(
                "consumePurchase: purchaseToken %s\n   billingResult: %s",
                purchase.c(),
                billingResult.toString()
            )
            // Only a purchase whose purchase.a()?.b equals the checkout's orderId as a string
            // completes the checkout, and others stop after consumption with no UI change.
            if (viewModel.checkout.orderId.toString() == purchase.a()?.b) {
                val orderId: String = purchase.c.optString("orderId")
                // TextUtils.isEmpty also covers null, so the subscription id is never null.
                val subscriptionId =
                    if (TextUtils.isEmpty(orderId)) "" else orderId
                val validateState = ValidatePaymentBody(
                    purchase.c(), viewModel.checkout.developerPayload,
                    viewModel.checkout.productSku, subscriptionId,
                    viewModel.checkout.orderId, viewModel.checkout.paymentId,
                    viewModel.userPrefs.userId()
                )
                viewModel.mutableUiState.update {
                    it.copy(
                        checkoutState = CheckoutCompleted(
                            viewModel.checkout,
                            "SUCCESS",
                            validateState
                        )
                    )
                }
                // Analytics are sent only after the completed state is published.
                viewModel.sendPaymentAnalyticsProduct()
            }
            return
        }

        // Pending
        2 -> {
            val orderId = viewModel.checkout.orderId
            viewModel.mutableUiState.update {
                it.copy(
                    checkoutState = CheckoutPending(orderId = orderId)
                )
            }
            return
        }

        else -> return
    }
}
