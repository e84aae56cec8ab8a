/*
 * Runs a registration screen that sends every edit of the email, phone and password fields to
 * RegisterViewModel and redraws the fields, password indicator, loading overlay and submit button
 * from each UI state the view model emits. onCreate sets things up in a fixed order: views and
 * input listeners first, then the state and result observers. Two clickable spans in footer texts
 * open the login and resend-verification screens. The register button clears field focus and asks
 * the view model to submit. Error states become bottom sheets, and any value on registerData moves
 * on to RegisterSuccessActivity through startNewActivityAndClear.
 */
package com.torberio.scoop.presentation.register

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.content.ContextCompat

import com.torberio.scoop.R
import com.torberio.scoop.androidCore.coroutine.launchRepeatOnStarted
import com.torberio.scoop.core.analytics.TrackingServiceOld
import com.torberio.scoop.databinding.ActivityRegisterBinding
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.register.viewModel.RegisterViewModel
import com.torberio.scoop.presentation.resendEmail.ResendEmailVerificationActivity
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.hideKeyboard
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import unnamed.DigitStrippingFilter
import unnamed.startNewActivityAndClear

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class RegisterActivity : Hilt_RegisterActivity() {
    /**
     * Inflated lazily, on first access in onCreate's setContentView; every later view lookup goes
     * through this same instance.
     */
    private val binding by lazy { ActivityRegisterBinding.inflate(layoutInflater) }
    /**
     * Scoped to this activity, so the same view model and its state survive a configuration
     * change.
     */
    private val viewModel by viewModels<RegisterViewModel>()

    /**
     * Filled by Hilt during super.onCreate, so it must not be read before that call returns.
     */
    @Inject
    lateinit var trackingService: TrackingServiceOld

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the login or resend screens logs another page
        // view.
        trackingService.insiderLog("registration_pageview")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher so it acts like back; super's
        // result is still returned, so the item is not reported as consumed here.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initViews() {
        setupToolbar()
        setupSpannableText()
        setupInputText()
        setupRegisterButton()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = emptyString()
        }
    }

    /**
     * Each TextView's own layout text is rewrapped with spans, and LinkMovementMethod is what lets
     * a tap on a ClickableSpan reach its onClick.
     */
    private fun setupSpannableText() {
        binding.tvLogin.apply {
            setText(
                generateSpannableTextLogin(binding.tvLogin.text.toString()),
                TextView.BufferType.SPANNABLE
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.tvResendVerificationEmail.apply {
            setText(
                generateSpannableTextResendVerificationEmail(binding.tvResendVerificationEmail.text.toString()),
                TextView.BufferType.SPANNABLE
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Colors and links the first occurrence of text_login in plainText, covering start to start +
     * length. Example: in "Already have an account? Login" with "Login", start is 25 and the span
     * covers 25 to 30. plainText must contain the string, because a missing one gives start -1,
     * which setSpan rejects.
     */
    private fun generateSpannableTextLogin(plainText: String): Spannable {
        val textToColor = getString(R.string.text_login)
        val start = plainText.indexOf(textToColor)
        val spannable = SpannableString(plainText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_primary)),
            start,
            start + textToColor.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@RegisterActivity,
                    LoginActivity::class.java
                )
                // Starts LoginActivity without finishing this one, so back returns to
                // registration.
                startActivity(intent)
            }

            // super is not called, so the span gets neither an underline nor the default link
            // color; the ForegroundColorSpan above supplies the blue.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(
            clickableSpan,
            start,
            start + textToColor.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Same mechanism as generateSpannableTextLogin, anchored on text_resend, and tapping it opens
     * ResendEmailVerificationActivity.
     */
    private fun generateSpannableTextResendVerificationEmail(plainText: String): Spannable {
        val textToColor = getString(R.string.text_resend)
        val start = plainText.indexOf(textToColor)
        val spannable = SpannableString(plainText)
        spannable.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.blue_primary)),
            start,
            start + textToColor.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(
                    this@RegisterActivity,
                    ResendEmailVerificationActivity::class.java
                )
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(
            clickableSpan,
            start,
            start + textToColor.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    private fun setupInputText() {
        binding.tieEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }

            // The whole current text goes to the view model after every edit; a null Editable is
            // sent as an empty string.
            override fun afterTextChanged(s: Editable?) {
                val email = s?.toString().orEmpty()
                viewModel.setEmail(email)
            }
        })
        // This assignment replaces any filters set on the field, including a length limit from the
        // layout. Filters run in array order, so LengthFilter caps the output of
        // DigitStrippingFilter at 13 characters.
        binding.tiePhone.filters = arrayOf(
            DigitStrippingFilter.INSTANCE,
            InputFilter.LengthFilter(13)
        )
        binding.tiePhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }

            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s?.toString().orEmpty()
                viewModel.setPhoneNumber(phoneNumber)
            }
        })
        binding.tiePassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                // unused
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // unused
            }

            // As with email and phone, the view model receives the full password on each change
            // and decides the indicator and button state from it.
            override fun afterTextChanged(s: Editable?) {
                val password = s?.toString().orEmpty()
                viewModel.setPassword(password)
            }
        })
    }

    /**
     * Tri-state indicator: false paints green, true paints red, and null paints neutral grey for
     * the case where no verdict has been given yet. The icon tint uses MULTIPLY, so it blends with
     * the drawable's own colors.
     */
    private fun setIndicatorPassword(showPasswordError: Boolean?, textView: TextView, icon: ImageView){
        if(showPasswordError == false) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.status_green_txt))
            icon.setColorFilter(ContextCompat.getColor(this, R.color.status_green_bg), PorterDuff.Mode.MULTIPLY)
        } else if (showPasswordError == true) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.status_red_txt))
            icon.setColorFilter(ContextCompat.getColor(this, R.color.status_red_bg), PorterDuff.Mode.MULTIPLY)
        } else if(showPasswordError == null) {
            textView.setTextColor(ContextCompat.getColor(this, R.color.new_neutral_500))
            icon.setColorFilter(ContextCompat.getColor(this, R.color.clear_grey), PorterDuff.Mode.MULTIPLY)
        }
    }

    private fun initObservers() {
        // Each emission carries the full state, so every field is redrawn from it rather than
        // changed incrementally.
        launchRepeatOnStarted {
            viewModel.uiStates.collect {
                setLoading(it.showLoading)
                if (it.showEmailError) {
                    // Focus is read before the error is applied and requested again afterwards, so
                    // the field the user is typing in keeps focus through the update.
                    val isFocused = binding.tilEmail.hasFocus()
                    binding.tilEmail.isErrorEnabled = true
                    binding.tilEmail.error = getString(R.string.error_email)
                    if (isFocused) binding.tilEmail.requestFocus()
                } else {
                    // Disabling the error also hides its text, so a corrected field drops its
                    // message on the next emission.
                    binding.tilEmail.isErrorEnabled = false
                }
                if (it.showPhoneError) {
                    val isFocused = binding.tilPhone.hasFocus()
                    binding.tilPhone.isErrorEnabled = true
                    binding.tilPhone.error = getString(R.string.error_phone_number)
                    if (isFocused) binding.tilPhone.requestFocus()
                } else {
                    binding.tilPhone.isErrorEnabled = false
                }
                // The same focus capture and restore wraps the password indicator update.
                val isFocused = binding.tilPassword.hasFocus()
                setIndicatorPassword(it.showPasswordError, binding.tvCharacter, binding.ivClearCharacter)
                if (isFocused) binding.tilPassword.requestFocus()
                binding.btnRegister.isEnabled = it.submitButtonEnabled
                // The error goes through unbox to handleConvertError; the network sheet appears
                // only when the unboxed flag is true.
                it.error?.unbox(::handleConvertError)
                it.networkError?.unbox {
                    if(it) {
                        val errorMessage = getString(R.string.error_internet_connection)
                        showGeneralErrorBottomSheet(errorMessage, null, layoutInflater, true)
                    }
                }
            }
        }
        // Any value emitted here, whatever its content, triggers navigation to
        // RegisterSuccessActivity.
        viewModel.registerData.observe(this) {
            startNewActivityAndClear(RegisterSuccessActivity::class.java)
        }
    }

    /**
     * Called on every state emission. While loading it shows the overlay, hides the keyboard and
     * sets FLAG_NOT_TOUCHABLE so the window ignores touches, which blocks edits and repeat taps. A
     * false value removes the overlay and clears the flag.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.viewLoading.root.visibility = View.VISIBLE
            binding.root.hideKeyboard()
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            )
        } else {
            binding.viewLoading.root.visibility = View.GONE
            window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    /**
     * Compares the message with localized resource strings by exact equality. A match, such as
     * error_register_email_already_exist, shows the error_register title with the matching
     * converted text. Anything else, null included, gets the generic something-went-wrong sheet.
     */
    private fun handleConvertError(errorResponse: String?) {
        Timber.d("registerActivity-onError: $errorResponse")
        when (errorResponse) {
            getString(R.string.error_register_email_already_exist) -> showGeneralErrorBottomSheet(
                getString(R.string.error_register),
                getString(R.string.converted_error_register_email_already_exist),
                layoutInflater
            )

            getString(R.string.error_register_with_email_deleted_account) -> showGeneralErrorBottomSheet(
                getString(R.string.error_register),
                getString(R.string.converted_error_register_with_email_deleted_account),
                layoutInflater
            )

            getString(R.string.error_register_with_phone_number_exist) -> showGeneralErrorBottomSheet(
                getString(R.string.error_register),
                getString(R.string.converted_error_register_with_phone_number_exist),
                layoutInflater
            )

            else -> showGeneralErrorBottomSheet(
                getString(R.string.text_something_wrong_happen_title),
                getString(R.string.text_something_wrong_happen_description),
                layoutInflater
            )
        }
    }

    private fun setupRegisterButton() {
        // Focus is cleared before submitting, so the focus-restore steps in initObservers find no
        // focused field and do not pull focus back during loading.
        binding.btnRegister.setOnClickListener {
            clearAllFocusEditText()
            viewModel.onRegisterButtonClicked()
        }
    }

    /**
     * Focus is cleared on the layouts only; the keyboard itself is hidden by setLoading once
     * loading starts.
     */
    private fun clearAllFocusEditText() {
        binding.apply {
            tilEmail.clearFocus()
            tilPhone.clearFocus()
            tilPassword.clearFocus()
        }
    }
}
