/*
 * Builds a content position timeline for EPUB and PDF publications and passes a successful result
 * to the activity. Other publication types and failed results are dropped without any callback.
 */
package com.torberio.scoop.presentation.telnetroReader

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.PdfReaderPublication
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions

suspend fun TelnetroReaderActivity.createContentPositionTimelineBlock(publication: ReaderPublication) {
    // For an unsupported type, the else branch returns from the whole function, so the success
    // check below never runs.
    val result = when (publication) {
        is EpubReaderPublication -> {
            val units = publication.availableContentPositionTimelineUnits
            // Page units are used when the publication offers them. Otherwise the timeline is
            // measured in characters.
            val options =
                if (units.contains(ContentPositionTimelineUnit.PAGES)) {
                    EpubContentPositionTimelineOptions.Pages()
                } else {
                    EpubContentPositionTimelineOptions.Characters()
                }

            publication.createContentPositionTimeline(publication.spine, options)
        }
        is PdfReaderPublication -> {
            publication.createContentPositionTimeline(publication.spine)
        }
        else -> return
    }

    // Non-success results skip the completion callback entirely.
    if (result is TelnetroResult.Success) {
        onCreateContentPositionTimelineCompleted(result.data)
    }
}
