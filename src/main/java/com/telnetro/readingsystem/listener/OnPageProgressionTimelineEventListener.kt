package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.PageProgressionTimeline

/** Listens for the page progression timeline being recalculated and for its visible range changing. */
interface OnPageProgressionTimelineEventListener {
    fun onPageProgressionTimelineRecalculating(progress: Double) {}
    fun onPageProgressionTimelineRecalculated(timeline: PageProgressionTimeline) {}
    fun onPageProgressionTimelineVisibleRangeChanged(timeline: PageProgressionTimeline) {}
}
