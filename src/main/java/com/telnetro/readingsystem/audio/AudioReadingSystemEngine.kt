package com.telnetro.readingsystem.audio

import android.content.Context

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.exception.AudioReadingSystemEngineUninitializedException
import com.telnetro.readingsystem.exception.AudioTimelineIncorrectType
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.formatadapter.epub.EpubAudioPublication
import com.telnetro.readingsystem.formatadapter.epub.EpubMediaOverlayLoadConfig
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioPublication
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioPublicationEntryPoint
import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioPublicationLoadConfig

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import unnamed.AudioEngineHolder
import unnamed.AudioPlayerCreation
import unnamed.ManifestLogger
import unnamed.Provider2
import unnamed.ResourceAudioTimeline
import unnamed.WpPublicationFactory

/**
 * At most one player is active at a time, because all state lives in the single AudioEngineHolder
 * and it has one engine slot.
 */
object AudioReadingSystemEngine {

    init {
        // Makes sure the engine holder is initialized together with this object
        AudioEngineHolder
    }

    /**
     * Loads an `EpubAudioPublication` with the provided configuration.
     */
    suspend fun loadEpubMediaOverlayAudioPublication(config: EpubMediaOverlayLoadConfig): TelnetroResult<EpubAudioPublication> {
        val holder = AudioEngineHolder
        return holder.loadPublication(config)
    }

    /**
     * Loads a WPAudioPublication with the provided configuration.
     */
    fun loadWpAudioPublication(config: WpAudioPublicationLoadConfig): TelnetroResult<WpAudioPublication> {
        // This checks the initialized flag before the factory runs, so calling this before
        // initialize returns an error result instead of building anything.
        val engineInitialized = AudioEngineHolder.initialized
        if (!engineInitialized) {
            return TelnetroResult.Error(AudioReadingSystemEngineUninitializedException())
        }

        // Any Throwable from the factory becomes an Error result, so callers only ever get a
        // TelnetroResult back and never a thrown exception.
        val result: TelnetroResult<WpAudioPublication> = try {
            TelnetroResult.Success(
                when (val entryPoint = config.entryPoint) {
                    is WpAudioPublicationEntryPoint.PublicationManifest -> {
                        // Only the manifest entry point sets isManifestEntryPoint to true. The
                        // primary entry page leaves the factory default.
                        WpPublicationFactory.create(
                            resourceProvider = config.resourceProvider,
                            resolvedUrl = entryPoint.url,
                            hashSignature = config.hashSignature,
                            isManifestEntryPoint = true,
                            manifestLogger = ManifestLogger
                        )
                    }

                    is WpAudioPublicationEntryPoint.PrimaryEntryPage -> {
                        WpPublicationFactory.create(
                            resourceProvider = config.resourceProvider,
                            resolvedUrl = entryPoint.url,
                            hashSignature = config.hashSignature,
                            manifestLogger = ManifestLogger
                        )
                    }

                    // An Lpf entry point has no URL, so the factory gets only the resource
                    // provider and the hash signature.
                    WpAudioPublicationEntryPoint.Lpf -> {
                        WpPublicationFactory.create(
                            resourceProvider = config.resourceProvider,
                            hashSignature = config.hashSignature
                        )
                    }
                }
            )
        } catch (t: Throwable) {
            TelnetroResult.Error(toTelnetroException(t))
        }

        // Preloading starts only after creation succeeds. It is launched and not awaited, so the
        // result is returned before the preload finishes.
        if (result is TelnetroResult.Success) {
            // No reference to CoroutineScope is kept from this method call
            MainScope().launch { preloadPublication(config) }
        }

        return result
    }

    /**
     * Creates a functional audio player with the given configuration.
     *
     * Valid audio timelines:
     * - [ResourceAudioTimeline]
     *
     * @param config A [TelnetroAudioPlayerConfig] object specifying the [AudioTimeline], [TelnetroMediaCommands] and [TelnetroMediaSessionMetadata]
     *
     * @return A [TelnetroAudioPlayer] instance if the audio timeline is valid, an error result with
     * [AudioTimelineIncorrectType] if it is not, or with [AudioReadingSystemEngineUninitializedException]
     * if the engine has not been initialized.
     */
    suspend fun createAudioPlayer(config: TelnetroAudioPlayerConfig): TelnetroResult<TelnetroAudioPlayer> {
        val holder = AudioEngineHolder
        // Here a missing appContext counts as uninitialized, rather than the initialized flag.
        val context = holder.appContext ?: return TelnetroResult.Error(AudioReadingSystemEngineUninitializedException())
        // Only a ResourceAudioTimeline carries a resource provider. Any other timeline type ends
        // with AudioTimelineIncorrectType.
        val resourceProvider = (config.audioTimeline as? ResourceAudioTimeline)?.resourceProvider

        return if (resourceProvider != null) {
            holder.initializeEngine(AudioPlayerCreation(context, config, resourceProvider))
        } else {
            TelnetroResult.Error(AudioTimelineIncorrectType())
        }
    }

    /**
     * Destroys the active player, if there is one, and clears the slot. With no active player it
     * only sets the slot to null again.
     */
    fun destroyAudioPlayer() {
        val activePlayer = AudioEngineHolder.engine
        activePlayer?.destroy()
        AudioEngineHolder.engine = null
    }

    /**
     * Returns the currently active audio player or null if no player is active.
     */
    fun getActiveAudioPlayer(): TelnetroAudioPlayer? {
        return AudioEngineHolder.engine
    }

    /**
     * Returns whether a call to `createAudioPlayer` is currently pending.
     */
    fun getCreateAudioPlayerPending(): Boolean {
        return AudioEngineHolder.playing
    }

    /**
     * Checks whether or not the engine has been initialized or not.
     * @return true if the audio engine has been initialized, false otherwise.
     */
    fun getInitialized(): Boolean {
        return AudioEngineHolder.initialized
    }

    /**
     * Initializes the core audio engine.
     *
     * @param context The android application context.
     */
    fun initialize(context: Context) {
        // The application context is stored rather than the given one, so the holder does not keep
        // a shorter-lived context such as an Activity alive.
        AudioEngineHolder.appContext = context?.applicationContext
        AudioEngineHolder.appContext?.let {
            AudioEngineHolder.timelineSettings = Provider2.getInstance(it)
        }
        // The flag is set last, after the context and timeline settings are stored, because
        // loadWpAudioPublication trusts it.
        AudioEngineHolder.initialized = true
    }

}
