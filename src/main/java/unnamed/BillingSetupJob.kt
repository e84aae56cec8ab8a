/*
 * Builds a Play Billing client for the checkout screen with the view model's purchase listener
 * attached, stores the client on the view model and starts connecting it, after switching the
 * loading indicator on.
 */
package unnamed

import com.android.billingclient.api.BillingClient
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel

class BillingSetupJob(
    private val viewModel: NewCheckoutViewModel,
    private val activity: CheckoutActivity,
) {
    internal fun run() {
        viewModel.showLoading(true)

        val builder = BillingClient.newBuilder(activity)
        builder.c = viewModel.purchasesUpdatedListener
        val pendingParams = lj8.newBuilder()
        pendingParams.a = true
        builder.a = pendingParams.a()

        viewModel.billingClient = builder.a()
        viewModel.connectBillingClient()
    }
}
