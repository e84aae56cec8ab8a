/*
 * Reacts to one-shot checkout payment events by taking each event's content at most once and
 * branching on the PaymentState subtype. Success and validation both log the purchase, track it
 * and reload smart pin, then open the matching screen. Pending redirects inside the activity's
 * lifecycle scope, and launch-billing starts the billing flow on the view model's IO dispatcher.
 * trackPurchase reports the bought product and the last-purchase attributes to Insider.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.pelteno.insider.Insider
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.domain.model.params.CheckoutParams
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel
import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.checkout.NewCheckoutViewModel.PaymentState
import com.torberio.scoop.presentation.checkout.redirectToPending
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.launch
import java.util.Date
import timber.log.Timber

class PaymentStateObserver(private val activity: CheckoutActivity) : Function1<Event<*>, Unit> {

    override fun invoke(event: Event<*>) {
        // When this yields null, the whole event is ignored.
        val state = event.getContentIfNotHandled()

        if (state != null) {
            // Throws ClassCastException if the content is not a PaymentState.
            val paymentState = state as PaymentState
            // The tag applies to the following Timber log call.
            Timber.tag("Payment State")
            Timber.d(paymentState.toString())
            when (paymentState) {
                is PaymentState.PaymentSuccess -> {
                    activity.logPurchaseEvent()
                    activity.viewModel.trackSmartPinPurchase()
                    activity.viewModel.loadSmartPin()
                    activity.viewModel.trackRecommendationPurchase()
                    // Insider tracking runs only when checkout params exist, and it runs off the
                    // main thread.
                    activity.checkoutParams?.let { params ->
                        val model = activity.viewModel
                        model.viewModelScope.launch(model.ioDispatcher) { trackPurchase(params, model) }
                    }
                    CheckoutSuccessActivity.start(activity, paymentState.transactionNumber)
                }

                is PaymentState.PaymentValidation -> {
                    activity.logPurchaseEvent()
                    activity.viewModel.trackSmartPinPurchase()
                    activity.viewModel.loadSmartPin()
                    activity.viewModel.trackRecommendationPurchase()
                    activity.checkoutParams?.let { params ->
                        val model = activity.viewModel
                        model.viewModelScope.launch(model.ioDispatcher) { trackPurchase(params, model) }
                    }
                    CheckoutValidationActivity.start(activity, paymentState.validatePaymentBody, paymentState.paymentStatus, paymentState.orderNumber)

                    // Only the validation path finishes the checkout activity. On success it stays
                    // on the back stack under the success screen.
                    activity.finish()
                }

                is PaymentState.PaymentPending -> {
                    // Tied to the activity lifecycle, so the redirect is cancelled if the activity
                    // is destroyed.
                    activity.lifecycleScope.launch { redirectToPending(activity, paymentState) }
                }

                is PaymentState.PaymentLaunchBilling -> {
                    val model = activity.viewModel
                    model.viewModelScope.launch(model.ioDispatcher) {
                        model.launchBillingFlow(activity, paymentState.productDetails, paymentState.isSubscriptions)
                    }
                }
            }
        }
    }
}

/**
 * Builds an Insider product priced in IDR and records it as purchased, then clears the Insider
 * cart and stores the last purchase amount, name and time as attributes.
 */
internal suspend fun trackPurchase(checkoutParams: CheckoutParams, model: NewCheckoutViewModel) {
    val insider = Insider.Instance
    // The category array holds only the product name.
    val productCategory = arrayOf(checkoutParams.name)
    val sku = checkoutParams.offerId.toString()
    val name = checkoutParams.name
    val url = checkoutParams.image
    val price = checkoutParams.priceIdr

    val insiderProduct = insider.createNewProduct(sku, name, productCategory, url, price, "IDR")
    // Unit price is the checkout response's final price passed through orZero, also used for
    // last_purchase_amount.
    val insiderProduct2 = insiderProduct.setUnitPrice(model.checkoutResponse?.finalPrice.orZero())

    // A null response or payment id becomes the string "null" via Kotlin's nullable toString.
    val paymentId = model.checkoutResponse?.paymentId.toString()
    insider.itemPurchased(paymentId, insiderProduct2)
    insider.cartCleared()

    val trackingService = model.trackingService
    trackingService.insiderLogAttribute("last_purchase_amount", model.checkoutResponse?.finalPrice.orZero())

    // A missing offer name is logged as an empty string.
    val offerName = model.checkoutResponse?.offerName ?: ""
    trackingService.insiderLogAttribute("last_purchased_product_name", offerName)

    trackingService.insiderLogAttribute("last_purchase_date", Date())
}
