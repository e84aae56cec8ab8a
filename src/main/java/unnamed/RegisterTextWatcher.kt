/*
 * Reruns email validation for a registration form as the user types. jobRef and textRef are shared
 * holders, so the most recently launched job and the last seen text persist across callbacks. Each
 * changed text cancels the job held in jobRef and launches validateEmailAfterDelay in scope.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityRegisterBinding
import com.torberio.scoop.presentation.auth.register.RegisterActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RegisterTextWatcher(
    private val jobRef: ValueHolder3<Job?>,
    private val textRef: ValueHolder3<String?>,
    private val scope: CoroutineScope,
    private val requestId: Long,
    private val activity: RegisterActivity,
    private val binding: ActivityRegisterBinding
) : TextWatcher {
    /**
     * Both this callback and onTextChanged do nothing; all the work happens in afterTextChanged.
     */
    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable is ignored, and any pending job keeps running.
        if (s != null) {
            val text = s.toString()
            val job = jobRef.value
            // A pending validation is cancelled, and a new one started, only when the text
            // differs from the last stored value.
            if (textRef.value != text) {
                job?.cancel()
                // textRef is stored before the launch, so a later callback with identical text
                // skips both the cancel and the relaunch.
                textRef.value = text
                jobRef.value = scope.launch { validateEmailAfterDelay(requestId, textRef, text, activity, binding) }
            }
        }
    }
}
