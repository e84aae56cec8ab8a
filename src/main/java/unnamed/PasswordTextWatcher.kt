package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.presentation.profile.changePassword.ChangePasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Debounces edits: each new text cancels the pending job and launches one runPasswordCheck
 * call with delayMillis.
 */
class PasswordTextWatcher(
    val jobHolder: ValueHolder3<Job?>,
    val lastTextHolder: ValueHolder3<String?>,
    val scope: CoroutineScope,
    val delayMillis: Long,
    val activity: ChangePasswordActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        editable?.toString()?.let { text ->
            // Cancel any pending job
            jobHolder.value?.cancel()

            // Only proceed if text has actually changed
            if (lastTextHolder.value != text) {
                lastTextHolder.value = text
                // Launch new coroutine to call runPasswordCheck
                jobHolder.value = scope.launch {
                    runPasswordCheck(delayMillis, lastTextHolder, text, activity)
                }
            }
        }
    }
}
