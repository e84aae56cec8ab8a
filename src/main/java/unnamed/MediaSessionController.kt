/*
 * Connects a platform media session to an audio player wrapper. Session callbacks, media button
 * events and custom string commands are routed to play, pause, seek and skip helpers: most go
 * through the shared playback delegate, and some act directly on the PlaybackController built
 * during prepare. Configuration lives in companion fields that must be set before a
 * prepare-from-URI call. prepareFromUri releases the previous player, builds a new one whose event
 * forwarders point back at this controller, and caches metadata and a timeline strategy. Player
 * events return through PlayerEventForwarder to the delegate's audio manager and into
 * updateSectionRange, while updateSession publishes metadata, playback state and allowed actions
 * and redraws the notification only when those values change or a refresh is forced.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.util.Log
import android.view.KeyEvent
import com.telnetro.core.io.ResourceProvider
import com.telnetro.nativebridge.message.readingsystemengine.SyncMediaDurationChangeData
import com.telnetro.readingsystem.audio.TelnetroMediaCommands
import com.telnetro.readingsystem.audio.TelnetroMediaSessionMetadata
import com.telnetro.readingsystem.audio.MediaSessionTimelineMode
import com.telnetro.readingsystem.audio.MediaSessionTimelineSectionChangedEventData
import com.telnetro.readingsystem.audio.MediaSessionTimelineSectionChangedListener
import com.telnetro.readingsystem.audio.commands.SeekCommand
import com.telnetro.readingsystem.audio.commands.SkipCommand
import com.telnetro.readingsystem.audio.service.StopAndClearFunction
import com.telnetro.readingsystem.base.SyncMediaPlayerErrorType
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the player, timeline, section range and strategy from the most recent prepare; every
 * callback reads this mutable state, so a call that arrives before a successful prepare finds null
 * and does nothing.
 */
