/*
 * One callback class serves several actions on the transaction history screen, and an event ID
 * fixed at construction picks the action. invoke casts its argument to what that action needs: a
 * TransactionHistoryUiModel for validation and detail, or a String for copying. The back and
 * filter actions ignore it. Each dialog is shown with the same tag that is first passed to
 * activity.hideDialog.
 */
package unnamed

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.torberio.scoop.domain.model.order.TransactionHistoryUiModel
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.profile.historyTransaction.FilterHistoryTransactionDialog
import com.torberio.scoop.presentation.profile.historyTransaction.HistoryTransactionActivity
import com.torberio.scoop.presentation.profile.historyTransaction.detail.DetailHistoryTransactionDialog
import com.torberio.scoop.presentation.uikit.extension.copyToClipboard
import com.torberio.scoop.presentation.uikit.extension.hideDialog

import kotlinx.coroutines.launch

class HistoryTransactionClickHandler(
    private val activity: HistoryTransactionActivity,
    private val eventId: Int,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (eventId) {
            BACK_BUTTON -> onBackButtonPressed()
            // A wrong argument type for an ID throws ClassCastException; for example, ID 3 called
            // with a model object.
            VALIDATE_PAYMENT -> validatePayment(value as TransactionHistoryUiModel)
            SHOW_TRANSACTION_DETAIL -> showTransactionDetail(value as TransactionHistoryUiModel)
            COPIED_TO_CB -> onTextCopiedToClipboard(value as String)
            // Any other ID opens the filter dialog
            else -> showFilterDialog()
        }
    }

    private fun onBackButtonPressed() =
        with(HistoryTransactionActivity) {
            // Back does not just finish this screen; it starts MainActivity through its
            // launchStart helper.
            MainActivity.launchStart(activity)
        }

    private fun onTextCopiedToClipboard(text: String) =
        with(HistoryTransactionActivity) {
            activity.copyToClipboard(text)
        }

    private fun showFilterDialog() =
        with(HistoryTransactionActivity) {
            FilterHistoryTransactionDialog()
                .apply {
                    // The activity's current status filter goes to the dialog as an argument under
                    // the key "filter".
                    arguments = Bundle().apply { putParcelable("filter", activity.statusFilter) }
                    setOnApplyFilter(
                        SwitchLambda2(15, activity, this)
                    )
                }.show(activity.hideDialog("filter-dialog"), "filter-dialog")
        }

    private fun showTransactionDetail(detail: TransactionHistoryUiModel) =
        with(HistoryTransactionActivity) {
            DetailHistoryTransactionDialog()
                .apply {
                    // The tapped transaction is passed to the detail dialog under the key
                    // "detail".
                    arguments = Bundle().apply { putParcelable("detail", detail) }
                }.show(activity.hideDialog("dialogDetail"), "dialogDetail")
        }

    private fun validatePayment(transaction: TransactionHistoryUiModel) =
        with(HistoryTransactionActivity) {
            val viewModel = activity.viewModel
            // Launching in viewModelScope ties the work to the view model's lifetime, and
            // ioDispatcher keeps it off the main thread.
            viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                viewModel.validatePayment(transaction)
            }
        }

    /** Callback event IDs */
    private companion object {
        /**
         * IDs 0 to 3 each select one action; any other value, such as 4, opens the filter dialog.
         */
        private const val BACK_BUTTON = 0
        private const val VALIDATE_PAYMENT = 1
        private const val SHOW_TRANSACTION_DETAIL = 2
        private const val COPIED_TO_CB = 3
    }
}
