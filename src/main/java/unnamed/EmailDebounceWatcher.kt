package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.uikit.extension.setDisable
import com.torberio.scoop.presentation.uikit.extension.setEnable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks the forgot-password email once it has stayed unchanged for [delayMillis]: an empty field
 * only keeps Send disabled, a valid address enables it, an invalid one shows the error.
 */
class EmailDebounceWatcher(
    private val job: Ref.ObjectRef<Job?>,
    private val lastText: Ref.ObjectRef<String>,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val activity: ForgotPasswordActivity,
    private val binding: ActivityForgotPasswordBinding,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable == null) return
        val email = editable.toString()
        job.element?.cancel()
        if (lastText.element == email) return
        lastText.element = email
        job.element = scope.launch {
            delay(delayMillis)
            // Only the settled text is checked.
            if (lastText.element != email) return@launch
            when {
                email.isEmpty() -> {
                    activity.setEmailFieldState(false)
                    binding.tilEmail.isErrorEnabled = false
                    binding.btnSend.setDisable()
                }
                isValidEmail(email) -> {
                    activity.setEmailFieldState(false)
                    binding.tilEmail.isErrorEnabled = false
                    binding.btnSend.setEnable()
                }
                else -> {
                    activity.setEmailFieldState(true)
                    binding.tilEmail.isErrorEnabled = true
                    binding.tilEmail.error = activity.getString(Strings.error_email)
                    binding.btnSend.setDisable()
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
