/*
 * Screen where the user enters an email and asks for a password-reset link. The field is filled in
 * from the launching intent's extra, and two text watchers are attached: one is given shared job
 * and status-text holders, the lifecycle scope and a 500 ms value. The send button either marks an
 * empty field as an error or locks the form and calls AuthViewModel.resetPassword. The result
 * comes back through the view model's emailStatus LiveData, which ForgotPasswordResultHandler
 * observes.
 */
package com.torberio.scoop.presentation.auth.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.presentation.auth.AuthViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setVisible
import dagger.hilt.android.AndroidEntryPoint
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ColorRes
import unnamed.DrawableResources
import unnamed.EmailDebounceWatcher
import unnamed.EmailFieldWatcher
import unnamed.ForgotPasswordResultHandler
import unnamed.emptyString

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    val binding by lazy { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private val viewModel: AuthViewModel by viewModels()

    companion object {
        // onCreate reads the extra under this name; start is the way to put the email there.
        const val KEY_EMAIL = "email"
        /**
         * Start the ForgotPasswordActivity
         * @param context Context
         * @param email Email to be set as default value
         */
        @JvmStatic
        fun start(context: Context, email: String) {
            val intent = Intent(context, ForgotPasswordActivity::class.java)
                .putExtra(KEY_EMAIL, email)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(binding) {
            // A missing or empty extra leaves the field as it is.
            val emailDefault = intent.getStringExtra(KEY_EMAIL)
            if (!emailDefault.isNullOrEmpty()) tieEmail.setText(emailDefault)
            // Tapping the title closes the screen.
            tvTitlePage.setOnClickListener {
                finish()
            }

            tilEmail.editText?.let { editText ->
                // State shared with the debounced email watcher
                val emailTypingJob = Ref.ObjectRef<Job?>()
                val emailStatusText = Ref.ObjectRef<String>()
                emailStatusText.element = emptyString()
                // The activity's lifecycle scope ends with it, and its SupervisorJob keeps one failed
                // check from cancelling the scope for later keystrokes.
                val scope = lifecycleScope
                editText.addTextChangedListener(
                    EmailDebounceWatcher(
                        emailTypingJob,
                        emailStatusText,
                        scope,
                        500L,
                        this@ForgotPasswordActivity,
                        binding
                    )
                )
            }

            // This second watcher is added after the first, so both receive each text change.
            tilEmail.editText?.addTextChangedListener(EmailFieldWatcher(binding))

            btnSend.setAnimatedOnClickListener {
                // Whitespace-only input counts as empty, so it shows the error state and sends no
                // request.
                if (tilEmail.editText?.text?.toString().orEmpty().trim().isBlank()) {
                    setEmailFieldState(true)
                } else {
                    // The form is locked while the request runs; ForgotPasswordResultHandler
                    // hides the loading view and enables the button again.
                    tilEmail.clearFocus()
                    loadingView.setVisible()
                    btnSend.isEnabled = false
                    // The text is sent as typed, without the trimming used in the check above.
                    val email = tilEmail.editText?.text.toString()
                    // resetPassword is a suspend function that uses postValue, so it runs in a
                    // coroutine on IO in the view model's scope, which survives configuration
                    // changes of the activity.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.resetPassword(email) }
                }
            }
        }
        // The activity is the lifecycle owner, so results are delivered only while it is started.
        viewModel.emailStatus
            .observe(this, Observer(ForgotPasswordResultHandler(this)))
    }

    /**
     * Switches the hint colour and background between the error and neutral styles and always
     * moves focus to the field; the send button here passes only true.
     */
    fun setEmailFieldState(isError: Boolean) {
        binding.tilEmail.setHintTextColor(
            ContextCompat.getColorStateList(
                this,
                if (isError) ColorRes.red_500 else ColorRes.neutral_500
            )
        )
        binding.tieEmail.background = ContextCompat.getDrawable(
            this,
            if (isError) DrawableResources.bg_rounded_outline_red_12 else DrawableResources.bg_rounded_outline_12
        )
        binding.tieEmail.requestFocus()
    }
}
