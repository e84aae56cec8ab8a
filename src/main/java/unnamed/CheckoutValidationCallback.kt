/*
 * Reacts to checkout payment validation on a CheckoutValidationActivity, and kind picks the
 * behaviour. Kind 0 shows an error screen. Kind 1 toggles a loading overlay that blocks touches.
 * Kind 2 sends a validation response to the pending or success screen. Any other kind sends
 * validation again. The retry button gets a new instance of this class with kind 3, so a retry
 * click lands in the last branch and calls validatePayment again with the activity's payment body.
 */
package unnamed

import android.view.View
import android.view.WindowManager
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.remote.responses.payment.google.ValidatePaymentResponse
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationActivity
import com.torberio.scoop.presentation.checkout.validation.CheckoutValidationViewModel
import com.torberio.scoop.presentation.uikit.extension.loadImage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisible
import java.util.Locale

/**
 * invoke is the single entry point, typed Any? to Any?. The caller must pass the value type that
 * matches kind, because each branch casts it without a check and a mismatch throws
 * ClassCastException.
 */
class CheckoutValidationCallback(
    val activity: CheckoutValidationActivity,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        val b = activity
        when (kind) {

            0 -> {
                // Kind 0 expects the error message as a string. The text of that message decides
                // between the offline screen and the general failure screen.
                val error: String = value as String
                val binding = b.binding.value
                binding.btnRetryValidation.setVisible()
                binding.btnRetryValidation.setAnimatedOnClickListener(
                    CheckoutValidationCallback(
                        b,
                        3
                    )
                )
                // The back-to-home handler is attached for every error, but the button is made
                // visible only for queue or authorization errors below.
                binding.btnBackToHome.setOnClickListener(ClickHandler(b, 7))
                // This is an exact, case-sensitive match, so any other wording, even a close one,
                // goes to the failure branch.
                if (error == "No Internet Connection") {
                    binding.ivIllustration.loadImage(DrawableIds.ic_no_internet_connection)
                    binding.tvTitle.text = b.getString(Strings.description_img_no_connection)
                    binding.tvDesc.text = b.getString(Strings.description_img_no_connection_desc)
                } else {
                    // These are substring checks, so a message such as "Authorization expired"
                    // also shows the back-to-home button.
                    if (error.contains("Queue") || error.contains("Authorization")) {
                        binding.btnBackToHome.setVisible()
                    }

                    binding.ivIllustration.loadImage(DrawableIds.ic_transaction_failed)
                    binding.tvTitle.text = b.getString(Strings.text_validation_failed_title)
                    binding.tvDesc.text = b.getString(Strings.text_validation_failed_description)
                }

                return Unit

            }

            1 -> {
                // Kind 1 expects a ViewState. A subtype other than the two below matches neither
                // arm and leaves the overlay and the touch flags as they are.
                val re: ViewState = value as ViewState
                val binding = b.binding.value
                when (re) {
                    is ViewState.LoadingState2 -> {
                        binding.loadingView.visibility = View.VISIBLE
                        // FLAG_NOT_TOUCHABLE blocks every touch on the window while loading. The
                        // idle arm must clear it, or the screen stays unresponsive.
                        b.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        )
                    }

                    is IdleState -> {
                        binding.loadingView.visibility = View.GONE
                        b.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    }
                }
                return Unit
            }

            2 -> {
                val response = value as ValidatePaymentResponse
                // Only a "success" status, compared without regard to case, goes on to navigation.
                // Any other status returns without doing anything.
                if (response.status.lowercase(Locale.ROOT) == "success") {
                    // The screen chosen follows the activity's stored paymentStatus, not the
                    // response. A value other than PENDING or SUCCESS does nothing.
                    when (b.paymentStatus.value) {
                        "PENDING" -> {
                            b.startNewActivityAndClear(CheckoutPendingActivity::class.java)

                        }

                        "SUCCESS" -> {
                            // The analytics event carries the payment detail id and the final
                            // amount as strings.
                            b.firebaseAnalyticsManager.logBeginCheckout(
                                response.transaction.detailPayment.id.toString(),
                                response.transaction.finalAmount.toString()
                            )
                            // A null formatted date becomes an empty string, so the success screen
                            // always receives a value.
                            val formatedDate =
                                response.transaction.payments.paymentDatetime.time.toReadableDateTime()
                                    ?: ""
                            CheckoutSuccessActivity.launch(
                                b,
                                response.transaction.orderNumber,
                                formatedDate
                            )
                            // The validation screen is finished after the success screen launches,
                            // so Back does not return to it.
                            b.finish()
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Any other kind, such as 3 from the retry button, expects the clicked view and
                // runs validation again with the activity's payment body.
                val it = value as View
                val viewModel = b.viewModel.value as CheckoutValidationViewModel
                viewModel.validatePayment(b.paymentBody.value as ValidatePaymentBody)
                return Unit
            }
        }
    }
}
