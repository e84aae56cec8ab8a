/*
 * Events from a download: a snackbar request with image and title, or progress numbers with time
 * left.
 */
package com.torberio.scoop.presentation.library.item

sealed class DownloadEvent {
    data class ShowSnackbar(val image: String, val title: String) : DownloadEvent()
    data class Progress(val progress: Int, val max: Int, val timeLeft: Int) : DownloadEvent()
}
