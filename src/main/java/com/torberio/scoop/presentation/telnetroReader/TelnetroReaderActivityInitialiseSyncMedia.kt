package com.torberio.scoop.presentation.telnetroReader

import android.view.View
import com.torberio.scoop.presentation.telnetroReader.data.utils.showMessage
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.MediaOverlaySyncMediaTimelineConfiguration

/**
 * Builds the sync media timeline for the reader view's documents. On success it shows the playback
 * controls and attaches a player, and on error it shows the exception as a message.
 */
suspend fun TelnetroReaderActivity.syncMediaInitialisation(publication: EpubReaderPublication) {

    val createSyncMediaTimelineResult = publication.createMediaOverlaySyncMediaTimeline(
        readerView.readerDocuments, MediaOverlaySyncMediaTimelineConfiguration()
    )

    if (createSyncMediaTimelineResult is TelnetroResult.Success) {

        val syncMediaTimeline = createSyncMediaTimelineResult.data

        // We successfully created the sync media timeline, let's create the sync media player
        syncMediaPlayer = readingSystemEngine.createSyncMediaPlayer(syncMediaTimeline).getOrNull()?.apply {
            addOnSyncMediaPlayerEventListener(onSyncMediaPlayerEventListener)
        }

        if (syncMediaPlayer == null) {
            this@syncMediaInitialisation.showMessage(
                "Error creating sync media player",
                binding.root
            )
            return
        }

        // The slider, page label and page arrows are made visible only when a timeline and a
        // player were created.
        binding.readingPositionSlider.visibility = View.VISIBLE
        binding.tvPage.visibility = View.VISIBLE
        binding.ivNextPage.visibility = View.VISIBLE
        binding.ivPreviousPage.visibility = View.VISIBLE

        // Attach the sync media player to the reader view to have it control the text highlighting
        readerView.setSyncMediaPlayer(syncMediaPlayer)
    }

    if (createSyncMediaTimelineResult is TelnetroResult.Error) {
        this@syncMediaInitialisation.showMessage(
            "Error creating sync media timeline ${createSyncMediaTimelineResult.exception}",
            binding.root
        )
    }
}
