/*
 * Reports a failure to open a book by showing a general error bottom sheet with the reader and
 * file-processing messages, then logging the exception as an error event.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.R
import com.torberio.scoop.data.model.LogType
import com.torberio.scoop.presentation.utils.appextensions.showGeneralErrorBottomSheet

fun LibraryCollectionFragment.showOpenBookError(e: Exception) {
    showGeneralErrorBottomSheet(
        title = getString(R.string.error_reader),
        message = getString(R.string.error_processing_file),
        inflater = layoutInflater,
    )
    trackingService.firebaseLogEvent(LogType.ERROR, e.message, e)
}
