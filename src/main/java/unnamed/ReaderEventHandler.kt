/*
 * Turns an Event into a toast: when getContentIfNotHandled returns content, it is read as a
 * number, used as a string resource id and shown.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class ReaderEventHandler(val activity: ReaderActivity) : Function1<Any?, Unit> {
    override fun invoke(t: Any?) {
        val e = t as Event<*>
        e.getContentIfNotHandled()?.let { messageRes ->
            val message = activity.getString((messageRes as Number).toInt())
            activity.showCustomToast(message)
        }
    }
}
