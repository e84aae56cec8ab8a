/*
 * Moves the purchases that Play Billing returns for one checkout through acknowledgement,
 * consumption and validation. Each purchase is first recorded in the repository as in process, and
 * its state is checked only after that. Purchased ones are acknowledged if needed, consumed, and
 * matched against the checkout response, while pending ones emit a pending event with the order
 * id. Results reach the UI only as events posted to the view model's paymentResultEvents. Nothing
 * is caught here, so an exception from any call leaves the loop and skips the remaining purchases.
 */
package com.torberio.scoop.presentation.checkout

import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.consumePurchase
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.payment.checkout.CheckoutPlatformResponse
import com.torberio.scoop.presentation.uikit.extension.Event
import timber.log.Timber

class PurchaseProcessor(
    private val purchases: List<Purchase>,
    private val viewModel: NewCheckoutViewModel,
    private val checkoutResponse: CheckoutPlatformResponse
) {

    suspend fun processPurchases() {
        // Each purchase is handled on its own; states other than purchased and pending are only
        // logged. Every purchase is first recorded with its order (payment in process), as the
        // validation reads it back from there.
        for (purchase in purchases) {
            viewModel.checkoutRepository.markPendingPurchaseInProcess(purchase, viewModel.userId)
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> handlePurchased(purchase)
                Purchase.PurchaseState.PENDING -> viewModel.paymentResultEvents.postValue(Event(NewCheckoutViewModel.PaymentState.PaymentPending(checkoutResponse.orderId)))
                else -> Timber.w("Purchase State UNSPECIFIED")
            }
        }
    }

    private suspend fun handlePurchased(
        purchase: Purchase
    ) {
        viewModel.showLoading(true)

        val isAlreadyAcknowledged = purchase.isAcknowledged
        // A purchase that is already acknowledged goes straight to consumption. The repository
        // mirrors each billing step by purchase token and user.
        if (!isAlreadyAcknowledged) {
            viewModel.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
            viewModel.checkoutRepository.acknowledgePendingPurchase(purchase.purchaseToken, viewModel.userId)
        }
        // Every purchased item is consumed after acknowledgement, which lets the same product be
        // bought again.
        viewModel.billingClient.consumePurchase(ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build())
        viewModel.checkoutRepository.consumePendingPurchase(purchase.purchaseToken, viewModel.userId)
        validatePurchase(purchase)
    }

    private suspend fun validatePurchase(purchase: Purchase) {
        // The checkout's order id, as a string, must equal the account identifier stored on the
        // purchase; for example, order id 42 matches only "42". A missing identifier never
        // matches, and then no validation event is posted.
        val obfuscatedAccountId = checkoutResponse.orderId.toString()
        val obfuscatedAccountIdProvided = purchase.accountIdentifiers?.obfuscatedAccountId
        // Validate bundled checkoutResponse.
        if (obfuscatedAccountId.equals(obfuscatedAccountIdProvided)) {
            val orderId = purchase.orderId
            // gpa takes the Play order id, or an empty string when that id is null or empty, so
            // the body never holds null there.
            val validateBody = ValidatePaymentBody(
                purchaseToken = purchase.purchaseToken,
                iabPayload = checkoutResponse.developerPayload,
                productSku = checkoutResponse.productSku,
                gpa = if (TextUtils.isEmpty(orderId)) "" else orderId!!,
                orderId = checkoutResponse.orderId,
                paymentId = checkoutResponse.paymentId,
                userId = viewModel.userId
            )
            // The order number and the "SUCCESS" status travel with the body for the view model to
            // act on.
            viewModel.paymentResultEvents.postValue(Event(NewCheckoutViewModel.PaymentState.PaymentValidation(checkoutResponse.orderNumber, "SUCCESS", validateBody)))
        }
    }

}
