package com.telnetro.readingsystem.audio

/**
 * Sealed, so a `when` over the renderer covers both kinds below without an else branch.
 */
public sealed class SyncMediaAudioRenderer {
    /**
     * @param [mediaSessionMetadata] Metadata used to configure the media session.
     * @param [mediaCommands] Object where functions for read aloud commands are set.
     */
    public data class NativeAudioRenderer(
        public val mediaSessionMetadata: TelnetroMediaSessionMetadata,
        public val mediaCommands: TelnetroMediaCommands
    ) : SyncMediaAudioRenderer()

    /**
     * An object, since this renderer carries no configuration.
     */
    public object WebAudioRenderer : SyncMediaAudioRenderer()
}
