/*
 * Debounces text edits. Each edit cancels the pending job, drops a repeat of the last text,
 * records the new text and launches runDebouncedSearch in the given scope. The two holders keep
 * the job and the last text between calls.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DebouncedTextWatcher2(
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

        // Cancelling comes first, so an unchanged text still cancels the pending search and starts
        // no new one.
        if (lastText.value == text) return

        lastText.value = text

        pendingJob.value = scope.launch {
            runDebouncedSearch(
                delayMillis = delayMillis,
                lastText = lastText,
                text = text,
                activity = activity
            )
        }
    }
}
