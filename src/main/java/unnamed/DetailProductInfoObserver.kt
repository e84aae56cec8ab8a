/*
 * Shows an information dialog on the detail product activity when the event yields a title and
 * warning pair; when getContentIfNotHandled gives null, nothing happens.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

class DetailProductInfoObserver(
    private val activity: DetailProductActivity,
) : (Event<Pair<String, String>?>) -> Unit {
    override fun invoke(it: Event<Pair<String, String>?>) {
        it.getContentIfNotHandled()?.let { (title, warning) ->
            activity.showInformationDialog(title, warning)
        }
    }
}
