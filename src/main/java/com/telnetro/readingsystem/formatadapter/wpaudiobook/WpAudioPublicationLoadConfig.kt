package com.telnetro.readingsystem.formatadapter.wpaudiobook

import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.base.ReadingSessionOptions

/**
 * A data class that represents the configuration for loading a Wp Audiobook Publication.
 *
 * @property resourceProvider Resource provider used for the publication's resources.
 * @property hashSignature Hash signature of the publication.
 * @property entryPoint Entry point of the publication.
 * May be a URL to the primary entry page, a URL to the publication manifest, or an LPF package.
 * @property readingSessionOptions Parameters that customize how the reading session works.
 */
public data class WpAudioPublicationLoadConfig(
    val resourceProvider: ResourceProvider,
    val hashSignature: String,
    val entryPoint: WpAudioPublicationEntryPoint,
    val readingSessionOptions: ReadingSessionOptions,
)
