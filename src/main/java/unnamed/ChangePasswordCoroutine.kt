package unnamed

import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import kotlinx.coroutines.delay

/**
 * Waits [delayTicks] ms. If [textHolder] still holds [capturedValue] afterwards, passes it to the
 * view-model, re-runs its checks and scrolls to the top of the new-password field.
 */
internal suspend fun runPasswordCheck(
    delayTicks: Long,
    textHolder: ValueHolder3<String?>,
    capturedValue: String,
    activity: ChangePasswordActivity
) {
    delay(delayTicks)
    // If the text changed during the delay, this run is stale and does nothing. Only the latest
    // value is applied.
    if (textHolder.value == capturedValue) {
        activity.viewModel.apply {
            oldPassword.value = capturedValue
            checkPasswordMatch()
            updateSubmitButtonState()
        }
        activity.scrollToButton(activity.binding.tilNewPassword.top)
    }
}

/**
 * Waits [delayMillis] ms. If [lastText] still holds [text] afterwards, passes it to the view model
 * as the new password and re-runs the password requirements.
 */
internal suspend fun runDebouncedSearch(
    delayMillis: Long,
    lastText: ValueHolder3<String?>,
    text: String,
    activity: ChangePasswordActivity
) {
    delay(delayMillis)
    if (lastText.value == text) {
        activity.viewModel.apply {
            newPassword.value = text
            validateNewPassword()
        }
        activity.scrollToButton(activity.binding.tilConfirmPassword.top)
    }
}

/**
 * Waits [delayMillis] ms. If [lastText] still holds [text] afterwards, passes it to the view model
 * as the confirmation and checks it against the new password.
 */
internal suspend fun runConfirmPasswordCheck(
    delayMillis: Long,
    lastText: ValueHolder3<String?>,
    text: String,
    activity: ChangePasswordActivity
) {
    delay(delayMillis)
    if (lastText.value == text) {
        activity.viewModel.apply {
            confirmPassword.value = text
            validateConfirmPassword()
            updateSubmitButtonState()
        }
        activity.scrollToButton(activity.binding.btnSave.top)
    }
}
