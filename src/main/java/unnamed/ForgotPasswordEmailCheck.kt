/*
 * Delayed validation of the forgot-password email field: after a wait it checks the typed text and
 * updates the error state and send button.
 */
package unnamed

import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setEnable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

internal suspend fun checkForgotPasswordEmail(
    delayMs: Long,
    emailState: Ref.ObjectRef<String>,
    email: String,
    activity: ForgotPasswordActivity,
    binding: ActivityForgotPasswordBinding
) {
    delay(delayMs)
    if (emailState.element == email) {
        // Clears the field state first; only the invalid branch sets it again.
        activity.setEmailFieldState(false)
        with(binding) {
            if (email.isEmpty()) {
                tilEmail.isErrorEnabled = false
                btnSend.setDisable()
            } else if (CommonUtils.isValidEmail(email)) {
                tilEmail.isErrorEnabled = false
                btnSend.setEnable()
            } else {
                activity.setEmailFieldState(true)
                tilEmail.isErrorEnabled = true
                btnSend.isEnabled = false
                tilEmail.error = activity.getString(StringResources.error_email)
                tieEmail.requestFocus()
            }
        }
    }
}
