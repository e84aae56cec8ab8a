/*
 * Debounces email validation on the register screen. After the delay, it updates the email field
 * state, the error display and the register button.
 */
package unnamed

import com.torberio.scoop.databinding.ActivityRegisterBinding
import com.torberio.scoop.presentation.auth.register.RegisterActivity
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setEnable

import kotlinx.coroutines.delay

internal suspend fun validateEmailAfterDelay(
    delayMillis: Long,
    latestEmail: ValueHolder3<String?>,
    email: String,
    activity: RegisterActivity,
    binding: ActivityRegisterBinding,
): Unit {
    // Each call waits out the full delay before checking whether the email has changed.
    delay(delayMillis)
    // Only validate when the input has not changed during the delay
    if (latestEmail.value != email) return
    // An empty email clears the error and disables the register button. A valid email clears the
    // error and enables the button. Anything else marks the field as invalid, disables the button,
    // shows the error message and moves focus to the email input.
    when {
        email.length == 0 -> {
            activity.setEmailFieldState(false)
            binding.tilEmail.setErrorEnabled(false)
            binding.btnRegister.setDisable()
        }

        CommonUtils.isValidEmail(email) -> {
            activity.setEmailFieldState(false)
            binding.tilEmail.setErrorEnabled(false)
            binding.btnRegister.setEnable()
        }

        else -> {
            activity.setEmailFieldState(true)
            binding.tilEmail.setErrorEnabled(true)
            binding.btnRegister.setEnabled(false)
            binding.tilEmail.setError(activity.getString(Strings.error_email))
            binding.tieEmail.requestFocus()
        }
    }
}
