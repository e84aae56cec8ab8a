/*
 * Shows a one-shot toast for each event on the product detail screen. A Throwable gets the error
 * toast, a String is shown as its text, and an Int is treated as a string resource id.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showCustomToast
import com.torberio.scoop.presentation.uikit.extension.showToastErrorMessage

/**
 * Implements Function1, so it can be passed wherever an (Event<Any?>) -> Unit observer is
 * expected.
 */
class EventToastObserver(
    val activity: DetailProductActivity
) : Function1<Event<Any?>, Unit> {

    override fun invoke(event: Event<Any?>) {
        // A null from getContentIfNotHandled shows nothing. Content that is not a Throwable,
        // String or Int falls through the when and is ignored.
        event.getContentIfNotHandled()?.let {
            when (it) {
                is Throwable -> activity.showToastErrorMessage(it)
                is String -> activity.showCustomToast(it)
                is Int -> activity.showCustomToast(activity.getString(it))
            }
        }
    }
}
