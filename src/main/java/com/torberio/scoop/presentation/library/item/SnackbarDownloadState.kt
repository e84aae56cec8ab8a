/*
 * Lists the states a download snackbar can be in: pending, starting, progress counts, shown with
 * an image and title, and dismissed.
 */
package com.torberio.scoop.presentation.library.item

sealed class SnackbarDownloadState {
    data object Pending : SnackbarDownloadState()
    data object Starting : SnackbarDownloadState()
    /**
     * Values are stored as given; nothing here ties progress to max or fixes the unit of timeLeft.
     */
    data class Progress(
        val progress: Int,
        val max: Int,
        val timeLeft: Int
    ) : SnackbarDownloadState()

    data class ShowSnackbar(
        val image: String,
        val title: String,
    ) : SnackbarDownloadState()

    data object DismissSnackbar : SnackbarDownloadState()
}
