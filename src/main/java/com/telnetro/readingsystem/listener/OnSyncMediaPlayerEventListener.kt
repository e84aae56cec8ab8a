/*
 * Receives a sync media player's events; every method has an empty default body, so a listener
 * overrides only what it needs.
 */
package com.telnetro.readingsystem.listener

import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.telnetro.readingsystem.base.SyncMediaErrorEngineEventData
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationStateData
import com.telnetro.readingsystem.base.SyncMediaSegmentActiveEngineEventData
import com.telnetro.readingsystem.base.SyncMediaSegmentDurationChangedEngineEventData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaWaitingEngineEventData

/** Listens for the playback events of a sync media player. */
interface OnSyncMediaPlayerEventListener {
    /**
     * These first four callbacks carry no data, so they signal a state change alone.
     */
    fun onReady() {}
    fun onPlay() {}
    fun onPaused() {}
    fun onEndReached() {}
    /**
     * Seeking, seeked and segment finished share SyncMediaEngineEventData, so only the method
     * called tells these phases apart.
     */
    fun onSeeking(event: SyncMediaEngineEventData) {}
    fun onSeeked(event: SyncMediaEngineEventData) {}
    fun onWaiting(event: SyncMediaWaitingEngineEventData) {}
    fun onError(event: SyncMediaErrorEngineEventData) {}
    /**
     * The only callback here with two plain arguments: the position data and an approximate
     * elapsed time in milliseconds as an Int.
     */
    fun onTimelinePositionChanged(timelinePositionData: SyncMediaTimelinePositionData, approximateElapsedTimeMs: Int) {}
    fun onSegmentDurationChanged(event: SyncMediaSegmentDurationChangedEngineEventData) {}
    fun onSegmentActive(event: SyncMediaSegmentActiveEngineEventData) {}
    fun onSegmentFinished(event: SyncMediaEngineEventData) {}
    fun onReaderViewSynchronizationStateChanged(state: SyncMediaReaderViewSynchronizationStateData) {}
}
