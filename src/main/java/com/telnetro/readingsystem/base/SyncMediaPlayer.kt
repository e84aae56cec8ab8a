package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.listener.OnSyncMediaPlayerEventListener
import com.telnetro.readingsystem.listener.OnSyncMediaRangeEventListener
import unnamed.Experimental

/**
 * The SyncMediaPlayer is responsible for handling synchronized audio playback as well as synchronizing audio playback position and reader view position.
 */
public interface SyncMediaPlayer {
    /**
     * Contains the combined timeline that spans all sync media.
     */
    public val timeline: SyncMediaTimeline

    /**
     * Returns the value of `true` if the media player is currently waiting for external media
     * object renderers to be ready.
     */
    public val waitingForMediaObjectRenderers: Boolean

    /**
     * Returns `true` if the [SyncMediaPlayer] is ready to perform playback functionality.
     */
    public val ready: Boolean

    /**
     * Returns `true` if playback is currently paused.
     */
    public val paused: Boolean

    /**
     * Returns `true` if audio is currently being played.
     */
    @Experimental
    public val playing: Boolean

    /**
     * Returns `true` if the position of the reader and the media player is currently being
     * synchronized.
     */
    public val waitingForViewSynchronization: Boolean

    /**
     * Returns the value of `true` if playback is currently at the start of the timeline.
     */
    public val atStart: Boolean

    /**
     * Returns the value of `true` if playback is currently at the end of the timeline.
     */
    public val atEnd: Boolean

    /**
     * Returns `true` if the player is currently seeking.
     */
    public val seeking: Boolean

    /**
     * Returns `true` if this [SyncMediaPlayer] has been destroyed.
     */
    public val destroyed: Boolean

    /**
     * If `true`, all audio is muted.
     */
    public var muted: Boolean

    /**
     * The playback rate (or `speed`) of the audio.
     *
     * For example, a value of `1.0` plays audio at normal playback speed, while a value of
     * `2.0` plays the audio at two times the normal playback speed.
     */
    public var playbackRate: Double

    /**
     * The volume of the audio, between `0` and `1`.
     */
    public var volume: Double

    /**
     * Contains the estimated elapsed time of the current playback position from the start of the
     * timeline in milliseconds.
     */
    public val approximateElapsedTimeMs: Int

    /**
     * Contains the estimated elapsed time of the current playback position from the start of the
     * timeline in seconds.
     */
    @Experimental
    public val approximateElapsedTime: Int

    /**
     * Contains the timeline position representing the current time position of the player.
     */
    public val timelinePosition: SyncMediaTimelinePositionData

    /**
     * The current playback range if the player has one defined, otherwise `null`.
     *
     * @see setPlaybackRange
     */
    public val playbackRange: SyncMediaPlaybackRangeData?

    /**
     * Sets a new playback range.
     *
     * @param range The timeline range that playback should be restricted to.
     * @param options Options that controls the behavior of the playback range.
     *
     * @see removePlaybackRange
     */
    public fun setPlaybackRange(
        range: SyncMediaTimelineRangeData,
        options: SyncMediaPlaybackRangeOptions = SyncMediaPlaybackRangeOptions(),
    ): TelnetroResult<SyncMediaPlaybackRangeData>

    /**
     * Removes the range set by setPlaybackRange. After this, playbackRange reports `null` because
     * no range is defined. Whether playback pauses at this point follows the pauseOnRangeRemoved
     * option given with that range. Its default is `false`, so by default playback keeps going
     * past the old range bounds. Calling this when no range is set has no range to act on.
     */
    public fun removePlaybackRange()

    /**
     * Controls the behavior of the media player's reader view synchronization.
     */
    public var readerViewSynchronizationWaitBehavior: SyncMediaReaderViewSynchronizationWaitBehavior

    /**
     * Controls behavior options for automatic reader view synchronization.
     */
    public var managedReaderViewSynchronizationOptions: SyncMediaManagedReaderViewSynchronizationOptions

    /**
     * Attempts to synchronize the reader view with the playback position.
     *
     * @param method The method through which the view synchronization should attempt to synchronize
     * the view.
     * @param timelinePosition The timeline position that should be used to navigate the
     * reader view using this attempt.
     * @param locator The locator that should be used to navigate the reader view using this
     * attempt.
     */
    public fun attemptReaderViewSynchronization(
        method: SyncMediaReaderViewSynchronizationMethod,
        timelinePosition: SyncMediaTimelinePositionData? = null,
        locator: SimpleLocatorData? = null,
    )

    /**
     * Seeks to the start of the next timeline segment relative to the current segment.
     */
    public fun seekToNextSegment(snapToVisiblePagesBoundary: Boolean = false)

    /**
     * Seeks to the start of the previous timeline segment relative to the current segment.
     */
    public fun seekToPreviousSegment(snapToVisiblePagesBoundary: Boolean = false)

    /**
     * Seeks to the given approximate time in milliseconds.
     *
     * @param timeInMs The approximate time to seek to in milliseconds.
     *
     * @see approximateElapsedTimeMs
     */
    public fun seekToApproximateTimeMs(timeInMs: Int)

    /**
     * Controls the timeline position that the player should seek to.
     *
     * @param position The timeline position to seek to.
     */
    public fun seekToTimelinePosition(position: SyncMediaTimelinePositionData)

    /**
     * Starts or continues playback.
     */
    public fun play()

    /**
     * Pauses playback.
     */
    public fun pause()

    /**
     * Adds an [OnSyncMediaPlayerEventListener] to the player.
     *
     * @param listener An [OnSyncMediaPlayerEventListener] to be added.
     */
    public fun addOnSyncMediaPlayerEventListener(listener: OnSyncMediaPlayerEventListener)

    /**
     * Removes an [OnSyncMediaPlayerEventListener] from the player.
     *
     * @param listener An [OnSyncMediaPlayerEventListener] to be removed.
     */
    public fun removeOnSyncMediaPlayerEventListener(listener: OnSyncMediaPlayerEventListener)

    /**
     * Adds an [OnSyncMediaRangeEventListener] to the player.
     *
     * @param listener An [OnSyncMediaRangeEventListener] to be added.
     */
    public fun addOnSyncMediaRangeEventListener(listener: OnSyncMediaRangeEventListener)

    /**
     * Removes an [OnSyncMediaRangeEventListener] from the player.
     *
     * @param listener An [OnSyncMediaRangeEventListener] to be removed.
     */
    public fun removeOnSyncMediaRangeEventListener(listener: OnSyncMediaRangeEventListener)
}
