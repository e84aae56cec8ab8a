package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData

/**
 * Event data for when the section displayed in the media session changes.
 *
 * @param oldSectionRange The old section, or `null`.
 * @param newSectionRange The current section, or `null`.
 */
data class MediaSessionTimelineSectionChangedEventData(val oldSectionRange: SyncMediaTimelineRangeData?, val newSectionRange: SyncMediaTimelineRangeData?)
