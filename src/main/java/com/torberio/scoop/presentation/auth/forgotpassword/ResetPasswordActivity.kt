/*
 * Runs the reset-password screen that the emailed link opens, with the token passed as an intent
 * extra. Typing in either field goes through a debounced watcher. The view model exposes
 * validation results both as a PasswordState flow and as RequireNewPassword events, and both paths
 * redraw the requirement rows and the field styling through handleRequireNewPassword. Save checks
 * the confirmation, recomputes the submit flag, shows the loading view and sends the reset. A
 * successful reset posts an event that opens the sign-in screen. The binding exists only between
 * onCreate and onDestroy, so late callbacks must handle it being null.
 */
package com.torberio.scoop.presentation.auth.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.torberio.scoop.databinding.ActivityResetPasswordBinding
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ColorResIds
import unnamed.ColorResolver
import unnamed.CommonUtils
import unnamed.DebouncedTextWatcher3
import unnamed.DrawableIds
import android.text.method.PasswordTransformationMethod
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.ConfirmPasswordWatcher
import unnamed.launchRepeatOnStarted
import unnamed.ValueHolder3
import unnamed.validatePasswordTask

@AndroidEntryPoint
class ResetPasswordActivity : Hilt_ResetPasswordActivity() {
    private var binding: ActivityResetPasswordBinding? = null
    val viewModel: ResetPasswordViewModel by viewModels()
    private val lazyDelegate = lazy { binding!! }
    /** The reset token of the mailed link; a missing "token" extra yields an empty string. */
    val userKey by lazy { intent.getStringExtra("token") ?: "" }
    /**
     * Each requirement view is switched to the child whose index the state holds: 0 initiate, 1
     * failed, 2 passed, as in the view model's CHILD_* constants.
     */
    private fun handleRequireNewPassword(state: ResetPasswordViewModel.PasswordState) = with(binding!!) {
        viewRequireChars.displayedChild = state.requireCharsState
        viewRequireCapital.displayedChild = state.requireCapitalState
        viewRequireNumber.displayedChild = state.requireNumberState
        viewRequireMatch.displayedChild = state.requireMatchState
        applyPasswordFieldStyle(
            textInputEditText = tieNewPassword,
            textInputLayout = tilNewPassword,
            isError = state.newPasswordHasError
        )

        applyPasswordFieldStyle(
            textInputEditText = tieConfirmPassword,
            textInputLayout = tilConfirmPassword,
            isError = state.confirmPasswordHasError
        )
    }

    /**
     * The focus request is posted so that it runs after the current layout pass. The result is
     * whether View.post queued it, not whether focus moved.
     */
    fun scrollToBottom(): Boolean = with(binding!!) {
        nestedScrollLayout.post {
            viewNestedScrollSpacer.requestFocus()
        }
    }

