package unnamed

import android.content.Intent
import android.net.Uri
import android.text.style.ClickableSpan
import android.view.View
import com.torberio.scoop.databinding.ActivityLoginBinding
import com.torberio.scoop.presentation.forgotPassword.ForgotPasswordActivity
import com.torberio.scoop.presentation.register.RegisterActivity
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.otp.OtpVerificationActivity
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Clicks of the sign-in screen: 0 the title (back), 1 "forgot password". */
class ActivityClickListener(private val activity: LoginActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.startActivity(Intent(activity, ForgotPasswordActivity::class.java))
        }
    }
}

/** Observers of the sign-in view model: 0 password error, 1 signed in or code sent, 2 email error. */
class LoginStateObserver(private val activity: LoginActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val binding = activity.binding
        when (kind) {
            0 -> activity.updateFieldValidationState(binding.tiePassword, binding.tilPassword, value == true)
            2 -> activity.updateFieldValidationState(binding.tieEmail, binding.tilEmail, value == true)
            else -> {
                val content = (value as? Event<*>)?.getContentIfNotHandled() ?: return
                // A deauthorize request was accepted: the code sent by mail is entered next.
                if (content is DeauthorizeRequest) {
                    OtpVerificationActivity.start(activity, 1, 3, content.email, content.password)
                    return
                }
                activity.setResult(android.app.Activity.RESULT_OK, Intent().putExtra(LoginActivity.KEY_LOGIN_SUCCESS, true))
                if (activity.intent.getBooleanExtra("shouldNewActivity", false)) {
                    activity.startActivity(Intent(activity, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
                activity.finish()
            }
        }
    }
}

/** The "register" words of the sign-in screen open registration. */
class RegisterSpan(private val activity: LoginActivity) : ClickableSpan() {
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, RegisterActivity::class.java))
    }
}

/** The "call customer service" words open the dialler with the service number. */
class CallCsSpan(private val activity: LoginActivity, private val phoneNumber: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        try {
            activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        } catch (e: Exception) {
            // No dialler on the device: nothing to open.
        }
    }
}

/** Checks the typed email once it has stayed unchanged for [delayMillis]. */
class DebouncedEmailWatcher(
    private val job: ValueHolder3<Any?>,
    private val lastText: ValueHolder3<String>,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val activity: LoginActivity,
    private val binding: ActivityLoginBinding,
) : android.text.TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        val text = s?.toString() ?: return
        (job.value as Job?)?.cancel()
        if (lastText.value == text) return
        lastText.value = text
        job.value = scope.launch {
            delay(delayMillis)
            activity.viewModel.setEmail(text)
            activity.viewModel.emailErrors.value =
                text.isNotEmpty() && !android.util.Patterns.EMAIL_ADDRESS.matcher(text).matches()
            activity.scrollToButton()
        }
    }
}

/**
 * Scrolls the sign-in form to its end, where the sign-in button is. The focused field's scroll to its
 * caret, which the same keystroke starts, is replaced first: left running, it would carry the form back.
 */
class ScrollRunnable(private val binding: ActivityLoginBinding, private val kind: Int) : Runnable {
    override fun run() {
        binding.nestedScrollLayout.smoothScrollBy(0, 0)
        binding.nestedScrollLayout.fullScroll(View.FOCUS_DOWN)
    }
}

/** Hands the typed email and password to the view model, which enables sign-in once both are filled. */
fun ActivityLoginBinding.observeUserInput(text: CharSequence?, activity: LoginActivity) {
    activity.viewModel.setEmail(tilEmail.editText?.text?.toString().orEmpty())
    activity.viewModel.setPassword(text?.toString().orEmpty())
}
