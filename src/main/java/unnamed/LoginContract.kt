package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.torberio.scoop.presentation.library.main.LoginInput
import com.torberio.scoop.presentation.library.main.LoginSelectedContentType

/** Outcome of a login started from the library: the requested screen, or the reason it failed. */
data class LoginResult(
    val selectedContentType: LoginSelectedContentType?,
    val error: String?,
)

/**
 * Starts LoginActivity and reports whether it ended with a successful login. LoginActivity does
 * not echo the input back, so the requested screen of the last launch is kept here.
 */
class LoginContract : ActivityResultContract<LoginInput, LoginResult>() {

    // LoginActivity by name, and its LoginActivity.KEY_LOGIN_SUCCESS result extra
    private val loginActivity = "com.torberio.scoop.presentation.login.LoginActivity"
    private val keyLoginSuccess = "loginSuccess"

    private var requested: LoginSelectedContentType? = null

    override fun createIntent(context: Context, input: LoginInput): Intent {
        requested = input.selectedContentType
        return Intent().setClassName(context, loginActivity)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): LoginResult {
        val success = resultCode == Activity.RESULT_OK &&
            intent?.getBooleanExtra(keyLoginSuccess, false) == true
        return if (success) {
            LoginResult(requested, null)
        } else {
            LoginResult(null, "login cancelled")
        }
    }
}
