/*
 * Calls createContentPositionTimeline on the given documents from a suspend context, passing the
 * callback through unchanged and returning that call's result.
 */
package unnamed

import com.telnetro.readingsystem.base.ReaderDocument

class ContentPositionTimelineJob(
    private val timelineProvider: PdfReaderPublicationImpl,
    private val documents: List<ReaderDocument>,
    private val callback: (Double) -> Unit,
) {
    internal suspend fun run() = timelineProvider.createContentPositionTimeline(documents, callback)
}
