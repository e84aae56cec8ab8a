/*
 * Starts the billing flow on the given activity through the viewModel's billing client. It passes
 * only the first productDetails entry, together with the order id, user id and subscription flag.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import android.app.Activity

import com.android.billingclient.api.ProductDetails
import com.torberio.scoop.data.manager.inAppPurchase.launchBillingFlow

suspend fun launchBuyFlow(
    activity: Activity,
    viewModel: CheckoutViewModel,
    productDetails: List<ProductDetails>,
    orderId: String,
    userId: String,
    isSubscriptions: Boolean
) {
    // productDetails must not be empty, since first() throws NoSuchElementException on an empty
    // list.
    with(viewModel) { billingClient.use() }.launchBillingFlow(
        activity,
        productDetails.first(),
        orderId,
        userId,
        isSubscriptions
    )
}
