/*
 * Observes one-shot boolean events. `getContentIfNotHandled` yields a value only the first time,
 * so an event delivered again is ignored. A true status marks the feedback prompt as shown and
 * offers a dialog asking the user to rate the app; the confirm button opens the app's store page.
 * Every status that is delivered is logged.
 */
package unnamed

import android.content.Intent
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import timber.log.Timber

class SyncStatusObserver(
    val controller: CollectionItemController,
    val fragment: Fragment
) : Function1<Event<Boolean>, Unit> {

    override fun invoke(event: Event<Boolean>) {
        val status = event.getContentIfNotHandled()
        if (status != null) {
            if (status) {
                val setFeedbackPromptShown = controller.itemViewModel
                // Runs in the ViewModel's scope, so it is tied to the ViewModel rather than the
                // fragment view; collect() with no action runs the flow only for its side effects.
                setFeedbackPromptShown.viewModelScope.launch {
                    setFeedbackPromptShown.setFeedbackPromptShown {}.collect()
                }

                // The left button does nothing beyond the dialog's own handling.
                fragment.showInformationDialog(
                    title = fragment.getString(StringResources.prompt_review_title),
                    description = fragment.getString(StringResources.prompt_review_desc),
                    leftButtonText = fragment.getString(StringResources.no),
                    rightButtonText = fragment.getString(StringResources.ya),
                    leftButtonClicked = {},
                    rightButtonClicked = {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            // Builds the store URI from the app's own package name.
                            setData(("market://details?id=" + fragment.requireContext().packageName).toUri())
                        }
                        fragment.startActivity(intent)
                    },
                    illustration = DrawableIds.ic_rating_app
                )
            }
            // Timber's tag applies only to the next log call on this thread, so it must come right
            // before the debug call.
            Timber.tag("Sync Status")
            Timber.d(status.toString())
        }
    }
}