internal class MediaSessionController(
    private val context: Context,
    private val mediaSession: MediaSessionCompat,
    private val notificationManager: MediaNotificationBuilder,
    private val serviceCallbacks: StopAndClearFunction,
) {
    /**
     * Shared by every instance and read at call time, not captured at construction, so changing
     * them affects the next prepare or command.
     */
    companion object {
        /**
         * Builds a SegmentPosition from the player's s0() and H0() values; both fall back to 0
         * with no player, so a released player reports position (0, 0).
         */
        private fun segmentPositionOf(exoPlayer: androidx.media3.exoplayer.a?): SegmentPosition {
            return SegmentPosition(exoPlayer?.s0() ?: 0, exoPlayer?.H0()?.toInt() ?: 0)
        }

        var resourceProvider: ResourceProvider? = null
        var transportCallbacks: PlaybackDelegate? = null
        /**
         * Copied into the instance timeline on each prepare; later reassignment does not affect
         * the current player until the next prepare.
         */
        var timelineProvider: PinRequest? = null
        var sessionMetadata: TelnetroMediaSessionMetadata? = null
        /**
         * Read on every prepare and forced update to pick the strategy, and read directly by
         * skipBackward and updateSectionRange for section start positions.
         */
        var timelineMode: MediaSessionTimelineMode? = null
        var commands: TelnetroMediaCommands? = null
    }

    /**
     * Assigned only in prepareFromUri; release nulls its exoPlayer but keeps this reference.
     */
    private var player: PlaybackController? = null
    private var mediaMetadata: MediaMetadataCompat? = null
    private var timeline: PinRequest? = null
    /**
     * Half-open [start, end) range used by updateSectionRange; null means the next position update
     * always recomputes it.
     */
    private var currentRange: SyncMediaTimelineRangeData? = null
    /**
     * Chooses how positions, durations and seek targets are mapped; it starts as the full-timeline
     * variant until a prepare or forced update picks one from timelineMode.
     */
    private var timelineStrategy: TimelineStrategy = FullTimelineStrategy()
    /**
     * The last values pushed to the notification; null makes the next updateSession redraw,
     * because any new NotificationData differs from null.
     */
    private var lastState: NotificationData? = null

    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the constructor has to
     * run on a thread that has one.
     */
    init {
        mediaSession.a.d(
            MediaSessionCallback(), Handler()
        )
    }

    /**
     * Does nothing unless transportCallbacks is a PlaybackCallbacksAdapter; the same rule holds
     * for pause and seekTo.
     */
    private fun play() {
        (transportCallbacks as? PlaybackCallbacksAdapter)?.play()
    }

    private fun pause() {
        (transportCallbacks as? PlaybackCallbacksAdapter)?.pause()
    }

    /**
     * paused is true for the session's prepare callback and false for play-from-URI; it is handed
     * unchanged to the new PlaybackController.
     */
    private fun prepareFromUri(
        uri: Uri,
        paused: Boolean,
    ) {
        lastState = null
        // Runs before URI validation, so even an invalid URI tears down the previous player and
        // clears the section range.
        release()

        // Only the scheme and authority are checked; the path and query are not read, and the
        // player is built from the companion configuration.
        if (uri.scheme == "app" && uri.authority == "telnetro.com") {
            mediaSession.a.a.setSessionActivity(sessionMetadata?.mediaSessionPendingIntent)

            // Missing configuration returns silently after release; timeline is already replaced
            // before resourceProvider and transportCallbacks are checked, so it can change while
            // no new player is built.
            val newTimeline = timelineProvider ?: return
            timeline = newTimeline
            val provider = resourceProvider ?: return
            val callbacks = transportCallbacks ?: return

            // The forwarder wraps the shared delegate, and the state updater and error handler
            // hold this controller, so player events come back here.
            player = PlaybackController(
                context,
                newTimeline,
                provider,
                paused,
                PlayerEventForwarder(callbacks),
                MediaSessionStateUpdater(this),
                MediaSessionErrorHandler(this)
            )

            // sessionMetadata is a precondition here: the non-null assertions throw if it was not
            // set before prepare.
            mediaMetadata = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, sessionMetadata!!.title)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, sessionMetadata!!.artist)
                putBitmap(MediaMetadataCompat.METADATA_KEY_ART, sessionMetadata!!.artwork)
            }.build()
            // A null mode falls back to the full-timeline strategy, as does the forced path in
            // updateSession.
            timelineStrategy = when (timelineMode) {
                is MediaSessionTimelineMode.FullTimeline -> FullTimelineStrategy()
                is MediaSessionTimelineMode.Sections -> SectionTimelineStrategy()
                null -> FullTimelineStrategy()
            }

            // The notification is shown only when both sessionMetadata and commands are set; its
            // playing flag is false when the delegate is not an adapter.
            sessionMetadata?.let { m ->
                commands?.let { c ->
                    notificationManager.showNotification(
                        (transportCallbacks as? PlaybackCallbacksAdapter)?.isPlaying
                            ?: false, m, c
                    )
                }
            }
        } else {
            Log.e(
                "TelnetroReaderFramework", "Unable to prepare from URI: URI $uri is invalid"
            )
        }
    }

    private fun seekTo(timelinePosition: SyncMediaTimelinePositionData) {
        (transportCallbacks as? PlaybackCallbacksAdapter)?.seekTo(timelinePosition)
    }

    /**
     * Takes the timeline index of the current segment position, adds the offset, clamps the sum
     * with clampIndex and converts it back to a timeline position before seeking; nothing happens
     * without a player or timeline.
     */
    private fun seekBy(offsetMs: Int) {
        player
            ?.let { p ->
                timeline?.let { t ->
                    val current = t.indexOf(segmentPositionOf(p.exoPlayer))
                    val clamped = t.clampIndex(current + offsetMs)
                    seekTo(t.toTimelinePosition(clamped))
                }
            }
    }

    private fun skipForward() {
        // A null skip command matches no branch, so the action is ignored.
        when (val cmd = commands?.skipForwardCommand) {
            is SkipCommand.Seek -> {
                seekBy(cmd.durationMs)
            }

            is SkipCommand.SkipSegment -> {
                (transportCallbacks as? PlaybackCallbacksAdapter)?.audioPlaybackManager?.audioPlayerDelegate?.seekToNextSegment()
            }

            is SkipCommand.SkipSection -> {
                // Needs a timeline and an adapter; the target comes from the strategy's
                // nextSectionStart relative to currentRange.
                timeline?.let { t ->
                    (transportCallbacks as? PlaybackCallbacksAdapter)?.let { state ->
                        seekTo(
                            timelineStrategy.nextSectionStart(
                                currentRange,
                                t
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Mirrors skipForward with a negated seek duration, but the section branch reads section start
     * positions from timelineMode instead of the timeline.
     */
    private fun skipBackward() {
        when (val cmd = commands?.skipBackwardCommand) {
            is SkipCommand.Seek -> {
                seekBy(-cmd.durationMs)
            }

            is SkipCommand.SkipSegment -> {
                (transportCallbacks as? PlaybackCallbacksAdapter)?.audioPlaybackManager?.audioPlayerDelegate?.seekToPreviousSegment()
            }

            is SkipCommand.SkipSection -> {
                timelineMode?.let { mode ->
                    (transportCallbacks as? PlaybackCallbacksAdapter)?.let { state ->
                        seekTo(
                            timelineStrategy.previousSectionStart(
                                currentRange,
                                mode.sectionStartPositions
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the rewind command is SeekCommand.Enabled; media-previous handling
     * uses false to fall back to skipBackward.
     */
    private fun rewind(): Boolean {
        return (commands?.rewindCommand as? SeekCommand.Enabled)?.let { config ->
            seekBy(-config.durationMs)
            true
        } ?: false
    }

    /**
     * Same contract as rewind: true only for an enabled fast-forward command, which lets
     * media-next fall back to skipForward.
     */
    private fun fastForward(): Boolean {
        return (commands?.fastForwardCommand as? SeekCommand.Enabled)?.let { config ->
            seekBy(config.durationMs)
            true
        } ?: false
    }


    /**
     * The comments on each override give the session callback it implements; each forwards to the
     * controller helpers or acts on the player directly.
     */
    inner class MediaSessionCallback : MediaSessionCompat.a() {
        // Prepare from URI
        override fun h(uri: Uri?) {
            uri?.let { this@MediaSessionController.prepareFromUri(it, true) }
        }

        // Play from URI
        override fun i(uri: Uri?) {
            uri?.let { this@MediaSessionController.prepareFromUri(it, false) }
        }

        // Custom command
        override fun b(
            params: Bundle?,
            command: String,
        ) {
            // Every custom command is ignored until both a player and a timeline exist, including
            // the stop-and-clear command.
            player?.let { player ->
                val playerTimeline = player.timeline
                val frameworkInterface = player.eventForwarder
                timeline?.let { t ->
                    when (command) {
                        "COMMAND_FORCE_UPDATE_TELNETRO_MEDIA_SESSION" -> updateSession(true)
                        "COM_TELNETRO_COMMAND_STOP_AND_CLEAR" -> serviceCallbacks.invoke()
                        "COM_TELNETRO_COMMAND_PERFORM_PAUSE" -> player.setPaused(true)
                        "COM_TELNETRO_COMMAND_SET_PLAYBACK_RATE" -> params?.getDouble("COM_TELNETRO_COMMAND_PARAM_PLAYBACK_RATE")
                            ?.let { playbackRate ->
                                player.exoPlayer?.e(playbackRate.toFloat())
                            }

                        "COM_TELNETRO_COMMAND_SET_VOLUME_VALUE" -> params?.getFloat("COM_TELNETRO_COMMAND_PARAM_VOLUME_VALUE")
                            ?.let { volumeValue ->
                                player.exoPlayer?.j0(volumeValue)
                            }

                        "COM_TELNETRO_COMMAND_PERFORM_PLAY" -> {
                            // When not connected, play is not invoked directly: suppressPlay is
                            // set and audio focus is requested instead.
                            if (player.connected) {
                                player.onPlayRequested.invoke()
                            } else {
                                player.suppressPlay = true
                                player.audioFocusHelper.requestAudioFocus()
                            }
                        }

                        "COM_TELNETRO_COMMAND_SEEK_TO_TIMELINE_POSITION" -> params?.let { p ->
                            val targetIndex =
                                p.getInt("COM_TELNETRO_COMMAND_PARAM_ORIGINAL_SEGMENT_INDEX")
                            // Bundle.getInt returns 0 and getBoolean returns false for missing
                            // keys, so a bare bundle seeks to index 0, offset 0 without pausing.
                            val targetOffset =
                                p.getInt("COM_TELNETRO_COMMAND_PARAM_ORIGINAL_SEGMENT_OFFSET_MS")
                            val start = p.getBoolean("COM_TELNETRO_COMMAND_PARAM_PAUSE_ON_SEEK")
                            val id = p.getInt("COM_TELNETRO_COMMAND_PARAM_SEEK_STATE_ID")

                            // Stored first so that every seek-state and position update sent below
                            // carries this id.
                            player.seekStateId = id
                            if (start) { // when the seek starts, pause playback if requested
                                player.setPaused(true)
                            }

                            var timelinePosition = t.toSegmentPosition(
                                SyncMediaTimelinePositionData(
                                    targetIndex, targetOffset
                                )
                            )

                            player.exoPlayer?.run {
                                // A negative segment index leaves the block before any seek-state
                                // or position update is sent.
                                if (timelinePosition.segmentIndex < 0) return@run

                                // The end position is exactly one past the last segment with
                                // offset 0; it skips clamping and is treated as playback reaching
                                // the end.
                                val isEnd =
                                    timelinePosition == SegmentPosition(playerTimeline.segments.size, 0)
                                if (!isEnd) { // clamp seek in the expected range
                                    val segmentOffset = timelinePosition.offsetMs
                                    // The offset limit comes from the segment's remainingDuration
                                    // only when it is FixedLength; a missing segment gives
                                    // FixedLength(0), and any other kind gives null, so maxOffset
                                    // becomes 0.
                                    val fixedLength = (playerTimeline.segments.getOrNull(timelinePosition.segmentIndex)
                                        ?.remainingDuration
                                        ?: TimelineSection.FixedLength(0)) as? TimelineSection.FixedLength
                                    val maxOffset = fixedLength?.lengthMs?.coerceAtLeast(0) ?: 0
                                    // Example: with FixedLength(30000), an offset of 45000 becomes
                                    // 30000 and -5 becomes 0; with a non-fixed segment every
                                    // offset becomes 0.
                                    timelinePosition = SegmentPosition(
                                        timelinePosition.segmentIndex,
                                        segmentOffset.coerceIn(0, segmentOffset.coerceIn(0, maxOffset))
                                    )
                                }

                                val clampedTargetOffset = timelinePosition.offsetMs
                                // The seeking flag makes setSeekState(true) go out once per seek
                                // sequence, even when several seek commands arrive before it is
                                // cleared.
                                if (!player.seeking) {
                                    player.seeking = true
                                    frameworkInterface.setSeekState(player.seekStateId, true)
                                }
                                val seekPosition = playerTimeline.toTimelinePosition(timelinePosition
                                )
                                // The target position and its timeline index are reported before
                                // the player is moved, so listeners see the clamped target at
                                // once.
                                frameworkInterface.onPositionUpdate(
                                    seekPosition,
                                    playerTimeline.indexOf(timelinePosition),
                                    player.seekStateId,
                                    player.currentId()
                                )
                                frameworkInterface.seekToPosition(seekPosition)
                                // connected is set to isEnd and the change is reported through
                                // setPlaying; reaching the end also pauses the player.
                                if (player.connected != isEnd) { // send play state update when it changes
                                    player.connected = isEnd
                                    frameworkInterface.setPlaying(isEnd)
                                    if (isEnd) {
                                        player.setPaused(true)
                                    }
                                }

                                // When s0() already equals the target segment, H0() is compared
                                // with the target. Example: H0() 5050 vs target 5000 gives a
                                // difference of 50, so R0 is not called and the seek state is
                                // cleared; a target of 5200 gives 150, so R0 is called.
                                if (s0() == timelinePosition.segmentIndex) {
                                    val l = H0()
                                    val targetMs = clampedTargetOffset.toLong()
                                    val diff = kotlin.math.abs(l - targetMs)
                                    if (diff > 100L) { // Only seek the player when the offset differs noticeably
                                        R0(s0(), false, targetMs)
                                    } else {
                                        if (player.seeking) {
                                            player.seeking = false
                                            frameworkInterface.setSeekState(
                                                player.seekStateId, false
                                            )
                                        }
                                    }
                                } else {
                                    // A different segment always calls R0 with the segment index
                                    // and clamped offset, and seeking stays true in this branch.
                                    R0(
                                        timelinePosition.segmentIndex, false, clampedTargetOffset.toLong()
                                    )
                                }
                            }
                        }

                        "COM_TELNETRO_COMMAND_SET_INITIAL_SEEK_STATE_ID" -> {
                            // A missing key stores 0 as the seek state id.
                            params
                                ?.let { p ->
                                    player.seekStateId =
                                        p.getInt("COM_TELNETRO_COMMAND_PARAM_SEEK_STATE_ID")
                                }
                        }

                        else -> {}
                    }
                }
            }
        }

        // Custom action
        override fun c(action: String?) {
            // The Boolean results of rewind and fastForward are discarded; unknown actions are
            // ignored.
            when (action) {
                "CUSTOM_ACTION_REWIND" -> this@MediaSessionController.rewind()
                "CUSTOM_ACTION_FAST_FORWARD" -> this@MediaSessionController.fastForward()
            }
        }

        // Skip to previous
        override fun m() {
            this@MediaSessionController.skipBackward()
        }

        // Rewind
        override fun j() {
            this@MediaSessionController.rewind()
        }

        // Stop
        override fun n() {
            // Stop only pauses; the player is not released and audio focus is kept.
            player?.setPaused(true)
        }

        // Seek to
        override fun k(pos: Long) {
            // pos is narrowed with toInt, so values above Int.MAX_VALUE wrap; the strategy maps
            // the offset relative to currentRange onto the timeline.
            timeline?.let { timeline ->
                seekTo(
                    timelineStrategy.positionForOffset(
                        pos.toInt(),
                        currentRange,
                        timeline,
                    )
                )
            }
        }

        // Fast forward
        override fun d() {
            this@MediaSessionController.fastForward()
        }

        // Play
        override fun g() {
            this@MediaSessionController.play()
        }

        // Skip to next
        override fun l() {
            this@MediaSessionController.skipForward()
        }

        // Pause
        override fun f() {
            this@MediaSessionController.pause()
        }

        // Media button event
        override fun e(intent: Intent?): Boolean {
            // Returning false for a null intent, a missing key event or any non-down action leaves
            // those events unhandled, so key-up events are not consumed here.
            if (intent == null) return false
            val event = intent.getParcelableExtra<KeyEvent>(Intent.EXTRA_KEY_EVENT) ?: return false
            if (event.action != KeyEvent.ACTION_DOWN) return false

            return when (event.keyCode) {
                KeyEvent.KEYCODE_MEDIA_PLAY -> {
                    play(); true
                }
                KeyEvent.KEYCODE_MEDIA_PAUSE -> {
                    pause(); true
                }
                KeyEvent.KEYCODE_MEDIA_SKIP_FORWARD -> {
                    skipForward()
                    true
                }
                KeyEvent.KEYCODE_MEDIA_SKIP_BACKWARD -> {
                    skipBackward()
                    true
                }
                // Without an adapter isPlaying reads as not playing, so the toggle always calls
                // play.
                KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE -> {
                    val state = transportCallbacks as? PlaybackCallbacksAdapter
                    if (state?.isPlaying == true) pause() else play()
                    true
                }
                // Stop is reported as handled but takes no action.
                KeyEvent.KEYCODE_MEDIA_STOP -> true
                // Next prefers fast forward when it is enabled and otherwise skips forward;
                // previous mirrors this with rewind and skipBackward.
                KeyEvent.KEYCODE_MEDIA_NEXT -> {
                    if (!fastForward()) skipForward()
                    true
                }
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                    if (!rewind()) skipBackward()
                    true
                }
                KeyEvent.KEYCODE_MEDIA_REWIND -> {
                    rewind()
                    true
                }
                KeyEvent.KEYCODE_MEDIA_FAST_FORWARD -> {
                    fastForward()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Recomputes the range only when the position leaves [start, end). Example: a position equal
     * to currentRange.end compares as >= 0 and triggers recomputation, while one equal to start
     * does not.
     */
    private fun updateSectionRange(timelinePosition: SyncMediaTimelinePositionData) {
        val timeline = timeline ?: return

        // Update the visible range whenever we move forwards or backwards outside of the previous section
        if (currentRange == null || compareTimelinePositions(
                timelinePosition,
                currentRange!!.start
            ) < 0 || compareTimelinePositions(timelinePosition, currentRange!!.end) >= 0
        ) {
            // The strategy resolves the range from the segment position, the section starts (empty
            // without a mode) and the timeline.
            val updatedRange = timelineStrategy.resolveRange(
                timeline.toSegmentPosition(timelinePosition),
                timelineMode?.sectionStartPositions ?: emptyList(),
                timeline
            )


            // If the current range is unchanged, quit here
            if (updatedRange == currentRange) {
                // Equal ranges end the call here, so listeners are never told of a change that did
                // not happen.
                return
            }

            // The previous range is kept so the event carries both old and new; after release the
            // old value is null.
            val oldRange = currentRange
            currentRange = updatedRange

            // Trigger callback
            (transportCallbacks as? PlaybackCallbacksAdapter)?.let { state ->
                val manager = state.audioPlaybackManager
                // The manager's range is updated before listeners run, so a listener reading
                // currentSectionRange sees the new value.
                manager.currentSectionRange = updatedRange
                for (listener: MediaSessionTimelineSectionChangedListener in manager.sectionChangedListeners) {
                    listener.onMediaSessionTimelineSectionChanged(
                        MediaSessionTimelineSectionChangedEventData(oldRange, updatedRange)
                    )
                }
            }
        }
    }

    /**
     * force rebuilds the metadata and strategy from the companion fields and re-checks the section
     * range; both paths then publish metadata, state and actions.
     */
    private fun updateSession(force: Boolean) {
        val player = player ?: return
        val timeline = timeline ?: return
        val callbacks = transportCallbacks as? PlaybackCallbacksAdapter
        val isPlaying = callbacks?.isPlaying ?: false
        // Only playing or paused is published, based on the delegate's isPlaying; no buffering or
        // stopped state is sent.
        val playbackState = if (isPlaying) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED

        if (force) {
            mediaMetadata = MediaMetadataCompat.Builder().apply {
                putString(MediaMetadataCompat.METADATA_KEY_TITLE, sessionMetadata!!.title)
                putString(MediaMetadataCompat.METADATA_KEY_ARTIST, sessionMetadata!!.artist)
                putBitmap(MediaMetadataCompat.METADATA_KEY_ART, sessionMetadata!!.artwork)
            }.build()

            timelineStrategy = when (timelineMode) {
                is MediaSessionTimelineMode.FullTimeline -> FullTimelineStrategy()
                is MediaSessionTimelineMode.Sections -> SectionTimelineStrategy()
                null -> FullTimelineStrategy()
            }

            // The range is still recomputed only if the current position lies outside it, so a
            // strategy change alone keeps the old range while the position stays inside.
            updateSectionRange(timeline.toTimelinePosition(segmentPositionOf(player.exoPlayer)))
        }

        val segmentPosition = segmentPositionOf(player.exoPlayer)
        val timelineMode = timelineMode
        // Position and duration both come from the active strategy, so switching modes changes
        // what the session reports without changing the player.
        val position = timelineStrategy.currentPositionMs(
            segmentPosition,
            timelineMode?.sectionStartPositions ?: emptyList(),
            timeline
        )
        val duration = timelineStrategy.totalDurationMs(
            segmentPosition,
            timelineMode?.sectionStartPositions ?: emptyList(),
            timeline
        )

        // A copy of the cached metadata gets the duration added on each update; the cached builder
        // result itself is left unchanged.
        mediaSession.setMetadata(
            MediaMetadataCompat.Builder(mediaMetadata).apply {
                putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
            }.build()
        )

        val seekEnabled = commands?.seekBarEnabled ?: false
        // Stop, pause, play and play-pause are always advertised; the optional actions below
        // depend on the command configuration.
        var availableActions = PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PLAY_PAUSE

        if (seekEnabled) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_SEEK_TO
        }

        if (commands?.fastForwardCommand is SeekCommand.Enabled) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_FAST_FORWARD
        }

        if (commands?.rewindCommand is SeekCommand.Enabled) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_REWIND
        }

        // Any of the three skip variants enables next; a null command leaves it disabled, and
        // skip-to-previous follows the same rule.
        if (commands?.skipForwardCommand is SkipCommand.Seek || commands?.skipForwardCommand is SkipCommand.SkipSection || commands?.skipForwardCommand is SkipCommand.SkipSegment) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }

        if (commands?.skipBackwardCommand is SkipCommand.Seek || commands?.skipBackwardCommand is SkipCommand.SkipSection || commands?.skipBackwardCommand is SkipCommand.SkipSegment) {
            availableActions = availableActions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }

        // Falls back to speed 0 without a player; the speed is read from the player's b() result.
        val playbackSpeed = player.exoPlayer?.b()?.speed ?: 0f

        val builder = PlaybackStateCompat.Builder().apply {
            setActions(availableActions)

            // Custom action ids match the strings handled in the custom action callback, and they
            // are added only for enabled commands.
            commands?.rewindCommand?.let { command ->
                (command as? SeekCommand.Enabled)?.let { s ->
                    addCustomAction(
                        PlaybackStateCompat.CustomAction.Builder(
                            "CUSTOM_ACTION_REWIND",
                            s.audioCommandProperties.title,
                            s.audioCommandProperties.iconResId
                        ).build()
                    )
                }
            }
            commands?.fastForwardCommand?.let { command ->
                (command as? SeekCommand.Enabled)?.let { s ->
                    addCustomAction(
                        PlaybackStateCompat.CustomAction.Builder(
                            "CUSTOM_ACTION_FAST_FORWARD",
                            s.audioCommandProperties.title,
                            s.audioCommandProperties.iconResId
                        ).build()
                    )
                }
            }
            // The elapsedRealtime timestamp lets controllers extrapolate the position from the
            // speed between updates.
            setState(playbackState, position, playbackSpeed, SystemClock.elapsedRealtime())
            setExtras(
                Bundle().apply {
                    putString(
                        "androidx.media.PlaybackStateCompat.Extras.KEY_MEDIA_ID", "ROOT_ITEM_ID"
                    )
                }
            )
        }

        mediaSession.setPlaybackState(builder.build())
        // Position is part of the comparison, so while playing each update with a new position
        // redraws the notification.
        val notificationData = NotificationData(availableActions, duration, position, playbackSpeed)

        // Example: two calls with the same actions, duration, position and speed redraw once;
        // force redraws anyway and still records the new values.
        if (lastState != notificationData || force) {
            sessionMetadata?.let { m ->
                commands?.let { c ->
                    notificationManager.showNotification(
                        (transportCallbacks as? PlaybackCallbacksAdapter)?.isPlaying
                            ?: false, m, c
                    )
                }
            }
            lastState = notificationData
        }
    }

    /**
     * Data-class equality over these four fields is what decides whether the notification is
     * redrawn.
     */
    private data class NotificationData(
        val actions: Long,
        val durationMs: Long,
        val positionMs: Long,
        val playbackSpeed: Float,
    )

    /**
     * Order: report not playing, release and drop the player, abandon audio focus, then save the
     * content index cache in the background.
     */
    private fun release() {
        player?.let { p ->
            if (p.connected) {
                p.connected = false
                p.eventForwarder.setPlaying(playing = false)
            }
            p.exoPlayer?.release()
            p.exoPlayer = null
            val audioFocusHelper = p.audioFocusHelper
            audioFocusHelper.focusRequest?.let { request ->
                audioFocusHelper.audioManager?.abandonAudioFocusRequest(request)
            }
            val contentIndexCache = p.contentIndexCache
            if (contentIndexCache != null) {
                // Runs on a new IO scope not tied to this controller, so the save continues after
                // release returns.
                CoroutineScope(Dispatchers.IO).launch(block = IndexFileSaveLambda(contentIndexCache, null))
            }
        }
        /**
         * Clearing the range makes the next position update recompute it and notify listeners with
         * a null old range.
         */
        currentRange = null
    }

    /**
     * Each override forwards only when the delegate is a PlaybackCallbacksAdapter; otherwise it
     * drops the event.
     */
    inner class PlayerEventForwarder(private val delegate: PlaybackDelegate) : PlayerEventListener {
        override fun updateDuration(
            duration: Int,
            startMs: Int,
            endMs: Int,
            totalMs: Int,
        ) {
            (delegate as? PlaybackCallbacksAdapter)
                ?.let { state ->
                    val manager = state.audioPlaybackManager
                    // Only the duration and endMs are queued as a pending callback; startMs and
                    // totalMs go only to the player delegate.
                    manager.pendingCallbacks.add(
                        SyncMediaDurationChangeData(
                            duration,
                            endMs
                        )
                    )
                    manager.audioPlayerDelegate.updateDuration(
                        duration,
                        startMs,
                        endMs,
                        totalMs
                    )
                }
        }

        override fun setSeekState(
            seekStateId: Int,
            seeking: Boolean,
        ) {
            (delegate as? PlaybackCallbacksAdapter)
                ?.audioPlaybackManager
                ?.audioPlayerDelegate
                ?.setSeekState(seekStateId, seeking)
        }

        override fun seekToPosition(position: SyncMediaTimelinePositionData) {
            (delegate as? PlaybackCallbacksAdapter)
                .let { state -> state?.audioPlaybackManager?.audioPlayerDelegate?.seekToPosition(position) }
        }

        override fun onPositionUpdate(
            timelinePosition: SyncMediaTimelinePositionData,
            timelineIndex: Int,
            seekStateId: Int,
            contentItemIndex: Int,
        ) {
            (delegate as? PlaybackCallbacksAdapter)?.let { state ->
                val manager = state.audioPlaybackManager
                // The renderer position is stored on every update, before the throttled fetch
                // below.
                manager.rendererState.timelinePosition = timelinePosition

                val now = System.currentTimeMillis()
                // Example: last fetch at 10000, now 10999 skips, since 11000 < 10999 is false; now
                // 11001 fetches. The timestamp moves only when the manager has a timeline.
                if (state.lastPinFetchMs + 1000 < now) { // Limit performing the pin fetch to at most once per second
                    manager.timeline?.let { t ->
                        manager.launch(block = FetchPinCoroutine(manager, t, null))
                        state.lastPinFetchMs = now
                    }
                }

                manager.audioPlayerDelegate.onPositionUpdate(
                    timelinePosition, timelineIndex, seekStateId, contentItemIndex
                )
            }

            // Runs even when the delegate is not an adapter, so section tracking does not depend
            // on the forwarding above.
            updateSectionRange(timelinePosition)
        }

        override fun onError(
            error: Exception,
            durationMs: Int,
            errorType: SyncMediaPlayerErrorType,
        ) {
            (delegate as? PlaybackCallbacksAdapter)
                .let { state -> state?.audioPlaybackManager?.audioPlayerDelegate?.onError(error, durationMs, errorType) }
        }

        override fun setPlaying(playing: Boolean) {
            (delegate as? PlaybackCallbacksAdapter)
                .let { state -> state?.audioPlaybackManager?.audioPlayerDelegate?.setPlaying(playing) }
        }

        override fun onPlayStateChanged(
            playing: Boolean,
            playbackState: Int?,
        ) {
            (delegate as? PlaybackCallbacksAdapter)?.let { state ->
                val manager = state.audioPlaybackManager

                // A null playbackState skips the delegate call, but bufferingFlow is still set
                // from playing.
                playbackState?.let { manager.audioPlayerDelegate.onPlayStateChanged(playbackState) }
                manager.bufferingFlow.value = playing
            }
        }
    }
}
