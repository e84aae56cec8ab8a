/*
 * Shows a non-null message as a custom toast on the history transaction activity, passing 0 as the
 * second argument; a null message is ignored.
 */
package unnamed

import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.uikit.extension.showCustomToast

class HistoryTransactionToastObserver(
    private val activity: HistoryTransactionActivity,
) : (String?) -> Unit {
    override fun invoke(it: String?) {
        if (it != null) {
            activity.showCustomToast(it, 0)
        }
    }
}
