/*
 * Shows a checkout error as an information dialog whose positive and negative buttons both retry
 * the cart checkout through the activity's view model.
 */
package unnamed

import com.torberio.scoop.presentation.checkout.CheckoutActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

internal class CheckoutErrorObserver(private val activity: CheckoutActivity) : (Event<Int>) -> Unit {
    override fun invoke(event: Event<Int>) {
        // Nothing is shown when the event yields no content, so an event that has already been
        // handled opens no second dialog.
        event.contentIfNotHandled?.let { messageResId ->
            activity.showInformationDialog(activity.getString(messageResId), "", positiveButtonText = activity.getString(R.string.text_retry), positiveBtnAction = {
                activity.viewModel.checkoutCart()
            }, negativeBtnAction = {
                activity.viewModel.checkoutCart()
            })
        }
    }
}
