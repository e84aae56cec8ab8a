/*
 * Feeds the change-password confirmation field into a debounced check. afterTextChanged cancels
 * the job held in pendingJob, records the text in lastText and launches runConfirmPasswordCheck in
 * scope. Both holders belong to the caller, so the job and the last text outlive each callback.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Debounces edits of the confirmation field: each new text cancels the pending job and launches
 * one runConfirmPasswordCheck call with delayMillis.
 */
class ConfirmPasswordTextWatcher(
    private val pendingJob: ValueHolder3<Job?>,
    private val lastText: ValueHolder3<String?>,
    private val scope: CoroutineScope,
    private val delayMillis: Long,
    private val activity: ChangePasswordActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val text = editable?.toString() ?: return
        pendingJob.value?.cancel()
        // Reaching this return after the cancel leaves no check pending for this text.
        if (lastText.value == text) return
        lastText.value = text
        pendingJob.value = scope.launch {
            runConfirmPasswordCheck(delayMillis, lastText, text, activity)
        }
    }
}
