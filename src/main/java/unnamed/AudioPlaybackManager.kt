/*
 * Keeps one app-wide bridge between the reader and a media session. connect binds a
 * MediaBrowserCompat to TelnetroMediaBrowserService. prepare publishes the timeline and session
 * settings to MediaSessionConfig and asks the session to prepare. applyPlaybackState swaps in a
 * fresh SyncMediaPlayerImpl built from a reported status. Transport calls from the session reach
 * whatever audioPlayerDelegate currently holds, through the PlaybackDelegate registered in init,
 * so replacing that field redirects them. suppressPlay gates every play this class starts.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.audio.AudioTimeline
import com.telnetro.readingsystem.audio.TelnetroMediaCommands
import com.telnetro.readingsystem.audio.TelnetroMediaSessionMetadata
import com.telnetro.readingsystem.audio.MediaSessionTimelineMode
import com.telnetro.readingsystem.audio.service.TelnetroMediaBrowserService
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class AudioPlaybackManager(
    context: Context
) : CoroutineScope {
    val storage: LicenseManager = LicenseManager.Provider.getInstance(context)
    /**
     * Starts buffering (the data class default true) at position (0, 0); every delegate rebuilt
     * with a status takes its timelinePosition from here.
     */
    val rendererState = AudioRendererState(timelinePosition = SyncMediaTimelinePositionData(0, 0))
    val bufferingFlow = MutableStateFlow(false)
    val pendingCallbacks = ArrayList<Any?>()
    val rendererCallbacks = ArrayList<Any?>()
    lateinit var audioPlayerDelegate: AudioPlayerDelegate
    val playbackQueue = ArrayList<Any?>()
    /**
     * When true, the session's play request and the automatic play in applyPlaybackState are both
     * skipped; pause still goes through.
     */
    var suppressPlay = false
    var mediaBrowser: MediaBrowserCompat? = null
    lateinit var mediaController: MediaSessionController
    /**
     * Set only from connect's result; once true, connect returns at once without creating another
     * browser.
     */
    var connected = false
    var timeline: TimelineData? = null
    var timelineRange: SyncMediaTimelineRangeData? = null

    val context: Context = context

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main

    init {
        MediaSessionCallbacks.register(
            object : PlaybackDelegate {
                private var time = System.currentTimeMillis()

                override fun seekTo(data: SyncMediaTimelinePositionData) {
                    audioPlayerDelegate.seekToTimelinePosition(data)
                }

                override fun isPlaying(): Boolean {
                    return !audioPlayerDelegate.paused
                }

                override fun play() {
                    if (suppressPlay) {
                        return
                    }
                    audioPlayerDelegate.play()
                }

                override fun pause() {
                    audioPlayerDelegate.pause()
                }
            },
        )
        // Media session events are handled in a separate main-thread scope.
        CoroutineScope(Dispatchers.Main).launch {
            SessionEventFlow(MediaSessionEvents.events)
                .collectLatest(SessionEventHandler(this@AudioPlaybackManager, null))
        }
    }

    /**
     * mediaController must already be assigned. audioTimeline must be an AudioTimelineImpl, or the
     * cast throws ClassCastException before the session is touched.
     */
    suspend fun prepare(
        resourceProvider: ResourceProvider?,
        audioTimeline: AudioTimeline,
        metadata: TelnetroMediaSessionMetadata?,
        commands: TelnetroMediaCommands?,
        timelineMode: MediaSessionTimelineMode?,
    ) {
        // Cleared first so a true left over from an earlier prepare cannot satisfy the final wait
        // immediately.
        bufferingFlow.value = false
        pendingCallbacks.clear()
        val timelineData =
            (audioTimeline as AudioTimelineImpl).timelineData
        // The same timeline goes to the shared config, to the current delegate if it is a
        // SyncMediaPlayerImpl, and to this instance, so delegates built later pick it up too.
        MediaSessionConfig.timeline = timelineData
        (audioPlayerDelegate as? SyncMediaPlayerImpl)?.timeline = timelineData
        timeline = timelineData
        MediaSessionConfig.resourceProvider = resourceProvider
        MediaSessionConfig.metadata = metadata
        MediaSessionConfig.commands = commands
        MediaSessionConfig.timelineMode = timelineMode
        val uri =
            Uri.Builder().scheme("app").authority("telnetro.com").build()
        mediaController.controller.transportControls.prepareFromUri(uri, null)
        // Suspends until the flow reports the prepared state.
        bufferingFlow.first { it }
    }

    /**
     * Suspends until the browser reports connected (true) or failed or suspended (false). A false
     * result leaves connected false, so a later call tries again with a new browser.
     */
    suspend fun connect(): Boolean {
        if (connected) {
            return true
        }
        val success =
            suspendCoroutine<Boolean> { cont ->
                val callback =
                    ConnectionCallback(
                        cont,
                        BrowserConnectedAction(this@AudioPlaybackManager),
                    )
                val browser =
                    MediaBrowserCompat(
                        context,
                        ComponentName(
                            context,
                            TelnetroMediaBrowserService::class.java,
                        ),
                        callback,
                        null,
                    )
                mediaBrowser = browser
                browser.connect()
            }
        connected = success
        return success
    }

    /**
     * release() is called on the current delegate first, so audioPlayerDelegate must already be
     * assigned. A null status yields a delegate in State.INITIAL and neither plays nor pauses.
     */
    fun applyPlaybackState(playbackStatus: PlaybackStatus?) {
        audioPlayerDelegate.release()
        // This is the rendererCallbacks list itself, not a copy, so every rebuilt delegate shares
        // one list.
        val pendingCallbacksSnapshot = rendererCallbacks
        if (playbackStatus != null) {
            // Seekable only when the status is seekable and no seek is in progress.
            val state =
                SyncMediaPlayerImpl.State(
                    buffering = playbackStatus.buffering,
                    playbackStatus.seekable && !playbackStatus.seeking,
                    paused = playbackStatus.paused,
                    timelinePosition = rendererState.timelinePosition,
                    rate = playbackStatus.playbackSettings.rate,
                    elapsedTimeMs = playbackStatus.approximateElapsedTimeMs,
                    atEnd = playbackStatus.atEnd,
                    errorMessage = playbackStatus.errorMessage,
                    textureSize = playbackStatus.textureSize,
                    timeSinceLastMediaTimeChangeMs = playbackStatus.timeSinceLastMediaTimeChangeMs,
                )
            val newDelegate =
                SyncMediaPlayerImpl(
                    mediaController,
                    pendingCallbacksSnapshot,
                    state,
                )
            newDelegate.timeline = timeline
            audioPlayerDelegate = newDelegate
            // Compares "playing" (not paused) with rendererState.buffering: paused=false with
            // buffering=false gives true != false, so the delegate is told the buffering value;
            // paused=false with buffering=true matches and is skipped.
            if (!playbackStatus.paused != rendererState.buffering) {
                newDelegate.updateBuffering(-1, rendererState.buffering)
            }
            // A buffering status always ends paused; otherwise playback starts unless suppressPlay
            // is set.
            if (playbackStatus.buffering) {
                audioPlayerDelegate.pause()
            } else if (!suppressPlay) {
                audioPlayerDelegate.play()
            }
        } else {
            val newDelegate =
                SyncMediaPlayerImpl(
                    mediaController,
                    pendingCallbacksSnapshot,
                    SyncMediaPlayerImpl.State.INITIAL,
                )
            newDelegate.timeline = timeline
            audioPlayerDelegate = newDelegate
        }
    }

    data class AudioRendererState(
        var buffering: Boolean = true,
        var timelinePosition: SyncMediaTimelinePositionData,
    )

    /**
     * Each event resumes the continuation at most once and then drops it, since a second resume
     * would throw IllegalStateException, for example when a suspension follows a successful
     * connect.
     */
    class ConnectionCallback(
        var continuation: Continuation<Boolean>?,
        var connectedAction: BrowserConnectedAction?,
    ) : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            // The action runs before connect resumes, so its effects are in place when connect
            // returns true.
            connectedAction?.invoke()
            continuation?.resume(true)
            connectedAction = null
            continuation = null
        }

        override fun onConnectionFailed() {
            continuation?.resume(false)
            connectedAction = null
            continuation = null
        }

        override fun onConnectionSuspended() {
            continuation?.resume(false)
            connectedAction = null
            continuation = null
        }
    }

    companion object {
        var instance: AudioPlaybackManager? = null

        /**
         * Creates the instance on first call and returns it afterwards; holding the application
         * context keeps the long-lived instance from retaining a short-lived one.
         */
        fun getInstance(context: Context): AudioPlaybackManager {
            if (instance ==
                null
            ) {
                instance = AudioPlaybackManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
