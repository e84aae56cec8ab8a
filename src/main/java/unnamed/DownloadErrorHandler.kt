package unnamed

import androidx.fragment.app.Fragment
import com.torberio.scoop.presentation.uikit.extension.Event
import timber.log.Timber

/**
 * Shows an error that the item view model reports as (title resource, description resource,
 * exception), and logs the exception.
 */
class DownloadErrorHandler(
    private val fragment: Fragment,
    private val controller: CollectionItemController,
) : (Event<Any>) -> Unit {
    override fun invoke(event: Event<Any>) {
        val (title, description, error) = event.getContentIfNotHandled() as? Triple<*, *, *> ?: return
        controller.launchTask(fragment.getString(title as Int), fragment.getString(description as Int))
        Timber.tag("DownloadStatus-All")
        Timber.d(error as? Throwable)
    }
}
