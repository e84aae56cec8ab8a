/*
 * Login screen that turns two help texts into bold tappable spans, watches the e-mail field with a
 * 500 ms debounce and the password field with a text watcher, and toggles password masking from
 * the end icon. The login button and the network-retry dialog send the typed credentials to
 * LoginViewModel. Its LiveData streams are observed for the screen's lifetime, and the outcomes
 * are shown as dialogs, bottom sheets, toasts or red field styling. handleErrorMessage and
 * handleException pick how to show each failure. The companion builds the intents that open this
 * screen, optionally with a SmartPinSession or in a freshly cleared task.
 */
package com.torberio.scoop.presentation.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.databinding.ActivityLoginBinding
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import com.torberio.scoop.presentation.login.viewModel.LoginViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog
import com.torberio.scoop.presentation.uikit.extension.showNetworkConnectionDialog
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import androidx.activity.OnBackPressedCallback
import android.text.InputType
import androidx.core.content.ContextCompat
import com.torberio.scoop.R.color as ColorRes
import unnamed.DrawableIds
import unnamed.LoginActionRunnable
import unnamed.LoginEventObserver
import unnamed.LoginLoadingObserver
import unnamed.LoginTextWatcher
import unnamed.ScrollRunnable
import unnamed.Strings as StringResources
import unnamed.UserAuthErrorType
import com.torberio.scoop.data.utils.preferences.UserPreferences
import unnamed.ValueHolder3
import unnamed.ActivityClickListener
import unnamed.LoginStateObserver
import unnamed.RegisterSpan
import unnamed.CallCsSpan
import unnamed.DebouncedEmailWatcher
import android.text.method.PasswordTransformationMethod
import unnamed.emptyString
import unnamed.showDeauthorizeBottomSheet

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Field-injected during super.onCreate, so it must not be read before that call; onCreate
     * reads it for the customer-service number.
     */
    @Inject lateinit var userPreferences: UserPreferences
    /**
     * Inflated once, on first use; onCreate first touches it in setContentView, and later code
     * reuses the same instance.
     */
    val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    /**
     * Back always finishes with RESULT_OK instead of the default cancelled result, so a caller
     * that started this screen for a result gets OK whether or not a login happened.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(RESULT_OK)
            finish()
        }
    }
    /**
     * True only when started through startWithClearTask; otherwise the extra is absent and the
     * default false applies.
     */
    private val shouldNewActivity by lazy { intent.getBooleanExtra(KEY_SHOULD_NEW_ACTIVITY, false) }
    val viewModel by viewModels<LoginViewModel>()
    /**
     * Null unless the intent was built by newSmartPinIntent.
     */
    private val smartPinSession: SmartPinSession? by lazy {
        intent.getParcelableExtra(KEY_SMART_PIN_SESSION)
    }
    companion object {
        const val KEY_LOGIN_SUCCESS = "loginSuccess"
        /**
         * handleErrorMessage matches this text exactly; any other wording or casing falls through
         * to a plain toast.
         */
        const val REACH_MAX_OTP_REQUEST = "you have reached maximum otp request"
        private const val KEY_SMART_PIN_SESSION = "smartPinSession"
        private const val KEY_SHOULD_NEW_ACTIVITY = "shouldNewActivity"
        // Static util method
        @JvmStatic
        fun newSmartPinIntent(context: Context, session: SmartPinSession): Intent {
            // Only builds the intent; the caller decides how to start it.
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(KEY_SMART_PIN_SESSION, session)
            }
        }
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
        @JvmStatic
        fun startWithClearTask(context: Context) {
            val intent = Intent(context, LoginActivity::class.java).apply {
                putExtra(KEY_SHOULD_NEW_ACTIVITY, true)
                // CLEAR_TASK takes effect only together with NEW_TASK: the existing task is
                // emptied, so this screen becomes its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            context.startActivity(intent)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            tvTitlePage.setOnClickListener(ActivityClickListener(this@LoginActivity, 0))

            // Registered with the activity as lifecycle owner, so the callback is removed when the
            // activity is destroyed.
            onBackPressedDispatcher.addCallback(this@LoginActivity, backPressedCallback)
            btnLogin.setAnimatedOnClickListener {
                viewModel.login(tilEmail.editText?.text.toString(), tilPassword.editText?.text.toString())
            }
        }

        val registerText = binding.tvRegister.text.toString()
        val registerKeyword = getString(StringResources.text_register)
        // Only the first occurrence of the keyword is styled. The keyword must appear in the text,
        // because -1 would give setSpan an invalid range.
        val index = registerText.indexOf(registerKeyword)

        val spannable = SpannableString(registerText)

        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            index,
            index + registerKeyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Covers the same range as the bold span, so the bold word is exactly the tappable one.
        spannable.setSpan(
            RegisterSpan(this@LoginActivity),
            index,
            index + registerKeyword.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvRegister.setText(spannable, TextView.BufferType.SPANNABLE)
        // Without LinkMovementMethod, spans that react to clicks would not receive taps; the
        // transparent highlight hides the tap highlight.
        binding.tvRegister.movementMethod = LinkMovementMethod.getInstance()
        binding.tvRegister.highlightColor = Color.TRANSPARENT

        binding.tvForgotPassword.setOnClickListener(ActivityClickListener(this@LoginActivity, 1))

        val fullText = getString(StringResources.need_help)
        val keyword = getString(StringResources.call_cs_gramedia)
        // Building by appending gives exact offsets: a 10-character fullText and an 8-character
        // keyword give start 10 and end 18, so only the keyword is bold and tappable.
        val message = SpannableStringBuilder()
        message.append(fullText)
        val start = message.length
        message.append(keyword)
        val end = message.length

        // Read once at creation, so the span keeps this number even if the preference changes
        // later.
        val phoneNumber = userPreferences.getCustomerServiceNumber()
        val callCsSpan = CallCsSpan(
            this@LoginActivity,
            phoneNumber
        )

        message.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        message.setSpan(
            callCsSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvNeedHelp.text = message
        binding.tvNeedHelp.movementMethod = LinkMovementMethod.getInstance()
        binding.tvNeedHelp.highlightColor = Color.TRANSPARENT

        val emailEditText = binding.tilEmail.editText
        // The debounced watcher is attached only when the layout actually has an edit text.
        if (emailEditText != null) {
            // Created once and handed to the watcher, so whatever it stores in these holders
            // survives between keystrokes.
            val lastEmail = ValueHolder3<String>()
            lastEmail.value = emptyString()
            val debounceHolder = ValueHolder3<Any?>()
            // The lifecycle scope cancels a pending check when the screen is destroyed.
            val scope = lifecycleScope
            // The e-mail watcher waits 500 ms after the last change
            emailEditText.addTextChangedListener(
                DebouncedEmailWatcher(debounceHolder, lastEmail, scope, 500L, this@LoginActivity, binding)
            )
        }

        // Per-screen state for the password watcher, kept across text changes in the same way as
        // the e-mail holders.
        val passwordState = ValueHolder3<Any?>()
        binding.tilPassword.editText?.addTextChangedListener(
            LoginTextWatcher(this@LoginActivity, passwordState, binding)
        )

        // The login button is enabled only while both credentials are filled in.
        lifecycleScope.launch { viewModel.loginEvents.collect { binding.btnLogin.isEnabled = it } }

        // The toggle decides by transformationMethod, not inputType. A masked field is revealed
        // with the shown-eye icon, and an unmasked one is masked again with the hidden-eye icon.
        binding.tilPassword.setEndIconOnClickListener {
            val tiePassword = binding.tiePassword
            if (tiePassword.transformationMethod !is PasswordTransformationMethod) {
                tiePassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                tiePassword.transformationMethod = PasswordTransformationMethod()
                binding.tilPassword.endIconDrawable = ContextCompat.getDrawable(this, DrawableIds.ic_eye_hidden)
            } else {
                tiePassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                tiePassword.transformationMethod = null
                binding.tilPassword.endIconDrawable = ContextCompat.getDrawable(this, DrawableIds.ic_eye_shown)
            }
            // Moves the caret to the end after the transformation changes.
            tiePassword.setSelection(tiePassword.text?.length ?: 0)
        }
        // Starts masked, so the first icon tap takes the else branch and reveals the password.
        binding.tiePassword.transformationMethod = PasswordTransformationMethod()

        // The activity is the owner of each stream, so updates reach the screen only while it is
        // at least started and stop once it is destroyed.
        viewModel.emailErrors.observe(this, Observer(LoginStateObserver(this, 2)))

        viewModel.passwordErrors.observe(this, Observer(LoginStateObserver(this, 0)))

        viewModel.navigationEvent.observe(this, Observer(LoginStateObserver(this, 1)))

        viewModel.loginResult.observe(this, Observer(LoginEventObserver(this)))

        // Unlike the observers above, this lambda creates a new LoginLoadingObserver for every
        // emitted value.
        viewModel.loginError.observe(this, Observer { LoginLoadingObserver(this).invoke(it) })

    }

    /**
     * Only the exact max-OTP text opens a dialog; its description is filled with the view model's
     * current customer-service number. One button runs LoginActionRunnable with 0 and the other
     * does nothing. Any other message becomes a toast.
     */
    fun handleErrorMessage(message: String) {
        if (message == REACH_MAX_OTP_REQUEST) {
            val title = getString(StringResources.text_maximum_otp_request)
            val description = getString(
                StringResources.text_maximum_verify_otp_desc,
                viewModel.customerServiceNumber.value
            )
            val okText = getString(StringResources.text_ok)
            showInformationDialog(
                title,
                description,
                getString(StringResources.text_call_us),
                okText,
                { LoginActionRunnable(this, 0).invoke() },
                {}
            )
            return
        }
        showCustomToast(message)
    }

    /**
     * The checks run in order: a UserAuthException is handled by its type, then a
     * NoInternetConnection, and anything else goes to showToastErrorMessage. Each auth branch uses
     * the exception message, or a string resource when it is null or empty: a null message becomes
     * an empty string through orEmpty(), so ifEmpty supplies the fallback.
     */
    fun handleException(e: Exception) {
        if (e is UserAuthException) {
            when (e.type) {
                UserAuthErrorType.MAX_LOGGED_IN_DEVICES -> {
                    val title = e.message.orEmpty().ifEmpty {
                        getString(StringResources.text_maximum_auth_title)
                    }
                    val description = getString(
                        StringResources.text_maximum_auth_desc,
                        viewModel.customerServiceNumber.value
                    )
                    showDeauthorizeBottomSheet(
                        title,
                        description,
                        layoutInflater,
                        rightAction = { LoginActionRunnable(this, 4).invoke() },
                        leftAction = {}
                    )
                }
                UserAuthErrorType.TOO_MANY_AUTH_ATTEMPTS -> {
                    val title = e.message.orEmpty().ifEmpty {
                        getString(StringResources.too_many_request_title)
                    }
                    val description = getString(StringResources.too_many_request_desc)
                    val okText = getString(StringResources.oke)
                    showInformationVerticalDialog(
                        title,
                        description,
                        DrawableIds.ic_response_failed,
                        okText,
                        firstButtonClicked = {}
                    )
                }
                UserAuthErrorType.ACCOUNT_NOT_VERIFIED,
                UserAuthErrorType.ACCOUNT_BANNED,
                UserAuthErrorType.EMAIL_NOT_EXIST -> {
                    // Turns the e-mail field red and focuses it; the red style stays until
                    // updateFieldValidationState is called with false.
                    updateFieldValidationState(binding.tieEmail, binding.tilEmail, true)
                    binding.tilEmail.requestFocus()
                    val errorMessage = e.message.orEmpty().ifEmpty {
                        getString(StringResources.error_unknown)
                    }
                    showCustomToast(errorMessage, 1)
                }
                UserAuthErrorType.INCORRECT_PASSWORD -> {
                    // Same handling as the e-mail errors, applied to the password field.
                    updateFieldValidationState(binding.tiePassword, binding.tilPassword, true)
                    binding.tilPassword.requestFocus()
                    val errorMessage = e.message.orEmpty().ifEmpty {
                        getString(StringResources.error_unknown)
                    }
                    showCustomToast(errorMessage, 1)
                }
                else -> {
                    val errorMessage = e.message.orEmpty().ifEmpty {
                        getString(StringResources.error_unknown)
                    }
                    showCustomToast(errorMessage, 1)
                }
            }
            return
        }
        if (e is NoInternetConnection) {
            // The credentials are captured now, so a retry from the dialog sends the values as
            // they were when the error arrived, even if the user edits the fields meanwhile.
            val email = binding.tilEmail.editText?.text.toString()
            val password = binding.tilPassword.editText?.text.toString()
            showNetworkConnectionDialog { viewModel.login(email, password) }
            return
        }
        showToastErrorMessage(e)
    }

    fun scrollToButton(): Boolean {
        // Returns whether the runnable was queued on the scroll layout, not whether any scrolling
        // happened.
        return binding.nestedScrollLayout.post(ScrollRunnable(binding, 2))
    }

    /**
     * Works for any field pair, as the e-mail errors show. isError true picks the red_500 hint
     * colour and the red outline; false picks neutral_500 and the plain outline. Both hint colours
     * are set so that the focused and unfocused hints match.
     */
    fun updateFieldValidationState(
        tiePassword: TextInputEditText, tilPassword: TextInputLayout,
        isError: Boolean
    ) {
        val errorColor = ContextCompat.getColorStateList(this, if (isError) {
            ColorRes.red_500
        } else  {
            ColorRes.neutral_500
        })
        tilPassword.defaultHintTextColor = errorColor
        tilPassword.hintTextColor = errorColor
        tiePassword.background = ContextCompat.getDrawable(
            this,
            if (isError) {
                DrawableIds.bg_rounded_outline_red_12
            } else {
                DrawableIds.bg_rounded_outline_12
            }
        )
    }
}
