/*
 * Moves a checkout whose payment is pending to the pending screen: background work is scheduled
 * for the order id, CheckoutPendingActivity opens, and finishing the current activity keeps back
 * navigation from returning to it.
 */
package com.torberio.scoop.presentation.checkout

import android.content.Intent
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel.PaymentState
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity

suspend fun redirectToPending(checkoutActivity: CheckoutActivity, pendingState: PaymentState.PaymentPending) {
    // Start pending purchase worker
    checkoutActivity.schedulePendingPurchaseWorker(pendingState.checkoutOrderId)
    // Open CheckoutPendingActivity
    checkoutActivity.startActivity(
        Intent(
            checkoutActivity,
            CheckoutPendingActivity::class.java,
        ),
    )
    // Finish(kill) current activity
    checkoutActivity.finish()
}
