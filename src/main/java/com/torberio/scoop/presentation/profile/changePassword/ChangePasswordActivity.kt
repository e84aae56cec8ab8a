/*
 * Runs the change-password form with old, new and confirm fields. Each field gets its own watcher
 * class, holders, the lifecycle scope and a 500 ms delay. The view model's state stream then sets
 * the requirement indicators, each field's red or neutral styling and whether Save is enabled.
 * Save highlights empty fields and calls viewModel.changePassword with the old password.
 * eventLiveData and passwordMatchLiveData are handled by observer classes that receive this
 * activity. handleException and scrollToButton are internal rather than private, so code elsewhere
 * in the module can call them.
 */
package com.torberio.scoop.presentation.profile.changePassword

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.torberio.scoop.core.UserAuthException
import com.torberio.scoop.databinding.ActivityChangePasswordBinding
import com.torberio.scoop.presentation.profile.changePassword.viewModel.ChangePasswordViewModel
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import unnamed.ChangePasswordEventObserver
import unnamed.ColorRes
import unnamed.ConfirmPasswordTextWatcher
import unnamed.DebouncedTextWatcher2
import unnamed.DrawableIds
import unnamed.PasswordMatchStateObserver
import unnamed.PasswordTextWatcher
import unnamed.StringRes
import unnamed.UserAuthErrorType
import unnamed.ValueHolder3
import unnamed.emptyString
import unnamed.launchRepeatOnStarted

