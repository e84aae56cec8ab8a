/*
 * Keeps the reader screen in step with the visible page range. Each range change stores the
 * timeline on the activity and derives a one-based current page and the total, writing both into
 * view model state and activity fields. It also updates the smart-pin position when location info
 * exists, persists progress when tracking is on, and refreshes the page label, watermark and
 * page-view analytics. The recalculation callbacks do nothing.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.presentation.reader.ReaderActivity
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.listener.OnPageProgressionTimelineEventListener
import kotlinx.coroutines.launch
import java.text.NumberFormat
import kotlin.math.roundToInt

class PageProgressionListener(val activity: ReaderActivity) : OnPageProgressionTimelineEventListener {

    override fun onPageProgressionTimelineVisibleRangeChanged(
        timeline: PageProgressionTimeline,
    ) {
        activity.publication = timeline
        // The end of the visible range sets the page, so a range ending at index 5 reports page 6.
        val currentPage = timeline.visibleTimelineRange.end.pageIndex + 1
        val totalPages = timeline.totalNumberOfPages
        activity.coreViewModel.currentPageState.value = currentPage
        activity.coreViewModel.totalPagesState.value = totalPages
        activity.currentPage = currentPage
        activity.totalPages = totalPages

        if (activity.getLocationInfo() != null) {
            (activity.smartPinViewModel.value as ReaderSmartPinViewModel).readingPosition.value =
                ReaderSmartPinViewModel.ReadingPosition(currentPage, totalPages)
        }

        if (activity.coreViewModel.isProgressTrackingEnabled) {
            val model = activity.coreViewModel
            // EPUB progress is stored as a rounded percentage, so page 3 of 12 gives 25; other
            // formats store the page number itself.
            val page = if (activity.coreViewModel.isEpub()) (currentPage.toDouble() / totalPages * 100.0).roundToInt() else currentPage
            model.viewModelScope.launch(model.dispatcher) {
                model.persistCurrentPage(
                    page,
                    totalPages,
                    currentPage
                )
            }
        }

        activity.binding.tvCurrentPage.text = if (activity.coreViewModel.isEpub()) {
            var format = NumberFormat.getPercentInstance()
            // The label shows the same ratio as a locale-formatted percentage.
            format.format(currentPage.toDouble() / totalPages.toDouble())
        } else {
            activity.getString(StringResources.text_reader_page_value, currentPage)
        }

        activity.showWatermark()
        activity.sendPageViewAnalytics()
    }

    override fun onPageProgressionTimelineRecalculating(progress: Double) {
        // No implementation needed
    }

    override fun onPageProgressionTimelineRecalculated(timeline: PageProgressionTimeline) {
        // No implementation needed
    }
}
