/*
 * Shows a waiting screen while a store purchase is checked with the backend, then routes to the
 * success, failure or pending screen. start() packs the request body, the store's payment status
 * and the order number into the intent, and the view model validates the body and exposes error,
 * loading and result LiveData. The error and result observers both feed one Boolean into onResult.
 * onResult picks the next screen from the payment status first and logs a matching analytics
 * event.
 */
package com.torberio.scoop.presentation.checkout.validation

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.torberio.scoop.data.remote.requestBody.payment.validate.ValidatePaymentBody
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityCheckoutValidationBinding
import com.torberio.scoop.presentation.checkout.pending.CheckoutPendingActivity
import com.torberio.scoop.presentation.checkout.success.CheckoutSuccessActivity
import com.torberio.scoop.presentation.checkout.viewModel.CheckoutValidationViewModel
import com.torberio.scoop.data.manager.analytics.FirebaseAnalyticsManager
import unnamed.getCurrentJakartaDateTime
import unnamed.holdBackStack
import java.util.Locale
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CheckoutValidationActivity : Hilt_CheckoutValidationActivity() {

    companion object {
        /**
         * Keys are private, so start() is the only way another class can build a matching intent.
         */
        // The view model reads the body from its saved state under this key.
        private const val KEY_VALIDATION_PAYMENT_BODY = "key_intent_checkout_validation_purchase"
        private const val KEY_VALIDATION_PAYMENT_STATUS = "key_validation_payment_status"
        private const val KEY_ORDER_NUMBER = "key_order_number"

        @JvmStatic
        fun start(
            context: Context,
            body: ValidatePaymentBody,
            paymentStatus: String,
            orderNumber: String
        ) {
            // Passing the body as an extra requires ValidatePaymentBody to be Parcelable, which
            // paymentBody relies on when reading it back.
            Intent(context, CheckoutValidationActivity::class.java)
                .putExtra(KEY_VALIDATION_PAYMENT_BODY, body)
                .putExtra(KEY_VALIDATION_PAYMENT_STATUS, paymentStatus)
                .putExtra(KEY_ORDER_NUMBER, orderNumber)
                .also {
                    context.startActivity(it)
                }
        }
    }

    private val binding by lazy {
        ActivityCheckoutValidationBinding.inflate(layoutInflater)
    }
    private val viewModel: CheckoutValidationViewModel by viewModels()
    /**
     * Hilt fills this during super.onCreate, before any observer can call onResult.
     */
    @Inject lateinit var firebaseAnalyticsManager: FirebaseAnalyticsManager

    /**
     * An empty string when absent, which onResult treats like any other unknown status.
     */
    private val paymentStatus: String by lazy {
        intent.getStringExtra(KEY_VALIDATION_PAYMENT_STATUS) ?: ""
    }

    /**
     * Null when the extra is absent. The view model reads the same extra through its saved state.
     */
    private val paymentBody: ValidatePaymentBody? by lazy {
        // The class-taking overload avoids the unchecked cast of the older call; the else branch
        // infers the type from the declared property.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                KEY_VALIDATION_PAYMENT_BODY,
                ValidatePaymentBody::class.java
            )
        } else {
            intent.getParcelableExtra(KEY_VALIDATION_PAYMENT_BODY)
        }
    }

    /**
     * Read once and reused for the header and for the success screen.
     */
    private val orderNumber: String by lazy {
        intent.getStringExtra(KEY_ORDER_NUMBER) ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        holdBackStack()

        with(binding) {
            tvValueTransactionNumber.text = orderNumber
            // The date is the moment this screen opens, not a value from the intent.
            tvValueTransactionDate.text = getCurrentJakartaDateTime()
        }

        with(viewModel) {
            // A validation error counts as a failed result.
            error.observe(
                this@CheckoutValidationActivity,
                Observer { onResult.onChanged(false) }
            )
            // While loading, the window ignores touches; HideLoading restores them.
            loadingState.observe(
                this@CheckoutValidationActivity,
                Observer {
                    when (it) {
                        LoaderState.ShowLoading -> {
                            binding.loadingView.visibility = View.VISIBLE
                            window?.setFlags(
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            )
                        }
                        LoaderState.HideLoading -> {
                            binding.loadingView.visibility = View.GONE
                            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                        }
                    }
                }
            )
            validatePaymentData.observe(
                this@CheckoutValidationActivity,
                Observer { onResult.onChanged(it.status.lowercase(Locale.ROOT) == "success") }
            )
            // The view model starts validating its saved-state body when it is created.
        }

    }

    /**
     * Declared after onCreate but initialised in the constructor, so it is already set when
     * onCreate registers the observers that call it. The payment status decides the branch before
     * the Boolean is read: with PENDING, even a false result opens the pending screen, and only
     * the PURCHASED branch looks at the result.
     */
    private val onResult = Observer<Boolean> {
                    if (paymentStatus == PurchaseState.PURCHASED) {
                        // Only a success status counts; anything else opens the failure screen.
                        if (it) {
                            // Only the order number is passed, so the success screen falls back to
                            // showing the current Jakarta time as the date.
                            CheckoutSuccessActivity.start(
                                this@CheckoutValidationActivity,
                                orderNumber
                            )

                            // Every branch logs its event with an empty Bundle, so the event name
                            // is the only data sent.
                            val bundle = Bundle()
                            firebaseAnalyticsManager.logFirebaseEvent(
                                AnalyticsEvents.VALIDATE_PAYMENT_PROCESS_SUCCESS,
                                bundle
                            )
                        } else {
                            // Launched with an empty string, unlike the final branch, which passes
                            // PurchaseState.UNSPECIFIED_STATE.
                            CheckoutFailedActivity.launch(
                                this@CheckoutValidationActivity,
                                ""
                            )

                            val bundle = Bundle()
                            firebaseAnalyticsManager.logFirebaseEvent(
                                AnalyticsEvents.VALIDATE_PAYMENT_PROCESS_FAIL,
                                bundle
                            )
                        }
                    } else if (paymentStatus == PurchaseState.PENDING) {
                        // Pending purchases ignore the validation result and open a screen with no
                        // extras.
                        startActivity(
                            Intent(
                                this@CheckoutValidationActivity,
                                CheckoutPendingActivity::class.java
                            )
                        )

                        val bundle = Bundle()
                        firebaseAnalyticsManager.logFirebaseEvent(
                            AnalyticsEvents.GOOGLE_PAYMENT_PENDING,
                            bundle
                        )
                    } else { // UNSPECIFIED_STATE
                        // Any status other than PURCHASED or PENDING lands here, including the
                        // empty one from a missing extra.
                        CheckoutFailedActivity.launch(
                            this@CheckoutValidationActivity,
                            PurchaseState.UNSPECIFIED_STATE
                        )

                        val bundle = Bundle()
                        firebaseAnalyticsManager.logFirebaseEvent(
                            AnalyticsEvents.GOOGLE_PAYMENT_UNSPECIFIED_STATE,
                            bundle
                        )
                    }
    }
}
