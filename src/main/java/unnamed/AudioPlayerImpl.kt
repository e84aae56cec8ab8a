/*
 * Implements the audio player by forwarding every control and state query to the manager returned
 * by AudioPlaybackManager.getInstance for the given context. initializeSession connects to the
 * playback service, checks that the configured timeline is a ResourceAudioTimeline with a non-null
 * inner timeline, normalizes the section mode against the current position and then prepares
 * playback, reporting each failure as an Error result rather than throwing. Two flags shape every
 * call: while busy is set, during initializeSession or reload, commands and listener changes
 * return silently, and once destroyed is set they are ignored for good. destroy tears down the
 * shared manager's connection, queues and delegate.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.audio.AudioTimeline
import com.telnetro.readingsystem.audio.TelnetroAudioPlayer
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerConfig
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException
import com.telnetro.readingsystem.audio.TelnetroMediaCommands
import com.telnetro.readingsystem.audio.TelnetroMediaSession
import com.telnetro.readingsystem.audio.TelnetroMediaSessionMetadata
import com.telnetro.readingsystem.audio.OnMediaPlayerEventListener
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.exception.TelnetroPlayerAlreadyInitializingException
import com.telnetro.readingsystem.exception.TelnetroPlayerDestroyedException
import com.telnetro.readingsystem.exception.PlaybackServiceConnectionFailedException
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.flow.first

class AudioPlayerImpl(
    context: Context,
    private val config: TelnetroAudioPlayerConfig,
    private val resourceProvider: ResourceProvider,
) : TelnetroAudioPlayer {

    /**
     * Only destroy sets this, and only from false to true; callers can read it but not change it.
     */
    override var destroyed: Boolean = false
        private set

    /**
     * The property getters and the control methods below reach playback state through this
     * manager; this class stores no playback state of its own.
     */
    private val playbackController = AudioPlaybackManager.getInstance(context)

    /**
     * Set for the whole of initializeSession and reload and cleared in their finally blocks, so an
     * early return or an exception never leaves the player locked.
     */
    private var busy = false

    override val audioTimeline: AudioTimeline = config.audioTimeline

    override val mediaSession: TelnetroMediaSession = MediaSessionImpl(this)

    /**
     * Steps run in a fixed order: the state checks, connect, applyPlaybackState, the timeline
     * check, section normalization, then prepare. A failed connect returns before any timeline
     * check runs.
     */
    internal suspend fun initializeSession(): TelnetroResult<Unit> {
        if (destroyed) {
            return TelnetroResult.Error(TelnetroPlayerDestroyedException())
        }

        // A second call made while the first is suspended in connect or prepare gets this error
        // instead of connecting a second time.
        if (busy) {
            return TelnetroResult.Error(TelnetroPlayerAlreadyInitializingException())
        }

        busy = true

        try {
            val connectSuccess = playbackController.connect()

            if (!connectSuccess) {
                return TelnetroResult.Error(PlaybackServiceConnectionFailedException())
            }

            playbackController.applyPlaybackState(null)

            val audioTimeline = config.audioTimeline

            // Only a ResourceAudioTimeline exposes the inner timeline needed here; any other
            // AudioTimeline implementation is rejected with the same error as a null inner
            // timeline.
            if (audioTimeline !is ResourceAudioTimeline) {
                return TelnetroResult.Error(TelnetroAudioPlayerException.InvalidAudioTimelineImplementation())
            }

            val timeline = audioTimeline.timeline
                ?: return TelnetroResult.Error(TelnetroAudioPlayerException.InvalidAudioTimelineImplementation())

            // The position is read before prepare because normalizeSections needs it to choose the
            // section mode passed to the manager.
            val currentPositionData = timeline.currentPosition()

            // Only failures while preparing playback are turned into error results; anything else is rethrown.
            return try {
                val mediaSessionTimelineMode = MediaTimelineUtils.normalizeSections(
                    mode = config.mediaSessionTimelineMode,
                    data = currentPositionData,
                )

                playbackController.prepare(
                    resourceProvider = resourceProvider,
                    audioTimeline = config.audioTimeline,
                    metadata = config.mediaSessionMetadata,
                    commands = config.mediaCommands,
                    mediaSessionTimelineMode = mediaSessionTimelineMode,
                )

                TelnetroResult.Success(Unit)
            } catch (e: TelnetroAudioPlayerException.UnorderedSectionStartPositions) {
                TelnetroResult.Error(e)
            } catch (e: Exception) {
                TelnetroResult.Error(e.toTelnetroException())
            }
        } finally {
            busy = false
        }
    }

    override fun addOnMediaPlayerEventListener(onMediaPlayerEventListener: OnMediaPlayerEventListener) {
        // The contains check keeps each listener in the queue only once, so adding the same
        // listener twice has no further effect.
        if (destroyed || busy) return

        if (!playbackController.playbackQueue.contains(onMediaPlayerEventListener)) {
            playbackController.playbackQueue += onMediaPlayerEventListener
        }
    }

    /**
     * Repeat calls return early. destroyed is set first, so guarded calls are ignored from then
     * on. The browser is then disconnected, the stop command sent, listeners and renderer
     * callbacks cleared, and the delegate released.
     */
    override fun destroy() {
        if (destroyed) return

        destroyed = true

        with(playbackController) {
            mediaBrowser.disconnect()
            connected = false
            mediaController.impl.sendCommand(null, "COM_TELNETRO_COMMAND_STOP_AND_CLEAR")
            playbackQueue.clear()
            rendererCallbacks.clear()
            audioPlayerDelegate.release()
        }
    }

    /**
     * These getters check neither destroyed nor busy; they return whatever the delegate reports at
     * the time of the call.
     */
    override val approximateElapsedTimeMs: Int
        get() = playbackController.audioPlayerDelegate.approximateElapsedTimeMs

    override val atEnd: Boolean
        get() = playbackController.audioPlayerDelegate.atEnd

    override val atStart: Boolean
        get() = playbackController.audioPlayerDelegate.atStart

    override val buffering: Boolean
        get() = playbackController.audioPlayerDelegate.buffering

    override val muted: Boolean
        get() = playbackController.audioPlayerDelegate.muted

    override val paused: Boolean
        get() = playbackController.audioPlayerDelegate.paused

    override val playbackRate: Double
        get() = playbackController.audioPlayerDelegate.playbackRate

    override val ready: Boolean
        get() = playbackController.audioPlayerDelegate.ready

    override val seeking: Boolean
        get() = playbackController.audioPlayerDelegate.seeking

    override val timelinePosition: SyncMediaTimelinePositionData
        get() = playbackController.audioPlayerDelegate.timelinePosition

    override val totalDurationMs: Int
        get() = playbackController.audioPlayerDelegate.totalDurationMs

    override val volume: Double
        get() = playbackController.audioPlayerDelegate.volume

    override val waitingForReaderViewSynchronization: Boolean
        get() = playbackController.audioPlayerDelegate.waitingForReaderViewSynchronization

    override fun pause() {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.pause()
    }

    override fun play() {
        if (destroyed || busy) return

        // The manager's suppressPlay flag turns play into a silent no-op even when the player is
        // otherwise usable.
        if (playbackController.suppressPlay) return

        playbackController.audioPlayerDelegate.play()
    }

    /**
     * Saves the elapsed time, asks the service to prepare again, waits for buffering and then
     * seeks back. For example, at 42000 ms the player is re-prepared and then sent to 42000 ms.
     */
    override suspend fun reload() {
        if (destroyed) return
        if (busy) return

        val seekTimeTarget = approximateElapsedTimeMs
        busy = true
        try {

        // Resetting the flow to false first makes the later first { it } wait for a fresh true
        // that follows the prepare request, instead of returning at once on a stale true.
        playbackController.bufferingFlow.value = false

        // Ask the playback service to prepare playback again
        with(playbackController.mediaController.impl.delegate.frameworkController.transportControls) {
            val uri = Uri.Builder().scheme("app").authority("telnetro.com").build()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                prepareFromUri(uri, null)
            } else {
                prepareFromUri(uri, null)
            }
        }

        // Suspends until the buffering flow emits true; until then reload stays suspended and busy
        // stays set, so guarded commands are ignored.
        playbackController.bufferingFlow.first { it }

        playbackController.audioPlayerDelegate.seekToApproximateTimeMs(seekTimeTarget)
        } finally {
            busy = false
        }
    }

    override fun removeOnMediaPlayerEventListener(onMediaPlayerEventListener: OnMediaPlayerEventListener) {
        if (destroyed || busy) return

        playbackController.playbackQueue.remove(onMediaPlayerEventListener)
    }

    override fun seekToApproximateTimeMs(approximateTimeMs: Int) {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.seekToApproximateTimeMs(approximateTimeMs)
    }

    override fun seekToNextSegment() {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.seekToNextSegment()
    }

    override fun seekToPreviousSegment() {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.seekToPreviousSegment()
    }

    override fun seekToTimelinePosition(timelinePositionData: SyncMediaTimelinePositionData) {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.seekToTimelinePosition(timelinePositionData)
    }

    override fun setMediaCommands(commands: TelnetroMediaCommands) {
        if (destroyed || busy) return

        with(playbackController) {
            // The commands are stored on MediaSessionController and the force-update command is
            // then sent through the media controller.
            MediaSessionController.commands = commands
            mediaController.impl.sendCommand(null, "COMMAND_FORCE_UPDATE_TELNETRO_MEDIA_SESSION")
        }
    }

    override fun setMediaSessionMetadata(metadata: TelnetroMediaSessionMetadata) {
        if (destroyed || busy) return

        with(playbackController) {
            // Metadata follows the same path as setMediaCommands: it is stored on
            // MediaSessionController and then the force-update command is sent.
            MediaSessionController.sessionMetadata = metadata
            mediaController.impl.sendCommand(null, "COMMAND_FORCE_UPDATE_TELNETRO_MEDIA_SESSION")
        }
    }

    override fun setMuted(muted: Boolean) {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.setMuted(muted)
    }

    override fun setPlaybackRate(playbackRate: Double) {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.setPlaybackRate(playbackRate)
    }

    override fun setVolume(volume: Double) {
        if (destroyed || busy) return

        playbackController.audioPlayerDelegate.setVolume(volume)
    }
}
