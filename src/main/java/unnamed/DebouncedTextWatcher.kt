package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityChangeProfileBinding
import com.torberio.scoop.presentation.profile.changeProfile.ChangeProfileActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Text watcher that, when the text differs from the last one seen, cancels the pending job and
 * starts a new one that runs after [delayMillis].
 */
class DebouncedTextWatcher(
    val job: Ref.ObjectRef<Job?>,
    val lastText: Ref.ObjectRef<String?>,
    val scope: CoroutineScope,
    val delayMillis: Long,
    val binding: ActivityChangeProfileBinding,
    val activity: ChangeProfileActivity,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null) {
            val text = editable.toString()
            // A pending job is cancelled only when the text differs from the last one seen.
            if (lastText.element != text) {
                job.element?.cancel()
                lastText.element = text
                // The job and last text live in shared refs, so each change sees the state left by
                // the previous one.
                job.element = scope.launch {
                    delay(delayMillis)
                    // The callback runs only if no newer text was recorded during the delay.
                    if (lastText.element == text) {
                        activity.onTextDebounced(binding, text)
                    }
                }
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
}
