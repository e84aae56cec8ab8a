/*
 * Callbacks for a player's playback events. Every method has an empty default body, so an
 * implementation overrides only the events it needs.
 */
package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData

/** Listens for the playback events of a TelnetroAudioPlayer. */
interface OnMediaPlayerEventListener {
    fun onReady() {}
    fun onPlay() {}
    fun onPaused() {}
    fun onEndReached() {}
    fun onSeeking(event: SyncMediaEngineEventData) {}
    fun onSeeked(event: SyncMediaEngineEventData) {}
    fun onWaiting(event: SyncMediaWaitingEngineEventData) {}
    fun onError(event: SyncMediaErrorEngineEventData) {}
    /**
     * This is the only callback with two arguments: the new timeline position and an approximate
     * elapsed time in milliseconds.
     */
    fun onTimelinePositionChanged(timelinePosition: SyncMediaTimelinePositionData, approximateElapsedTimeMs: Int) {}
    fun onSegmentDurationChanged(event: SyncMediaSegmentDurationChangedEngineEventData) {}
}
