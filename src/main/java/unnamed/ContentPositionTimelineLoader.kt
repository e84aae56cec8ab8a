/*
 * Builds a content-position timeline for an EPUB or PDF publication and hands it to the activity.
 * Any other publication type returns early without notifying the activity. EPUBs choose their
 * timeline unit from what the publication supports, while PDFs need no options. A failed result is
 * dropped without a callback or log.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.PdfReaderPublication
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions

private suspend fun loadContentPositionTimeline(publication: ReaderPublication, activity: ReaderActivity) {
    val contentPositionTimelineResult = when (publication) {
        is EpubReaderPublication -> {
            val availableContentPositionTimelineUnits = publication.availableContentPositionTimelineUnits

            // Pages are preferred when the EPUB offers them, and character counts are the
            // fallback. For example, an EPUB without a PAGES unit gets Characters options.
            val options = if (availableContentPositionTimelineUnits.contains(ContentPositionTimelineUnit.PAGES)) {
                EpubContentPositionTimelineOptions.Pages()
            } else {
                EpubContentPositionTimelineOptions.Characters()
            }

            publication.createContentPositionTimeline(
                publication.spine,
                options,
            )
        }
        is PdfReaderPublication -> {
            publication.createContentPositionTimeline(
                publication.spine,
            )
        }
        else -> return
    }

    // Only a Success result reaches the activity, and any other result is ignored.
    if (contentPositionTimelineResult is TelnetroResult.Success) {
        activity.onCreateContentPositionTimelineCompleted(
            contentPositionTimeline = contentPositionTimelineResult.data,
        )
    }
}
