/*
 * Debounces the reset-password confirmation field. afterTextChanged cancels the job in jobHolder
 * and skips text equal to lastTextHolder. Otherwise it stores the text and launches a coroutine
 * that waits before updating the activity's view model. Both holders are Ref.ObjectRef cells
 * shared with the caller.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import kotlin.jvm.internal.Ref.ObjectRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Checks the confirmation field of the reset-password screen once its text has stayed unchanged
 * for debounceMillis: it must match the new password, and the submit button follows.
 */
class ConfirmPasswordWatcher(
    private val jobHolder: ObjectRef<Job>,
    private val lastTextHolder: ObjectRef<String>,
    private val scope: CoroutineScope,
    private val debounceMillis: Long,
    private val activity: ResetPasswordActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString() ?: return
        (jobHolder.element as Job?)?.cancel()
        if (lastTextHolder.element == query) return
        lastTextHolder.element = query
        jobHolder.element = scope.launch {
            // A newer edit cancels the job during this wait, so only text left unchanged for
            // debounceMillis reaches the view model. For example, with 500 ms, three letters typed
            // 200 ms apart run the check once, for the last text.
            delay(debounceMillis)
            val vm = activity.viewModel
            vm.confirmPassword.value = query
            vm.validateConfirmPassword()
            // Runs after confirmPassword is set and validated, so the submit button reflects the
            // text just checked.
            vm.updateSubmitEnabled()
            activity.scrollToBottom()
        }
    }
}
