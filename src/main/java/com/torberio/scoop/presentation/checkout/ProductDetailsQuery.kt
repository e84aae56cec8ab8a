/*
 * Asks Play Billing for the details of one product and turns the answer into either a
 * billing-launch event or an error for the checkout view model. The view model supplies the
 * billing client, the IO dispatcher, the event stream and the error handlers, so
 * fetchProductDetails has to run inside a coroutine. Any exception, including an empty details
 * list, is caught and sent to showError and a crash report rather than passed to the caller.
 */
package com.torberio.scoop.presentation.checkout

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.withContext
import timber.log.Timber

class ProductDetailsQuery(
    private val productSuffix: String,
    private val isSubscription: Boolean,
    private val viewModel: NewCheckoutViewModel
) {

    suspend fun fetchProductDetails() {
        try {
            // Product id is "com.torberio.scoop" plus the suffix with no separator, so the
            // suffix must carry its own leading dot, e.g. ".abc" gives
            // "com.torberio.scoop.abc".
            val product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId("com.torberio.scoop$productSuffix")
                .setProductType(if (isSubscription) BillingClient.ProductType.SUBS else BillingClient.ProductType.INAPP)
                .build()

            val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()

            // The suspending query runs on the view model's IO dispatcher, and its result is
            // returned to the calling context.
            val result = withContext(viewModel.ioDispatcher) {
                viewModel.billingClient.queryProductDetails(params)
            }

            val billingResult = result.billingResult
            val productDetails = result.productDetailsList

            Timber.d("""
            queryProductDetails:
                billingResult: %s
                productDetails: %s
        """.trimIndent(), billingResult.toString(), productDetails.toString())

            // This check comes before the response code, so a failed query with no details ends in
            // the catch block as an IllegalStateException rather than in handleBillingError.
            if (productDetails.isNullOrEmpty()) throw IllegalStateException("checkout must have productDetails")

            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Only the first entry is passed on, matching the single product requested above.
                viewModel.paymentResultEvents.postValue(Event(NewCheckoutViewModel.PaymentState.PaymentLaunchBilling(productDetails.first(), isSubscription)))
            } else {
                viewModel.handleBillingError(billingResult)
            }

        } catch (e: Exception) {
            viewModel.showError(exception = e)
            viewModel.sendFirebaseCrashlytics("error fetchProductDetails ${e.message}", e)
        }
    }
}
