/*
 * Restarts observation of the login input after each text change. The activity scrolls to its
 * button, the job stored in jobHolder is cancelled, and a new job from launchRepeatOnStarted runs
 * binding.observeUserInput with the new text. Because each edit stores the new job, the next edit
 * can cancel it.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.torberio.scoop.databinding.ActivityLoginBinding
import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.uikit.extension.launchRepeatOnStarted
import kotlinx.coroutines.Job

class LoginTextWatcher(
    private val activity: LoginActivity,
    // Holds the running job, shared with the caller, so each edit cancels the previous one.
    private val jobHolder: ValueHolder3<Any?>,
    private val binding: ActivityLoginBinding,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        activity.scrollToButton()
        (jobHolder.value as Job?)?.cancel()
        jobHolder.value = activity.launchRepeatOnStarted { binding.observeUserInput(s, activity) }
    }
}
