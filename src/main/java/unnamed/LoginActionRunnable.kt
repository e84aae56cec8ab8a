/*
 * Runs one of five LoginActivity actions chosen by the action code and returns that branch's
 * value, so each caller must know which type its code yields. Code 0 opens an email app, 1
 * inflates the binding, 2 reads a boolean extra, and 3 reads a SmartPinSession from the intent.
 * Any other code sends the typed email and password to viewModel.deauthorize.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.databinding.ActivityLoginBinding
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class LoginActionRunnable(
    val activity: LoginActivity,
    val action: Int
) : () -> Any? {
    override fun invoke() = when (action) {
        0 -> activity.run {
            try {
                val appIntent = Intent(Intent.ACTION_SENDTO)
                val data = Uri.parse("mailto:care@helpdesk.example")
                appIntent.data = data
                startActivity(appIntent)
            } catch (ex: Exception) {
                // This also covers the ActivityNotFoundException thrown when no installed app
                // handles the mailto intent.
                showCustomToast("No email app has found")
            }
        }
        1 -> ActivityLoginBinding.inflate(activity.layoutInflater)
        2 -> activity.intent.getBooleanExtra("shouldNewActivity", false).orFalse()
        3 -> activity.run {
            val extras = intent?.extras
            // On API 34 and above it uses the typed getParcelable. Older versions read an untyped
            // Parcelable and safe-cast it, giving null on a mismatch.
            val session = if (Build.VERSION.SDK_INT >= 34) {
                extras?.getParcelable("smartPinSession", SmartPinSession::class.java)
            } else {
                extras?.getParcelable<Parcelable>("smartPinSession") as? SmartPinSession
            }
            session
        }
        else -> DeauthorizeRequest(
            email = activity.binding.tilEmail.editText?.text.toString(),
            password = activity.binding.tilPassword.editText?.text.toString()
        ).let { deauthorizeRequest ->
            activity.viewModel.deauthorize(deauthorizeRequest)
            // Makes this branch return Unit instead of whatever deauthorize returns.
            Unit
        }
    }
}
