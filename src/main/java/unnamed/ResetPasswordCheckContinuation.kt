package unnamed

import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import kotlinx.coroutines.delay

/**
 * Waits [delayMs]; if [password] still holds [value] afterwards, stores [value] in the
 * view model, runs its checks and scrolls the screen to the bottom.
 */
internal suspend fun ResetPasswordActivity.autoCheckPassword(
    delayMs: Long,
    password: ValueHolder2,
    value: String
) {
    delay(delayMs)
    // A call whose value was replaced during the delay does nothing, so only the latest input is
    // checked.
    if (password.value == value) {
        val model = viewModel
        model.confirmPassword.value = value
        model.validateConfirmPassword()
        model.updateSubmitEnabled()
        scrollToBottom()
    }
}
