/*
 * Holds process-wide audio engine state and the steps for opening an audio session, loading a
 * publication and replacing the engine. openSession needs appContext to be set: it builds an audio
 * timeline and then releases the player left on the builder's probe. loadPublication needs the
 * initialized flag to be true. It then checks that the publication and timeline are the library's
 * own types, loads navigation for the timeline and packs everything into a PublicationHolder.
 * initializeEngine runs under initMutex, so engines are destroyed and replaced one call at a time.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.audio.TelnetroAudioPlayerException
import com.telnetro.readingsystem.exception.AudioReadingSystemEngineUninitializedException
import com.telnetro.readingsystem.formatadapter.epub.EpubMediaOverlayLoadConfig
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object AudioEngineHolder {

    /**
     * Read by loadPublication as a gate: while false, every load returns
     * AudioReadingSystemEngineUninitializedException.
     */
    var initialized: Boolean = false
    var appContext: android.content.Context? = null
    var engine: AudioPlayerImpl? = null
    var playing: Boolean = false
    /**
     * Guards initializeEngine so overlapping calls cannot destroy or replace the engine at the
     * same time.
     */
    val initMutex: Mutex = Mutex()

    var timelineSettings: LicenseManager? = null

    suspend fun openSession(
        mediaObjects: List<TimelineMediaObject>,
        timelineData: ArrayList<List<TimelineMediaOverlay>>,
        resourceProvider: ResourceProvider,
        approximateDurationMs: String?
    ): TelnetroResult<PublicationHolder> {
        // With no appContext, nothing is built and the uninitialized-engine error is returned
        // instead.
        return appContext?.let {
            val timelineBuilder = AudioTimelineBuilder(resourceProvider = resourceProvider, context = it)
            val result = timelineBuilder.buildAudioTimeline(mediaObjects, timelineData, approximateDurationMs)

            // Release the player held by the timeline builder's probe
            var probe = timelineBuilder.audioProbe
            // Creates and stores a probe when the builder has none, so the release step below
            // always has a probe to read.
            if (probe == null) {
                probe = AudioProbe(timelineBuilder.resourceProvider, timelineBuilder.context)
                timelineBuilder.audioProbe = probe
            }
            val player = probe.player
            if (player != null) {
                player.s1()
                // release is called only when f0 is false after s1() has run.
                if (!player.f0) {
                    probe.player?.release()
                }
            }
            // The timeline result is returned whether or not a player was released.
            result
        } ?: TelnetroResult.Error(AudioReadingSystemEngineUninitializedException())
    }

    suspend fun loadPublication(config: EpubMediaOverlayLoadConfig): TelnetroResult<PublicationHolder> {

        // Ensure the AudioReadingSystemEngine has been initialized
        if (!initialized) {
            // Checked before any casts, so an uninitialized engine reports that error even for
            // publications not created by the Telnetro library.
            return TelnetroResult.Error(AudioReadingSystemEngineUninitializedException())
        }

        // Ensure the epub reader publication was created by the Telnetro library
        val epubPublication = config.epubReaderPublication as? NativeEpubReaderPublication
            ?: return TelnetroResult.Error(
                TelnetroAudioPlayerException.InvalidPublicationImplementation(
                    "The provided EpubReaderPublication implementation was not created by the Telnetro library"
                )
            )

        // Ensure the sync media timeline was created by the Telnetro library
        val timeline = config.timeline as? TelnetroSyncMediaTimeline
            ?: return TelnetroResult.Error(
                TelnetroAudioPlayerException.InvalidSyncMediaTimelineImplementation(
                    "The provided SyncMediaPlayer implementation was not created by the Telnetro library"
                )
            )

        // Get the Resource Provider instance used to provide resources to this engine
        val resourceProvider = epubPublication.resourceProvider
            ?: return TelnetroResult.Error(
                TelnetroAudioPlayerException.MissingResourceProvider(
                    "The provided EpubReaderPublication is missing the resourceProvider. Set TelnetroFramework.useNativeResourceProvider to true."
                )
            )
        // Navigation is loaded for the timeline's id, so nav items map to positions on this same
        // timeline.
        return when (val publicationWithNavigationResult = epubPublication.loadNavigationWithTimelinePositions(timeline.timelineId)) {

            is TelnetroResult.Success -> {

                // Hash signature and metadata come from config.epubReaderPublication, the same
                // object as epubPublication, read without the cast.
                TelnetroResult.Success(PublicationHolder(
                    config.epubReaderPublication.sourcePublication.hashSignature,
                    config.epubReaderPublication.sourcePublicationMetadata,
                    SyncMediaTimelineCache(
                        timelineDurationMs = timeline.approximateDurationMs,
                        segments = timeline.segments,
                        timelinePositions = timeline.timelineData,
                        resourceProvider = resourceProvider,
                        mediaObjects = timeline.mediaObjects,
                        navItemTimelinePositionMappings = publicationWithNavigationResult.data.navItemTimelinePositionMappings,
                        coverImagePath = epubPublication.coverInfo.coverImageUrl
                    ), publicationWithNavigationResult.data.publicationNavigation
                ))
            }
            is TelnetroResult.Error -> {
                // A navigation failure is passed through unchanged, and no holder is built.
                publicationWithNavigationResult
            }
        }
    }

    suspend fun initializeEngine(
        engineFactory: AudioPlayerCreation
    ):  TelnetroResult<AudioPlayerImpl?> = initMutex.withLock {
        // Stays true if the new session fails, because only the success branch resets it to false.
        playing = true
        val old = engine

        // If there is an initialized engine
        if (old != null) {
            // The old engine is destroyed before the factory runs, so two engines never coexist.
            old.destroy()
        }
        // Cleared first, so after a failed initialization engine is null rather than pointing at
        // the destroyed one.
        engine = null
        val newEngine = engineFactory.invoke()
        val initResult = newEngine.initializeSession()
        // On failure the error is returned as is, and engine stays null.
        when (initResult) {
            is TelnetroResult.Success -> {
                engine = newEngine
                playing = false
                TelnetroResult.Success(newEngine)
            }
            is TelnetroResult.Error -> {
                initResult
            }
        }

    }
}
