package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData

/** The media session of a TelnetroAudioPlayer: its commands, metadata and timeline sections. */
interface TelnetroMediaSession {
    var mediaCommands: TelnetroMediaCommands
    var metadata: TelnetroMediaSessionMetadata
    val timelineMode: MediaSessionTimelineMode
    val timelineSections: List<SyncMediaTimelineRangeData>
    val activeTimelineSection: SyncMediaTimelineRangeData?
    val nextTimelineSection: SyncMediaTimelineRangeData?
    val previousTimelineSection: SyncMediaTimelineRangeData?

    /** Sets how the timeline is divided into sections; fails if the section starts are unordered. */
    @Throws(TelnetroAudioPlayerException.UnorderedSectionStartPositions::class)
    fun setMediaSessionTimelineMode(mode: MediaSessionTimelineMode)

    fun addMediaSessionTimelineSectionChangedListener(listener: MediaSessionTimelineSectionChangedListener)
    fun removeMediaSessionTimelineSectionChangedListener(listener: MediaSessionTimelineSectionChangedListener)
}
