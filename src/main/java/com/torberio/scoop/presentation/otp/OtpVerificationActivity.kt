/*
 * Lets the user enter the code sent to their email and ask for it to be sent again, showing
 * progress, errors and a resend countdown. It is started through launch or start, which put the
 * attempt counts, email and password into the intent. onCreate reads those extras, starts the
 * countdown and binds OtpVerificationViewModel's LiveData to the views. While the countdown ticks,
 * the resend text is hidden; when it ends, the text is shown with the attempt counter, and each
 * new deauthorize response restarts the countdown. Code entry and resend clicks go through
 * OtpTextWatcher and OtpVerificationClickListener, which are given this activity.
 */
package com.torberio.scoop.presentation.otp

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.torberio.scoop.R
import com.torberio.scoop.databinding.ActivityOtpVerificationBinding
import com.torberio.scoop.domain.config.EnvConfig
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AppStyles
import unnamed.OtpTextWatcher
import unnamed.OtpVerificationClickListener
import unnamed.StringResources

@AndroidEntryPoint
class OtpVerificationActivity : Hilt_OtpVerificationActivity() {

    /**
     * The binding is inflated on first use. That is the setContentView call in onCreate, and the
     * timer's onTick reads it afterwards.
     */
    val binding: ActivityOtpVerificationBinding by lazy {
        ActivityOtpVerificationBinding.inflate(
            layoutInflater
        )!!
    }

    val viewModel: OtpVerificationViewModel by viewModels()

    /**
     * These defaults are overwritten in onCreate from the intent, using the same fallbacks, and
     * again by each deauthorize response. They appear in the resend label as, for example, (1/3).
     */
    var currentAttempt = 1

    var maxAttempt = 3

    /**
     * The extra is read lazily from the intent, and the first access throws if it is missing;
     * launch always puts both the email and the password.
     */
    val emailArgs: String by lazy {
        intent.getStringExtra("email")!!
    }
    val passwordArgs: String by lazy {
        intent.getStringExtra("password")!!
    }

    /**
     * The timer counts 10 s on staging and 60 s otherwise, ticking once per second. Each tick
     * rewrites the countdown text and keeps resend hidden.
     */
    private val resendTimer = object :
        CountDownTimer(if (EnvConfig.isStaging()) 10_000L else 60_000L, 1_000L) {
        override fun onTick(millisUntilFinished: Long) {
            binding.tvCounting.text = textValueCounting(millisUntilFinished)
            binding.tvCounting.movementMethod = LinkMovementMethod.getInstance()
            enableResend(false)
        }

        override fun onFinish() {
            // When the countdown ends, the resend text, its label and its click handler are shown
            // in place of the countdown.
            enableResend(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The same listener class serves the back button with 0 here and the resend text with 1 in
        // enableResend.
        binding.ivBack.setOnClickListener(OtpVerificationClickListener(this, 0))

        currentAttempt = intent.getIntExtra("currentAttempt", 1)
        maxAttempt = intent.getIntExtra("maxAttempt", 3)
        // The ON_DESTROY observer cancels the timer, so no tick touches the views after the
        // activity is destroyed.
        resendTimer.start()
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) resendTimer.cancel()
        })

        binding.apply {
            tvCodeWillSend.text =
                getString(StringResources.verification_code_will_send_to, emailArgs)
            // The watcher receives both the activity and the binding, so it can reach the views
            // and the rest of the screen.
            pinFieldOtp.addTextChangedListener(OtpTextWatcher(this@OtpVerificationActivity, this))
        }

