/*
 * Prepares a controller for playback. It marks the controller not ready, runs PlaybackPreparer on
 * the IO dispatcher, prepares the timeline, and builds a player with audio attributes and a load
 * control backed by a DefaultAllocator. The player gets a listener and is stored on the controller
 * before any sources are added. One ClippingMediaSource is built per timeline clip, addressed
 * through an app-scheme segment URI, and all of them go to the player in one U0 call. A silence
 * source is then added in a second U0 call. Readiness flips to true with the current index only
 * after all of that has finished.
 */
package unnamed

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.exoplayer.source.ClippingMediaSource
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlaybackSetupCoroutine(private val controller: PlaybackController) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Signals not-ready before any work, so listeners see false for the whole setup.
        controller.readyListener.onReadyChanged(false, null)

        // Suspends until PlaybackPreparer finishes on the IO dispatcher; the timeline is read only
        // afterwards.
        withContext(Dispatchers.IO, PlaybackPreparer(controller))

        var timeline = controller.timeline
        val startTime = (controller.resourceProvider)
        controller.prepareTimeline(timeline, startTime)

        val audioAttributes = AudioAttributesProvider.audioAttributes
        val playWhenReady = controller.playWhenReady

        // Initialize the media player; audio focus handling is left disabled
        val audioFocusManager = PlayerBuilder(controller.context)
        audioFocusManager.setAudioAttributes(audioAttributes, false)

        val loadControlBuilder = PlayerLoadControl.LoadControlBuilder()
        val allocator = DefaultAllocator(true, 65536)
        // Fails if the load-control builder was already built, before any of its fields are
        // changed.
        Preconditions4.checkState(!loadControlBuilder.buildCalled)
        loadControlBuilder.allocator = allocator
        loadControlBuilder.applyDefaults()
        val loadControl = loadControlBuilder.build()

        // Applies the same already-built check to the player builder before its load-control
        // supplier is set.
        Preconditions4.checkState(!audioFocusManager.buildCalled)
        Preconditions4.checkNotNull(loadControl)
        audioFocusManager.loadControlSupplier = RendererFactory(loadControl, 1)

        val builtPlayer = audioFocusManager.build()
        val build = builtPlayer

        build.t0(0)
        build.A(playWhenReady)
        build.Z(controller.PlaybackListener())
        // The player must be stored here, because the block below reads it back through
        // controller.player.
        controller.player = build

        val playbackTimeline = controller.timeline
        val sourceFactory = controller.mediaSourceFactory
        val exoPlayer = controller.player

        // Sources are added only when the controller holds a player; with null the block is
        // skipped but readiness is still set to true.
        exoPlayer?.let {
            // Its size is read before any sources are added and is passed as the first argument to
            // both U0 calls.
            val localAudioTracksMap = it.p
            val clippingSources = mutableListOf<ClippingMediaSource>()

            // Each timeline clip becomes one clipped source, in timeline order.
            for (localAudioTrackIndex in playbackTimeline.clips) {
                val uri = Uri.Builder().scheme("app").authority("telnetro.com").appendPath("segment")
                    .appendQueryParameter(
                        "audioResUrl",
                        localAudioTrackIndex.url
                    ).build()

                val itemBuilder = MediaItemBuilder()
                itemBuilder.uri = uri
                val liveConfigBuilder = LiveConfig.Builder()
                // Limits the speed range of each item to 0.25x through 5.0x.
                liveConfigBuilder.maxPlaybackSpeed = 5.0f
                liveConfigBuilder.minPlaybackSpeed = 0.25f
                itemBuilder.liveConfiguration = liveConfigBuilder.build().buildUpon()
                val mediaItem = itemBuilder.build()
                // Clip offsets are multiplied by 1000 to give the microseconds ClippingMediaSource
                // takes: an offset of 1500 becomes 1,500,000.
                val startPositionUs = localAudioTrackIndex.firstOffset * 1000L
                // A clip that plays to the end of its file, or whose last state is EndOfSource, is
                // left open-ended; a TimeValue end is scaled by 1000 like the start.
                val endPositionUs =
                    if (localAudioTrackIndex.playToEndOfFile) C.TIME_END_OF_SOURCE else {
                        when (val lastState = localAudioTrackIndex.lastOriginalState) {
                            is ClipEnd.EndOfSource -> C.TIME_END_OF_SOURCE
                            is ClipEnd.TimeValue -> lastState.divide * 1000L
                        }
                    }
                clippingSources.add(
                    ClippingMediaSource(
                        sourceFactory.createMediaSource(mediaItem),
                        startPositionUs,
                        endPositionUs
                    )
                )
            }

            it.s1()
            it.U0(localAudioTracksMap.size, clippingSources)

            // A silent track is appended after the clips
            val mediaSourceFactory = AudioSourceFactory(MediaDataSourceFactory(1), MediaExtractorsFactory())
            val silenceItemBuilder = MediaItemBuilder()
            silenceItemBuilder.uri = Uri.Builder().scheme("app").authority("telnetro.com").appendPath("segment")
                .appendQueryParameter(
                    "audioResUrl",
                    "silenceFile.wav"
                ).build()
            val emptyAudioMediaSource = mediaSourceFactory.createMediaSource(silenceItemBuilder.build())
            it.s1()
            val silenceSources = Collections.singletonList(emptyAudioMediaSource)
            it.s1()
            it.U0(localAudioTracksMap.size, silenceSources)

            it.c()
        }


        // Reports ready together with the controller's current index only after all sources have
        // been handed to the player.
        controller.readyListener.onReadyChanged(true, controller.currentIndex())
    }
}
