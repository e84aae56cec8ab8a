/*
 * Shows a screen where the user enters an email address and asks the view model to send a
 * password-reset request. onCreate inflates the binding, sets up the toolbar, text watcher and
 * send button, then subscribes to the view model's LiveData streams. Loader state shows or hides
 * an overlay and blocks touches while a request runs. Error and network error streams open a
 * bottom sheet. A non-null result moves on to EmailSentSuccessActivity through
 * startNewActivityAndClear. Each request body is JSON with one email field.
 */
package com.torberio.scoop.presentation.forgotPassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.R
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.presentation.email.EmailSentSuccessActivity
import com.torberio.scoop.presentation.forgotPassword.viewModel.ForgotPasswordViewModel
import com.torberio.scoop.presentation.utils.appextensions.emptyString
import com.torberio.scoop.presentation.utils.appextensions.hideKeyboard
import com.torberio.scoop.presentation.utils.appextensions.isValidEmail
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet
import unnamed.startNewActivityAndClear
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class ForgotPasswordActivity: Hilt_ForgotPasswordActivity() {

    private companion object {
        /**
         * JSON key under which the address is sent in the request body.
         */
        const val EMAIL = "email"
    }

    /**
     * Lazy, so inflation happens on first access in onCreate, once layoutInflater is usable.
     */
    private val binding: ActivityForgotPasswordBinding by lazy {
        ActivityForgotPasswordBinding.inflate(layoutInflater)
    }

    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initObservers()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow is routed to the back dispatcher, so it acts like the system
            // back action.
            android.R.id.home -> onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        setupToolbar()
        handleInputText()
        performSendEmail()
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

    private fun handleInputText() {
        binding.tilEmail.editText?.addTextChangedListener(emailTextWatcher)
    }

    private fun initObservers() {
        forgotPasswordViewModel.apply {
            state.observe(this@ForgotPasswordActivity, Observer {
                handleLoaderState(it)
            })

            // Null messages are ignored. A non-null message becomes the body of the sheet, under
            // the forgot-password title.
            error.observe(this@ForgotPasswordActivity) { errorResponse ->
                errorResponse?.let { error ->
                    this@ForgotPasswordActivity.showGeneralErrorBottomSheet(title = getString(R.string.error_forgot_password), message = error, inflater = layoutInflater)
                }
            }

            networkError.observe(this@ForgotPasswordActivity) { observedError ->
                if (observedError == true) {
                    // Only an explicit true opens the sheet, which offers a retry. False and null
                    // do nothing.
                    this@ForgotPasswordActivity.showGeneralErrorBottomSheet(title = getString(R.string.error_internet_connection), inflater = layoutInflater, showRetry = true)
                }
            }

            resultData.observe(this@ForgotPasswordActivity) {
                lifecycleScope.launch {
                    // A null result is ignored, so no navigation happens until the view model
                    // posts actual data.
                    if (it != null) {
                        startNewActivityAndClear(EmailSentSuccessActivity::class.java)
                    }
                }
            }
        }
    }

    private fun performSendEmail() {
        binding.btnSend.setOnClickListener {
            binding.tilEmail.clearFocus()
            // Surrounding whitespace is trimmed before the address goes into the request.
            val email = binding.tilEmail.editText?.text?.trim().toString()
            lifecycleScope.launch {
                forgotPasswordViewModel.forgotPassword(generateRequestBody(email))
            }
        }
    }

    private fun handleLoaderState(state: LoaderState) {
        binding.apply {
            when (state) {
                is LoaderState.ShowLoading -> {
                    viewLoading.root.visibility = View.VISIBLE
                    btnSend.isEnabled = false
                    root.hideKeyboard()
                    // While loading, the whole window ignores touches. This blocks repeat taps
                    // until HideLoading clears the flag.
                    window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
                is LoaderState.HideLoading -> {
                    viewLoading.root.visibility = View.GONE
                    // Re-enables the button after every request, whatever the field's current
                    // error state.
                    btnSend.isEnabled = true
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                }
            }
        }
    }

    private val emailTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(email: CharSequence?, start: Int, before: Int, count: Int) {
            binding.apply {
                when {
                    // Empty input always falls to the error branch, so a blank field shows the
                    // email error.
                    email.toString().isValidEmail() && email.toString().isNotEmpty() -> tilEmail.isErrorEnabled = false
                    else -> {
                        tilEmail.isErrorEnabled = true
                        tilEmail.error = getString(R.string.error_email)
                        // Focus goes back to the inner edit text so the user can correct the
                        // address.
                        tieEmail.requestFocus()
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {
            binding.apply {
                // afterTextChanged runs after onTextChanged, so it reads the error flag that was
                // just set and enables the button only for a valid address.
                btnSend.isEnabled = !tilEmail.isErrorEnabled
            }
        }
    }

    private fun generateRequestBody(email: String): RequestBody {
        return JSONObject().apply {
            put(EMAIL, email)
        }.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
    }
}
