package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.uikit.extension.Event
import com.torberio.scoop.presentation.uikit.extension.showInformationDialog

/**
 * Shows the reader error dialog in the reader activity when an unhandled error event arrives.
 */
class ReaderErrorDialogHandler(val readerActivity: ReaderActivity) : Function1<Event<Unit>, Unit> {
    override fun invoke(event: Event<Unit>) {
        // A null content skips the dialog, so an event whose content is already handled never
        // reopens it.
        event.getContentIfNotHandled()?.let {
            // Confirming the dialog finishes the reader activity.
            readerActivity.showInformationDialog(
                readerActivity.getString(R.string.error_reader),
                readerActivity.getString(R.string.error_processing_file),
                rightButtonClicked = { readerActivity.finish() },
            )
        }
    }
}