    fun applyPasswordFieldStyle(
        textInputEditText: TextInputEditText,
        textInputLayout: TextInputLayout,
        isError: Boolean
    ) {
        val colorRes = if (isError) ColorResIds.red_500 else ColorResIds.neutral_500

        val color = ColorResolver.getColorStateList(this, colorRes)

        // Both the resting and the focused hint colour are set, so the label stays red (or
        // neutral) whether or not the field has focus.
        textInputLayout.defaultHintTextColor = color
        textInputLayout.hintTextColor = color
        textInputEditText.background = ColorResolver.getDrawable(
            this,
            if (isError)
                DrawableIds.bg_rounded_outline_red_12
            else
                DrawableIds.bg_rounded_outline_12
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // Tapping the page title closes the screen like a back action.
        binding!!.tvTitlePage.setOnClickListener {
            finish()
        }

        // Each password field gets its own watcher that debounces input by 500 ms on the activity's lifecycle scope.
        val newPasswordText = ObjectRef<String>()
        newPasswordText.element = CommonUtils.emptyString()
        val newPasswordJob = ObjectRef<Job>()
        val newPasswordScope = lifecycleScope
        binding!!.tieNewPassword.addTextChangedListener(
            DebouncedTextWatcher3(newPasswordJob, newPasswordText, newPasswordScope, 500L, this)
        )

        val confirmPasswordText = ObjectRef<String>()
        confirmPasswordText.element = CommonUtils.emptyString()
        val confirmPasswordJob = ObjectRef<Job>()
        val confirmPasswordScope = lifecycleScope
        binding!!.tieConfirmPassword.addTextChangedListener(
            ConfirmPasswordWatcher(confirmPasswordJob, confirmPasswordText, confirmPasswordScope, 500L, this)
        )
        // A null transformation means the text is shown, so each tap alternates between hidden and
        // shown.
        binding!!.tilNewPassword.setEndIconOnClickListener {
            val editText = binding!!.tieNewPassword
            editText.transformationMethod =
                if (editText.transformationMethod == null) PasswordTransformationMethod() else null
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            editText.setSelection(editText.length())
        }
        // The field starts masked, so the first tap of the end icon reveals it.
        binding!!.tieNewPassword.transformationMethod = PasswordTransformationMethod()
        binding!!.tilConfirmPassword.setEndIconOnClickListener {
            val editText = binding!!.tieConfirmPassword
            editText.transformationMethod =
                if (editText.transformationMethod == null) PasswordTransformationMethod() else null
            editText.setSelection(editText.length())
        }
        binding!!.tieConfirmPassword.transformationMethod = PasswordTransformationMethod()
        // The confirmation check must run first, because updateSubmitEnabled reads the
        // confirmPasswordHasError flag that the check writes.
        binding!!.btnSave.setAnimatedOnClickListener {
            viewModel.validateConfirmPassword()
            viewModel.updateSubmitEnabled()
            binding!!.tilNewPassword.clearFocus()
            binding!!.tilConfirmPassword.clearFocus()
            binding!!.loadingView.setVisible()
            // Disabling the button blocks a second submit while the request is in flight.
            binding!!.btnSave.setDisable()
            // The reset runs on the view model's dispatcher, within viewModelScope; a refused or
            // unsent one leaves the form usable again (a success has left for the sign-in screen).
            viewModel.viewModelScope.launch(viewModel.dispatcher) {
                viewModel.resetPassword(userKey)
                // The UI is touched only on the main thread. The binding may already be null if
                // the activity was destroyed while viewModelScope kept the request running.
                withContext(Dispatchers.Main) {
                    binding?.loadingView?.setGone()
                    // The button's enabled state comes back from the last computed state instead
                    // of being forced on.
                    binding?.btnSave?.isEnabled = viewModel.state.value.submitButtonEnable
                }
            }
        }

        // The LiveData observer is tied to the activity's lifecycle, and events posted from the
        // request's dispatcher arrive here on the main thread.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ResetPasswordViewModel.Event.RequireNewPassword -> handleRequireNewPassword(event.state)
                // The new password is set: on to the sign-in screen, the task cleared.
                is ResetPasswordViewModel.Event.PasswordCreatedSuccessful -> LoginActivity.startWithClearTask(this)
            }
        }

        launchRepeatOnStarted {
            viewModel.state.collect { state ->
                binding ?: return@collect
                // The button follows submitButtonEnable on every state emission, which can
                // override the disabling done by a Save tap.
                binding!!.btnSave.isEnabled = state.submitButtonEnable

                handleRequireNewPassword(state)
            }
        }
    }

    /** Applies the password rules to the typed new password; the watcher has waited for typing to pause. */
    suspend fun checkNewPasswordValidation() {
        // Nothing is checked once the binding has been released or the field has no text.
        val text = binding?.tieNewPassword?.text?.toString() ?: return
        validatePasswordTask(0L, ValueHolder3<Any?>().apply { value = text }, text, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is released so no views outlive the activity. Any code that runs later reads
        // it through null-checks.
        this.binding = null
    }
    companion object {

        @JvmStatic
        fun start(context: Context, token: String) {
            context.launch(token)
        }

        private fun Context.launch(token: String) {
            startActivity(
                Intent(this, ResetPasswordActivity::class.java)
                    .putExtra("token", token)
                    .apply {
                        // NEW_TASK together with CLEAR_TASK starts this screen as the only
                        // activity of a fresh task, so Back cannot return to earlier screens.
                        // NEW_TASK also lets a non-activity Context start it.
                        flags =
                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
            )
        }
    }
}
