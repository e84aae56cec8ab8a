package com.telnetro.readingsystem.formatadapter.wpaudiobook

/**
 * Defines the type of entry point used when loading a Wp Audiobook Publication.
 *
 * @property PrimaryEntryPage Entry point is a primary entry page for the publication.
 * @constructor PrimaryEntryPage @param url The URL to the primary entry page of the publication.
 * @property PublicationManifest Entry point is a publication manifest.
 * @constructor PublicationManifest @param url The URL to the publication manifest.
 * @property Lpf Entry point is an LPF package.
 */
public sealed class WpAudioPublicationEntryPoint {
    /**
     * Plain class, not a data class, so two instances with the same url are not equal; the same
     * holds for PublicationManifest.
     */
    public class PrimaryEntryPage(public val url: String): WpAudioPublicationEntryPoint()
    public class PublicationManifest(public val url: String): WpAudioPublicationEntryPoint()
    /**
     * Single shared instance carrying no URL, so it can be matched by identity.
     */
    public object Lpf: WpAudioPublicationEntryPoint()
}
