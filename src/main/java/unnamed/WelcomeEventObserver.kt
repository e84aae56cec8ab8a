/*
 * Observer that shows a welcome dialog titled with the user name carried by an event, if the event
 * still has content.
 */
package unnamed

import com.torberio.scoop.presentation.store.StoreFragment
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationVerticalDialog

class WelcomeEventObserver(private val fragment: StoreFragment) : (Event<String>) -> Unit {
    override fun invoke(event: Event<String>) {
        // Returns early and shows nothing when getContentIfNotHandled yields null.
        val userName = event.getContentIfNotHandled() ?: return
        // The dialog is not cancelable, and its single continue button has an empty click handler.
        fragment.showInformationVerticalDialog(
            title = fragment.getString(StringResources.new_user_title, userName),
            description = fragment.getString(StringResources.new_user_desc),
            imageResource = DrawableIds.ic_welcome_new_user,
            firstButtonText = fragment.getString(StringResources.text_continue),
            firstButtonClicked = { },
            isCancelable = false,
        )
    }
}
