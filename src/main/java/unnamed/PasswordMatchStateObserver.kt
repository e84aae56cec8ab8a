package unnamed

import androidx.lifecycle.Observer
import com.torberio.scoop.R
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity

/**
 * True means the new password equals the old one: the new password field shows that error.
 */
class PasswordMatchStateObserver(
    private val activity: ChangePasswordActivity
) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        activity.binding.tilNewPassword.apply {
            error = if (value) activity.getString(R.string.error_new_password_same_as_old) else null
            isErrorEnabled = value
        }
    }
}
