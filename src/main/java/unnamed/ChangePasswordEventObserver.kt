package unnamed

import androidx.lifecycle.Observer
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import com.torberio.scoop.presentation.profile.changePassword.changePasswordSuccess.ChangePasswordSuccessActivity
import com.torberio.scoop.presentation.uikit.extension.Event

/**
 * Handles each change-password result once: success opens the success screen and closes this
 * one, a failure is shown by the activity.
 */
class ChangePasswordEventObserver(
    private val activity: ChangePasswordActivity
) : Observer<Event<Exception?>> {
    override fun onChanged(value: Event<Exception?>) {
        if (value.hasBeenHandled) return
        val failure = value.getContentIfNotHandled()
        if (failure == null) {
            activity.startActivity(android.content.Intent(activity, ChangePasswordSuccessActivity::class.java))
            activity.finish()
        } else {
            activity.handleException(failure)
        }
    }
}
