package unnamed

import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import kotlinx.coroutines.delay

/**
 * Waits [delayTicks] ms. If [textHolder] still holds [capturedValue] afterwards, passes it to the
 * view-model, re-runs its checks and scrolls to the top of the new-password field.
 */
internal suspend fun runPasswordCheck(
    delayTicks: Long,
    textHolder: TextValueHolder,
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
