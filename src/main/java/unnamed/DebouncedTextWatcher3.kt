/*
 * Delays a password check until typing pauses. Each edit cancels the pending job, and a changed
 * text schedules activity.checkNewPasswordValidation() after debounceMillis in the given scope.
 * The job and last text sit in ObjectRef holders passed in, so their state lives outside this
 * watcher.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.presentation.auth.forgotpassword.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.ObjectRef

class DebouncedTextWatcher3(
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

        // The pending job is already cancelled by this point, so a repeat of the same text drops
        // the scheduled check and starts no new one.
        if (lastTextHolder.element == query) return
        lastTextHolder.element = query

        jobHolder.element = scope.launch {
            delay(debounceMillis)
            activity.checkNewPasswordValidation()
        }
    }
}
