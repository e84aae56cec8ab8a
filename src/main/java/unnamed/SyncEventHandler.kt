package unnamed

import com.torberio.scoop.presentation.uikit.extension.Event
import timber.log.Timber

/** Logs each outcome of the library sync once. */
class SyncEventHandler : (Event<Any>) -> Unit {
    override fun invoke(event: Event<Any>) {
        val result = event.getContentIfNotHandled() ?: return
        Timber.tag("Sync Library")
        Timber.d(result.toString())
    }
}
