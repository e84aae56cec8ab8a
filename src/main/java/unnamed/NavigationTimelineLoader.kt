/*
 * Loads a publication's navigation and stores its table of contents on the reader activity. After
 * a two-second pause, it computes a progress value for each entry from the timeline range of the
 * entry's locator. Progress is the entry's end offset as a percentage of the timeline length, plus
 * one, stored in a copy of the entry.
 */
package unnamed

import com.torberio.scoop.presentation.reader.ReaderActivity
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.ReaderPublication
import kotlinx.coroutines.delay

internal suspend fun loadNavigationTimeline(
    publication: ReaderPublication,
    activity: ReaderActivity
) {
    val result = publication.fetchPublicationNavigation()
    if (result is TelnetroResult.Success) {
        val publicationNavigation = result.data
        activity.tocItems = NavigationUtils.getTableOfContents(publicationNavigation)
        activity.publicationNavigation = publicationNavigation

        delay(2000)

        val items = activity.tocItems ?: return

        for (i in items.indices) {
            val item = items[i]
            var progress = 0.0
            // Without a timeline, every entry is skipped and keeps its progress.
            val prevContent = activity.contentPositionTimeline ?: continue
            val result = prevContent
                .fetchTimelineRange(
                    SimpleLocatorData(item.sourceUrl, item.locatorSelector)
                )
            if (result is TelnetroResult.Success) {
                val endOffset = result.data.end
                val contentPositionTimeline = activity.contentPositionTimeline
                val length = contentPositionTimeline?.length.orZero()
                // An end offset of 500 in a length of 2000 gives 25.0 + 1.0 = 26.0, stored as 26;
                // a zero length makes the quotient infinite, or NaN for offset 0, which toInt
                // turns into Int.MAX_VALUE or 0.
                progress = ((endOffset.toDouble() / length.toDouble() * 100.0) + 1.0)
                // The updated copy replaces the entry at the same index in the activity's list.
                activity.tocItems?.set(i, item.copy(progress = progress.toInt()))
            }
        }
    }
}
