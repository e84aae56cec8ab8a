/*
 * Runs the registration screen, where the user enters an email address, and signs the user up only
 * after the view model reports that the address is not yet taken. The register button asks the
 * view model to check the email. The `emailStatus` observer colours the field and, only for
 * `EMAIL_DO_NOT_EXIST`, calls `register` with the email, the intent's `EXTRA_TEXT` string and the
 * optional smart-pin session. The `registerStatus` observer then drives the button's loading state
 * and either opens email verification or shows an error. The screen also styles the login prompt
 * and makes the terms and privacy phrases tappable.
 */
package com.torberio.scoop.presentation.auth.register

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.databinding.ActivityRegisterBinding
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import com.torberio.scoop.presentation.auth.AuthViewModel
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import unnamed.ApiResult
import unnamed.UserAuthErrorType
import unnamed.ColorRes
import unnamed.CommonUtils
import unnamed.DrawableResources
import unnamed.EmailValidationWatcher
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.presentation.auth.verification.EmailVerificationActivity
import com.torberio.scoop.presentation.login.LoginActivity
import unnamed.PrivacyPolicySpan
import unnamed.RegisterTextWatcher
import unnamed.StringResources
import unnamed.TermsAndConditionSpan
import unnamed.UiResult
import unnamed.ValueHolder3

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {

    /**
     * Inflated on first access, which happens at `setContentView` in `onCreate`. Every later
     * access reuses the same view tree.
     */
    private val binding: ActivityRegisterBinding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<AuthViewModel>()
    /**
     * Read once, on first use. It is null when `start` was called without a session, because
     * `start` only puts the extra when the session is non-null.
     */
    private val smartPinSession: SmartPinSession? by lazy {
        intent.getParcelableExtra("smartPinSession")
    }

    @Inject
    lateinit var trackingService: TrackingServiceOld

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.tvTitlePage.setOnClickListener {
            finish()
        }

        // Shared with the debounced watcher: the last checked text and its pending check.
        val searchText = ValueHolder3<String?>().apply { value = CommonUtils.emptyString() }
        val searchJob = ValueHolder3<Job?>()

        // The lifecycle scope ends with the screen, and its SupervisorJob lets one failed child
        // coroutine fail without cancelling the scope's other children.
        val coroutineScope = lifecycleScope

        // The debounced watcher receives both shared holders, the lifecycle scope and a 500 ms
        // delay, so fast typing can be collapsed into fewer checks.
        binding.tieEmail.addTextChangedListener(
            RegisterTextWatcher(
                searchJob,
                searchText,
                coroutineScope,
                500L,
                this, binding
            )
        )
        // Attached through the layout's edit text, and skipped by the safe call if the layout has
        // none. It runs alongside the debounced watcher on each text change.
        binding.tilEmail.editText?.addTextChangedListener(
            EmailValidationWatcher(binding)
        )

        // The click only validates the address. Registration itself starts later, from the
        // `emailStatus` observer.
        binding.btnRegister.setOnLoadingButtonClick {
            viewModel.validateEmail(
                binding.tieEmail.text.toString(),
            )
        }

        val loginText = binding.tvLogin.text.toString()
        val loginLabel = getString(StringResources.text_login)
        // `indexOf` returns -1 when the label is missing, so no spans are added and the text stays
        // plain. For a 5-character label found at index 25, the spans cover indices 25 up to, but
        // not including, 30.
        val loginStartIndex = loginText.indexOf(loginLabel)
        val loginSpannable = SpannableString(loginText)
        if (loginStartIndex >= 0) {
            val loginEndIndex = loginLabel.length + loginStartIndex
            loginSpannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(this, ColorRes.neutral_700)),
                loginStartIndex,
                loginEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            loginSpannable.setSpan(
                StyleSpan(Typeface.BOLD),
                loginStartIndex,
                loginEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            loginSpannable.setSpan(
                UnderlineSpan(),
                loginStartIndex,
                loginEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Assigned even when no span was added, so the view always holds a `SpannableString`.
        binding.tvLogin.text = loginSpannable

        // The listener sits on the whole text view, so a tap anywhere on it opens login, not just
        // a tap on the styled label.
        binding.tvLogin.setOnClickListener {
            LoginActivity.start(this)
        }

        val termText = getString(StringResources.register_term_condition)
        val spannable = SpannableString(termText)
        val termAndConditionText = getString(StringResources.text_terms_and_condition)
        val privacyPolicyText = getString(StringResources.text_privacy_policy)

        // Each phrase is located independently; a phrase that is not found in the sentence gets no
        // bold style and no click handler.
        val termAndConditionStartIndex = termText.indexOf(termAndConditionText)
        var clickableSpan: ClickableSpan? = null
        var privacyPolicyClickable: ClickableSpan? = null
        if (termAndConditionStartIndex >= 0) {
            clickableSpan = TermsAndConditionSpan(this@RegisterActivity)

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                termAndConditionStartIndex,
                termAndConditionStartIndex + termAndConditionText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The bold span and the clickable span share the same exclusive range, so the tappable
            // area matches the bold text exactly.
            spannable.setSpan(
                clickableSpan, termAndConditionStartIndex,
                termAndConditionStartIndex + termAndConditionText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        val privacyPolicyStartIndex = termText.indexOf(privacyPolicyText)

        if (privacyPolicyStartIndex >= 0) {
            privacyPolicyClickable = PrivacyPolicySpan(this@RegisterActivity)

            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                privacyPolicyStartIndex,
                privacyPolicyStartIndex + privacyPolicyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.setSpan(
                privacyPolicyClickable,
                privacyPolicyStartIndex,
                privacyPolicyStartIndex + privacyPolicyText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        binding.tvTermConditions.apply {
            this.text = spannable
            // Without `LinkMovementMethod`, the `ClickableSpan`s receive no taps. The transparent
            // highlight stops a coloured box from appearing while a span is pressed.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }

        viewModel.emailStatus.observe(this) { emailStatus ->
            if (emailStatus is ApiResult.ApiSuccess) {
                // The field turns red for any success result other than `EMAIL_DO_NOT_EXIST`,
                // meaning the address is taken. Results that are not successes leave the field as
                // it was.
                setEmailFieldState(emailStatus.data != EmailValidationStatus.EMAIL_DO_NOT_EXIST)
            }
            // A missing `EXTRA_TEXT` extra is passed as an empty string. `smartPinSession` may be
            // null.
            if (emailStatus is ApiResult.ApiSuccess && emailStatus.data == EmailValidationStatus.EMAIL_DO_NOT_EXIST) {
                viewModel.register(
                    binding.tieEmail.text.toString(),
                    intent.getStringExtra(Intent.EXTRA_TEXT) ?: CommonUtils.emptyString(),
                    smartPinSession
                )
            }
        }

        viewModel.registerStatus.observe(this) { registerStatus ->
            setLoading(registerStatus is UiResult.Loading)
            when (registerStatus) {
                is UiResult.Success -> {
                    // Passes the field's text as it is when success arrives, not as it was when
                    // the button was pressed.
                    EmailVerificationActivity.start(
                        this,
                        binding.tieEmail.text.toString()
                    )
                }

                is UiResult.Error -> {
                    // Registration failures are routed through `handleConvertError`, so they end
                    // in a dialog or a toast.
                    handleConvertError(registerStatus.exception)
                }

                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs on every resume, including when the user comes back from login or from the terms
        // pages.
        trackingService.insiderLog("registration_pageview")
    }

    private fun handleConvertError(e: Throwable) {
        // Auth errors are split into two cases: too many attempts gets a dialog, and any other
        // auth type gets a toast. All other throwables fall through to the generic error helper.
        if (e is UserAuthException) {
            if (e.type == UserAuthErrorType.TOO_MANY_AUTH_ATTEMPTS) {
                // A null or empty message falls back to the stock title; a non-empty message
                // replaces the title itself.
                val title = e.message.orEmpty().ifEmpty {
                    getString(StringResources.too_many_request_title)
                }
                showInformationVerticalDialog(
                    title,
                    getString(StringResources.too_many_request_desc),
                    DrawableResources.ic_response_failed,
                    getString(StringResources.oke),
                    firstButtonClicked = {}
                )
                // Returning here keeps the toast below from also appearing after the dialog.
                return
            }
            showCustomToast(
                e.message.orEmpty().ifEmpty { getString(StringResources.error_unknown) }
            )
            return
        }
        showToastErrorMessage(e)
    }

    // Highlights the email field in red when it holds an invalid or taken address.
    fun setEmailFieldState(isError: Boolean) {
        binding.tilEmail.setHintTextColor(
            ContextCompat.getColorStateList(this, if (isError) ColorRes.red_500 else ColorRes.neutral_500)
        )
        binding.tieEmail.background = ContextCompat.getDrawable(
            this,
            if (isError) DrawableResources.bg_rounded_outline_red_12 else DrawableResources.bg_rounded_outline_12
        )
        // Focus is requested in both the error and the normal state, so every validated address
        // puts the cursor back in the field.
        binding.tieEmail.requestFocus()
    }

    private fun setLoading(isLoading: Boolean) {
        binding.btnRegister.setLoading(isLoading)
    }


    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, smartPinSession: SmartPinSession? = null) {
            val intent = Intent(context, RegisterActivity::class.java)
            // The extra is left out when the session is null, and the lazy read in the activity
            // then yields null.
            if (smartPinSession != null) {
                intent.putExtra(
                    "smartPinSession",
                    smartPinSession
                )
            }
            context.startActivity(intent)
        }
    }

}
