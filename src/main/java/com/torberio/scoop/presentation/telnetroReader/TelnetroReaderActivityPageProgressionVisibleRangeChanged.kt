package com.torberio.scoop.presentation.telnetroReader

import com.torberio.scoop.R
import com.telnetro.readingsystem.base.PageProgressionTimeline
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData

class TelnetroReaderActivityPageProgressionVisibleRangeChanged(
    private val activity: TelnetroReaderActivity,
    private val timeline: PageProgressionTimeline
) : (PageProgressionTimelinePositionData) -> Unit {
    // Track the current page and update the page label
    override fun invoke(pageProgressionTimelinePositionData: PageProgressionTimelinePositionData) {
        // currentPage is updated first, and the bookmark check below receives that new value.
        activity.currentPage = pageProgressionTimelinePositionData.pageIndex
        activity.checkBookmarksDatabase(activity.currentPage)
        activity.showWatermark()
        activity.sendPageViewForAnalytic()

        // pageIndex is zero-based, so the label adds one: index 0 of 120 pages shows page 1.
        activity.binding.tvPage.text = activity.getString(
            R.string.text_page,
            pageProgressionTimelinePositionData.pageIndex + 1,
            timeline.totalNumberOfPages
        )
    }
}
