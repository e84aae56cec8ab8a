/*
 * Drives the forgot-password email check from the text field. job and lastText are Ref.ObjectRef
 * cells shared with the code that registers the watcher, holding the pending coroutine and the
 * last text seen across callbacks. The check runs in scope, so it ends with that scope.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityForgotPasswordBinding
import com.torberio.scoop.presentation.auth.forgotpassword.ForgotPasswordActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Cancels the pending check on every change and, when the text differs from the last one seen,
 * runs checkForgotPasswordEmail on it after [delayMillis].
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
        // A null Editable returns before the cancel, leaving any pending check running.
        if (editable == null) return
        val email = editable.toString()
        job.element?.cancel()
        // For the same text as last seen, the pending check stays cancelled and none is started.
        if (lastText.element != email) {
            lastText.element = email
            job.element = scope.launch { checkForgotPasswordEmail(delayMillis, lastText, email, activity, binding) }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
