/*
 * Reacts to one-shot login events by dispatching on the runtime type of their content.
 */
package unnamed

import com.torberio.scoop.presentation.login.LoginActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class LoginEventObserver(private val activity: LoginActivity) : (Event<*>) -> Unit {
    override fun invoke(event: Event<*>) {
        // The content is read only if the event is not yet handled, so an event is not acted on
        // twice.
        val contentIfNotHandled = event.getContentIfNotHandled()
        val content = contentIfNotHandled
        // A String goes to handleErrorMessage and an Exception to handleException. Anything else,
        // null included, is ignored unless it is an Int.
        if (content is String) {
            activity.handleErrorMessage(content)
        } else {
            if (content is Exception) {
                activity.handleException(content)
            } else if (content is Int) {
                // The Int is used as a string resource id and shown as a custom toast.
                activity.showCustomToast(activity.getString(content))
            }
        }
    }
}