@AndroidEntryPoint
class ChangePasswordActivity : Hilt_ChangePasswordActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Lazy because layoutInflater needs the activity's window, which does not exist yet while
     * fields are initialised; first use is setContentView in onCreate.
     */
    internal val binding : ActivityChangePasswordBinding by lazy { ActivityChangePasswordBinding.inflate(layoutInflater) }
    internal val viewModel: ChangePasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.apply {
            tvTitlePage.setAnimatedOnClickListener(onClick = { finish() })
            // Empty fields are only highlighted; changePassword still runs afterwards, with empty
            // text when the old password is null.
            btnSave.setAnimatedOnClickListener(onClick = {
                if (tieOldPassword.text.isNullOrEmpty() || tieNewPassword.text.isNullOrEmpty() || tieConfirmPassword.text.isNullOrEmpty()) {
                    // The red styling on the new and confirm fields lasts only until the next
                    // state emission, since handleRequireNewPassword restyles both from state.
                    if (tieOldPassword.text.isNullOrEmpty()) {
                        setPasswordFieldState(
                            true,
                            binding.tilOldPassword,
                            binding.tieOldPassword
                        )
                    }
                    if (tieNewPassword.text.isNullOrEmpty()) {
                        setPasswordFieldState(
                            true,
                            binding.tilNewPassword,
                            binding.tieNewPassword
                        )
                    }
                    if (tieConfirmPassword.text.isNullOrEmpty()) {
                        setPasswordFieldState(
                            true,
                            binding.tilConfirmPassword,
                            binding.tieConfirmPassword
                        )
                    }
                }
                viewModel.changePassword(
                    binding.tieOldPassword.text?.toString() ?: ""
                )
            })
            // Each field gets its own debounce state
            val oldPasswordText = ValueHolder3<String?>()
            // Each field has its own holders for its last text and pending job. Both are passed
            // with the activity's lifecycle scope to the watcher, with a 500 ms delay.
            oldPasswordText.value = emptyString()
            val oldPasswordJob = ValueHolder3<Job?>()
            val oldPasswordScope =
                lifecycleScope
            // Three different watcher classes handle the three fields, and each is also given this
            // activity.
            tieOldPassword.addTextChangedListener(
                PasswordTextWatcher(oldPasswordJob, oldPasswordText, oldPasswordScope, 500L, this@ChangePasswordActivity)
            )
            val newPasswordText = ValueHolder3<String?>()
            newPasswordText.value = emptyString()
            val newPasswordJob = ValueHolder3<Job?>()
            val newPasswordScope =
                lifecycleScope
            tieNewPassword.addTextChangedListener(
                DebouncedTextWatcher2(newPasswordJob, newPasswordText, newPasswordScope, 500L, this@ChangePasswordActivity)
            )
            val confirmPasswordText = ValueHolder3<String?>()
            confirmPasswordText.value = emptyString()
            val confirmPasswordJob = ValueHolder3<Job?>()
            val confirmPasswordScope =
                lifecycleScope
            tieConfirmPassword.addTextChangedListener(
                ConfirmPasswordTextWatcher(confirmPasswordJob, confirmPasswordText, confirmPasswordScope, 500L, this@ChangePasswordActivity)
            )
            setupPasswordToggle(tilOldPassword, tieOldPassword)
            setupPasswordToggle(tilNewPassword, tieNewPassword)
            setupPasswordToggle(tilConfirmPassword, tieConfirmPassword)
        }
        viewModel.eventLiveData.observe(this, ChangePasswordEventObserver(this@ChangePasswordActivity))

        // Every PasswordState emission redraws the requirement indicators and field styles, and
        // enables Save only when submitButtonEnable is true.
        launchRepeatOnStarted {
            viewModel.state.collect {
                handleRequireNewPassword(it)
                binding.btnSave.isEnabled = it.submitButtonEnable
            }
        }

        viewModel.passwordMatchLiveData.observe(this, PasswordMatchStateObserver(this))
    }

    /**
     * Only UserAuthException is handled here; anything else goes to showToastErrorMessage.
     */
    internal fun handleException(e: Exception) {
        if (e is UserAuthException) {
            when (e.type) {
                UserAuthErrorType.INCORRECT_PASSWORD -> {
                    // A null or empty message falls back to text_password_incorrect; the old field
                    // is then styled red.
                    binding.tilOldPassword.error =
                        e.message.orEmpty().ifEmpty { getString(StringRes.text_password_incorrect) }
                    binding.tilOldPassword.isErrorEnabled = true
                    setPasswordFieldState(true, binding.tilOldPassword, binding.tieOldPassword)
                }
                else -> {
                    // Other UserAuthException types show a toast, falling back to error_unknown
                    // when the message is null or empty.
                    val message = e.message.orEmpty().ifEmpty { getString(StringRes.error_unknown) }
                    showCustomToast(message, 1)
                }
            }
            // Stops a UserAuthException from also reaching the generic toast below.
            return
        }
        showToastErrorMessage(e)
    }

    private fun handleRequireNewPassword(state: ChangePasswordViewModel.PasswordState) {
        binding.apply {
            // Each state value picks which child view each requirement indicator shows. Both error
            // flags restyle their fields, clearing red when false.
            viewRequireChars.displayedChild = state.requireCharsState
            viewRequireCapital.displayedChild = state.requireCapitalState
            viewRequireNumber.displayedChild = state.requireNumberState
            viewRequireMatch.displayedChild = state.requireMatchState
            setPasswordFieldState(state.newPasswordHasError, tilNewPassword, tieNewPassword)
            setPasswordFieldState(state.confirmPasswordHasError, tilConfirmPassword, tieConfirmPassword)
        }
    }

    internal fun scrollToButton(position: Int) {
        // post queues the scroll on the view's message queue, so it runs after the current call
        // returns; x stays 0 and only y moves to position.
        binding.nestedScrollLayout.post { binding.nestedScrollLayout.smoothScrollTo(0, position) }
    }

    /**
     * Sets both hint colours and the background together, red for an error and neutral otherwise,
     * so a call with false fully undoes an earlier true.
     */
    private fun setPasswordFieldState(isError: Boolean, layout: TextInputLayout, text: TextInputEditText) {
        val colorStateList: ColorStateList? =
            ContextCompat.getColorStateList(this, if (isError) ColorRes.red_500 else ColorRes.neutral_500)
        layout.defaultHintTextColor = colorStateList
        layout.hintTextColor = colorStateList
        text.background = ContextCompat.getDrawable(
            this,
            if (isError) DrawableIds.bg_rounded_outline_red_12 else DrawableIds.bg_rounded_outline_12
        )
    }

    private fun setupPasswordToggle(layout: TextInputLayout, text: TextInputEditText) {
        layout.setEndIconOnClickListener {
            // Toggles between masked and plain text: a PasswordTransformationMethod is replaced by
            // null, anything else by a new one.
            text.transformationMethod =
                if (text.transformationMethod is PasswordTransformationMethod) null else PasswordTransformationMethod()
            text.setSelection(text.length())
        }
        // Every field starts masked, whatever the layout sets.
        text.transformationMethod = PasswordTransformationMethod()
    }
}