        viewModel.loading.observe(this) {
            when (it) {
                true -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.progressTxt.text = getString(StringResources.verifying)
                }

                false -> {
                    binding.progressBar.visibility = View.GONE
                    binding.progressTxt.text = ""
                }
            }
        }
        // Compares against the same literal as REACH_MAX_DEVICE_LIMIT; a match is replaced by the
        // localized suspension text, the known markers by their texts, and any other message is
        // shown verbatim.
        viewModel.errorMessage.observe(this) { message ->
            when (message) {
                "you have reached maximum deauth device limit" -> {
                    binding.errorTxt.text =
                        getString(StringResources.err_account_suspended)
                    binding.errorTxt.visibility = View.VISIBLE
                }
                else -> {
                    binding.errorTxt.text = when (message) {
                        // The view model posts INTERNET_CONNECTION on a network error; this branch
                        // maps that marker to the localized connection text.
                        INTERNET_CONNECTION -> getString(R.string.error_internet_connection)
                        "you have reached maximum otp request" -> getString(R.string.reach_maximum_resend_otp)
                        "" -> getString(R.string.text_something_wrong_please_retry_later)
                        else -> message
                    }
                    binding.errorTxt.visibility = View.VISIBLE
                }
            }
        }

        // Null fields keep the current counts; the countdown restarts on every sent code.
        viewModel.deauthorizeResponse.observe(this) { data ->
            currentAttempt = data.currentAttempt ?: currentAttempt
            maxAttempt = data.maxAttempt ?: maxAttempt
            resendTimer.start()
        }

        // true says so and closes the screen, false shows the invalid-code error, and null means no
        // result yet and changes nothing.
        viewModel.verificationSuccess.observe(this) { isSuccess ->
            when (isSuccess) {
                true -> {
                    showCustomToast(getString(R.string.verify_otp_success))
                    finish()
                }
                false -> {
                    binding.errorTxt.text = getString(StringResources.err_otp_not_valid)
                    binding.errorTxt.visibility = View.VISIBLE
                    // The code shows in the error colour until the next edit resets it.
                    val color = ContextCompat.getColor(this, R.color.red_error_value)
                    binding.pinFieldOtp.setHighlightPaintColor(color)
                    binding.pinFieldOtp.setTextColor(color)

                }
                null -> {}
            }
        }
    }

    /**
     * Passing true shows the description and resend texts and hides the countdown, and false does
     * the reverse. onTick calls this with false every second, so the label and both handlers are
     * rebuilt on each tick.
     */
    private fun enableResend(state: Boolean) {
        val tvDsc = binding.tvNotRetrieveVerification
        tvDsc.visibility = if (state) View.VISIBLE else View.GONE
        val tvResending = binding.tvResending
        tvResending.visibility = if (state) View.VISIBLE else View.GONE
        val tvCount = binding.tvCounting
        tvCount.visibility = if (!state) View.VISIBLE else View.GONE

        // Tapping the description switches to the resend state, even while the countdown is still
        // running.
        binding.tvNotRetrieveVerification.setOnClickListener {
            binding.apply {
                tvNotRetrieveVerification.visibility = View.VISIBLE
                tvResending.visibility = View.VISIBLE
                tvCounting.visibility = View.GONE
            }
        }

        // With currentAttempt 2 and maxAttempt 3, the argument is (2/3).
        binding.tvResending.text =
            getString(StringResources.resend_code, "($currentAttempt/${this.maxAttempt})")

        binding.tvResending.apply {
            setOnClickListener(
                OtpVerificationClickListener(
                    this@OtpVerificationActivity, 1
                )
            )
        }
    }


    /**
     * Builds please_wait_until, then the remaining seconds in bold, then for_resend, separated by
     * spaces. Integer division truncates, so 59,400 ms shows as 59.
     */
    private fun textValueCounting(millisUntilFinished: Long): SpannableStringBuilder {
        val spannableValue =
            getString(StringResources.text_count_value, (millisUntilFinished / 1000))
        val spannableString = SpannableString(spannableValue).apply {
            // The bold style and the bold text appearance both span the whole seconds text and do
            // not grow when text is added at either end.
            setSpan(
                TextAppearanceSpan(this@OtpVerificationActivity, AppStyles.TextViewBold14),
                0,
                spannableValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                spannableValue.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return SpannableStringBuilder().append(getString(StringResources.please_wait_until))
            .append(" ")
            .append(spannableString).append(" ")
            .append(getString(StringResources.for_resend))
    }

    companion object {

        /**
         * This is the marker the view model posts for a network error; the error observer turns it
         * into text.
         */
        const val INTERNET_CONNECTION = "internet"


        const val REACH_MAX_DEVICE_LIMIT = "you have reached maximum deauth device limit"

        @JvmStatic
        fun start(
            context: Context,
            attempt: Int,
            maxAttempt: Int,
            email: String,
            password: String
        ) {
            launch(context, attempt, maxAttempt, email, password)
        }

        fun launch(
            context: Context,
            attempt: Int,
            maxAttempt: Int,
            email: String,
            password: String
        ) {
            // These extra keys must match the ones read in onCreate and by the lazy email and
            // password fields.
            val intent = Intent(context, OtpVerificationActivity::class.java).apply {
                putExtra("currentAttempt", attempt)
                putExtra("maxAttempt", maxAttempt)
                putExtra("email", email)
                putExtra("password", password)
            }
            context.startActivity(intent)
        }
    }
}
