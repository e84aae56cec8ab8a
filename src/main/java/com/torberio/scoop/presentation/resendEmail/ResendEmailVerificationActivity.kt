/*
 * Lets the user ask for the account verification email to be sent again. onCreate sets the content
 * view, then subscribes to the view model, then wires up the toolbar, email field and button.
 * Typing in the field updates the view model and runs a delayed format check. Pressing the button
 * sends a ResendEmailBody built from the device ids and the typed email. The view model answers
 * through LiveData for loading, error text, network failure and success, which become an overlay
 * or a bottom sheet, and a flow turns the submit button on and off.
 */
package com.torberio.scoop.presentation.resendEmail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.requestBody.resendEmail.ResendEmailBody
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityResendEmailVerificationBinding
import com.torberio.scoop.presentation.resendEmail.viewModel.ResendEmailVerificationViewModel
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.getDeviceIds
import com.torberio.scoop.presentation.utils.appextensions.hideKeyboard
import com.torberio.scoop.presentation.utils.appextensions.isValidEmail
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ResendEmailVerificationActivity : Hilt_ResendEmailVerificationActivity() {
    /**
     * Inflated lazily, on first access, which is setContentView in onCreate; every later use of
     * binding reads this same instance.
     */
    private val binding by lazy {
        ActivityResendEmailVerificationBinding.inflate(layoutInflater)
    }

    private val viewModel: ResendEmailVerificationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initObservers()
        setupView()
    }

    private fun initObservers() {
        with(viewModel) {
            // Every observer is tied to this activity's lifecycle, so updates arrive only while it
            // is at least started and stop when it is destroyed.
            loadState.observe(this@ResendEmailVerificationActivity) { loadState ->
                setupLoadingState(loadState)
            }
            // A null message is ignored, so a cleared error shows no sheet.
            error.observe(this@ResendEmailVerificationActivity) { message ->
                message?.let {
                    setupError(message)
                }
            }
            networkError.observe(this@ResendEmailVerificationActivity) { message ->
                setupErrorNetwork(message)
            }
            resendData.observe(this@ResendEmailVerificationActivity) {
                setupResultResend()
            }
            // This collection runs in the lifecycle scope until the activity is destroyed,
            // including while it is in the background, so the button state always matches the
            // latest emitted value.
            lifecycleScope.launch {
                viewModel.isSubmitButtonEnabled.collect { isButtonEnabled ->
                    binding.btnResendEmail.isEnabled = isButtonEnabled
                }
            }
        }
    }

    private fun setupView() {
        setupToolbar()
        setupTextField()
        performAction()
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
     * The home arrow is routed through the back dispatcher, and the result of super is returned in
     * every case.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * ShowLoading hides the keyboard and makes the whole window ignore touches. Only a later
     * HideLoading clears that flag, so the screen stays untouchable until the view model emits it.
     */
    private fun setupLoadingState(loadState: LoaderState) {
        when (loadState) {
            is LoaderState.ShowLoading -> {
                binding.loadingView.visibility = View.VISIBLE
                binding.root.hideKeyboard()
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                )
            }

            is LoaderState.HideLoading -> {
                binding.loadingView.visibility = View.GONE
                window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            }
        }
    }

    /**
     * Picks the sheet by exact string comparison against resource text. For example, a message
     * equal to error_login_has_send_verification gets the success title and text in blue rather
     * than an error. Any text that matches none of the three, even with a small wording
     * difference, falls to the generic sheet.
     */
    private fun setupError(error: String) {
        Timber.d("resendEmailActivity-onError: $error")
        when (error) {
            getString(R.string.error_resend_email_your_account_is_already_verified) -> {
                showGeneralErrorBottomSheet(
                    title = getString(R.string.error_resend_email),
                    message = getString(R.string.converted_error_resend_email_your_account_is_already_verified),
                    inflater = layoutInflater,
                )
            }

            getString(R.string.error_login_not_found) -> {
                showGeneralErrorBottomSheet(
                    title = getString(R.string.error_resend_email),
                    message = getString(R.string.converted_error_login_not_found),
                    inflater = layoutInflater,
                )
            }

            getString(R.string.error_login_has_send_verification) -> {
                showGeneralErrorBottomSheet(
                    title = getString(R.string.text_resend_email_success_title),
                    message = getString(R.string.text_resend_email_success_description),
                    inflater = layoutInflater,
                    titleColor = R.color.blue_primary,
                )
            }

            else -> {
                showGeneralErrorBottomSheet(
                    title = getString(R.string.text_something_wrong_happen_title),
                    message = getString(R.string.text_something_wrong_happen_description),
                    inflater = layoutInflater,
                )
            }
        }
    }

    /**
     * Only true shows the dismissable connection sheet; false does nothing.
     */
    private fun setupErrorNetwork(isErrorNetwork: Boolean) {
        if (isErrorNetwork) {
            showGeneralErrorBottomSheet(
                title = getString(R.string.error_internet_connection),
                inflater = layoutInflater,
                isDismissAble = true,
            )
        }
    }

    private fun setupTextField() {
        // Both variables are captured by the watcher below and live as long as it does, so they
        // carry state from one keystroke to the next.
        var debounceJob: Job? = null
        var lastInput = emptyString()
        // The lifecycle scope runs the delayed check on the main thread, so it can touch views
        // directly, and cancels it when the screen is destroyed.
        val scope = lifecycleScope
        binding.tilEmail.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // DO NOTHING
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    befor: Int,
                    count: Int,
                ) {
                    // DO NOTHING
                }

                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val currentValue = s.toString()

                        // Every edit cancels the pending check, so only the last change in a burst
                        // of typing is validated.
                        debounceJob?.cancel()

                        // Text identical to the previous value schedules no new check.
                        if (lastInput != currentValue) {
                            lastInput = currentValue
                            debounceJob =
                                scope.launch {
                                    delay(1000)
                                    // Skips the check if newer text arrived during the delay.
                                    if (lastInput == currentValue) {
                                        with(binding) {
                                            // An empty field is never marked as an error. Only
                                            // non-empty text that fails isValidEmail shows the
                                            // message and takes focus back.
                                            if (!currentValue.isValidEmail() && currentValue.isNotEmpty()) {
                                                // setup textinputlayout state to error
                                                tilEmail.isErrorEnabled = true
                                                tilEmail.error = getString(R.string.error_email)
                                                tieEmail.requestFocus()
                                            } else {
                                                tilEmail.isErrorEnabled = false
                                            }
                                        }
                                    }
                                }
                        }
                    }
                }
            },
        )

        // A second watcher fires on the same edits with no delay. It hands every change to the
        // view model and clears any error shown, so an error from the delayed check disappears on
        // the next keystroke until a new check runs.
        binding.tilEmail.editText?.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {
                    // DO NOTHING
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) {
                    // DO NOTHING
                }

                override fun afterTextChanged(s: Editable?) {
                    with(binding) {
                        // setup email field
                        viewModel.setEmail(s.toString())
                        tilEmail.isErrorEnabled = false
                    }
                }
            },
        )
    }

    /**
     * The request uses the field's current text at click time, not the value stored earlier
     * through setEmail.
     */
    private fun performAction() {
        binding.btnResendEmail.setOnClickListener {
            with(binding) {
                // Clear Focus
                tilEmail.clearFocus()
                val email = tilEmail.editText?.text.toString()

                val body =
                    ResendEmailBody(
                        deviceId = getDeviceIds(),
                        email = email,
                    )

                // The outcome comes back through the LiveData observed in initObservers, not as a
                // return value.
                viewModel.reSendEmailVerification(body)
            }
        }
    }

    /**
     * The success sheet has a green title, and its call-to-action callback closes this screen.
     */
    private fun setupResultResend() {
        showGeneralErrorBottomSheet(
            title = getString(R.string.text_resend_email_success_title),
            message = getString(R.string.text_resend_email_success_description),
            inflater = layoutInflater,
            titleColor = R.color.green,
            ctaCallback = { finish() },
        )
    }
}
