package com.telnetro.readingsystem.audio

import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData

import unnamed.Experimental

/**
 * Provides the functionality to play audio.
 *
 * To create a `TelnetroAudioPlayer`, an `AudioTimeline` is required.
 *
 * @see [AudioTimeline]
 * @see [AudioPublication]
 * @see [AudioReadingSystemEngine.createAudioPlayer]
 */
interface TelnetroAudioPlayer {

    /**
     * The audio timeline which was provided during the creation.
     *
     * @see [AudioTimeline]
     */
    val audioTimeline: AudioTimeline

    /**
     * Indicates whether the current playback position is at the end of the timeline.
     * true if the playback is at the end, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val atEnd: Boolean

    /**
     * Indicates whether the current playback position is at the start of the timeline.
     * true if the playback is at the start, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val atStart: Boolean

    /**
     * Indicates whether the player is buffering.
     *
     * Returns true if the player is buffering, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val buffering: Boolean

    /**
     * Indicates whether this player is destroyed.
     * @see [destroy]
     */
    val destroyed: Boolean

    /**
     * Returns the [TelnetroMediaSession] for this audio player.
     */
    val mediaSession: TelnetroMediaSession

    /**
     * Indicates whether the player is currently paused.
     *
     * True if the player is paused, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val paused: Boolean

    /**
     * Indicates whether the timeline is ready for playback operations.
     *
     * True if the playback timeline is ready, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val ready: Boolean

    /**
     * Indicates whether the playback is currently seeking i.e. in progress of changing the playback position.
     * True if seeking is in progress, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val seeking: Boolean

    /**
     * Indicates the current position on the playback timeline.
     *
     * @see SyncMediaTimelinePositionData
     */
    val timelinePosition: SyncMediaTimelinePositionData

    /**
     * Indicates whether the reader view is waiting for this player to provide synchronization data.
     *
     * True if the reader view is currently awaiting synchronization, otherwise false.
     *
     * @return a [Boolean] value.
     */
    val waitingForReaderViewSynchronization: Boolean

    /**
     * Indicates the playback rate of the player.
     */
    var playbackRate: Double

    /**
     * The playback volume.
     */
    var volume: Double

    /**
     * The muted state of the playback state.
     */
    var muted: Boolean

    /**
     * Returns the approximate total playback duration of the playback
     * timeline in milliseconds.
     *
     * @return an [Int] value.
     */
    val totalDurationMs: Int

    /**
     * Returns the approximate duration of the already played part of the playback
     * timeline in milliseconds.
     *
     * @return an [Int] value.
     */
    val approximateElapsedTimeMs: Int

    /**
     * Destroys the audio player instance.
     *
     * The `destroyed` property can be checked to determine whether the player has been destroyed.
     */
    fun destroy()

    /**
     * Adds an event listener to receive callbacks for media player events.
     *
     * @param listener The listener to be added.
     */
    fun addOnMediaPlayerEventListener(listener: OnMediaPlayerEventListener)

    /**
     * Removes an event listener from receiving callbacks for media player events.
     *
     * @param listener The listener to be removed.
     */
    fun removeOnMediaPlayerEventListener(listener: OnMediaPlayerEventListener)

    /**
     * Starts or resumes playback from the current position on the timeline.
     */
    fun play()

    /**
     * Pauses playback at the current position on the timeline.
     */
    fun pause()

    /**
     * Seeks to the previous segment on the timeline.
     */
    fun seekToPreviousSegment()

    /**
     * Seeks to the next segment on the timeline.
     */
    fun seekToNextSegment()

    /**
     * Seeks to a specified approximate time within the playback timeline.
     *
     * @param timeInMs The approximate time in milliseconds to seek to.
     */
    fun seekToApproximateTimeMs(timeInMs: Int)

    /**
     * Seeks to a specific [SyncMediaTimelinePositionData] in the timeline.
     *
     * @param position The [SyncMediaTimelinePositionData] representing the target position.
     */
    fun seekToTimelinePosition(position: SyncMediaTimelinePositionData)

    /**
     * Sets the media commands for the media session.
     *
     * @param mediaCommands The [TelnetroMediaCommands] to be used for the media session.
     */
    @Experimental
    fun setMediaCommands(mediaCommands: TelnetroMediaCommands)

    /**
     * Sets the media session metadata.
     *
     * @param mediaSessionMetadata The [TelnetroMediaSessionMetadata] to be set.
     */
    @Experimental
    fun setMediaSessionMetadata(mediaSessionMetadata: TelnetroMediaSessionMetadata)

    /**
     * Reloads this player.
     */
    suspend fun reload()
}
