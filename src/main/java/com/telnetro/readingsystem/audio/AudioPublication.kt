package com.telnetro.readingsystem.audio

import com.telnetro.core.io.TelnetroResult
import com.telnetro.readingsystem.base.PublicationMetadata
import com.telnetro.readingsystem.base.ReaderPublicationNavigation
import com.telnetro.readingsystem.exception.TelnetroException

/**
 * Common interface for audio publications.
 *
 * This interface represents a loaded audiobook publication and provides access to its navigation and metadata.
 */
interface AudioPublication {

    /**
     * Retrieves the hash signature of this publication as it was provided by the
     * caller in the config object that was used to load the publication.
     *
     * @return the hash signature
     */
    val hashSignature: String

    /**
     * Retrieves the metadata for this audio publication.
     *
     * @return the publication metadata object.
     */
    val metadata: PublicationMetadata

    /**
     * Fetches the navigation structure for this audio publication.
     *
     * @return A [TelnetroResult] holding the [ReaderPublicationNavigation] that represents the navigation
     * structure for this audio publication.
     */
    suspend fun fetchPublicationNavigation(): TelnetroResult<ReaderPublicationNavigation>

    /**
     * Callback-based version of [fetchPublicationNavigation].
     *
     * @param onSuccess Callback invoked with [ReaderPublicationNavigation] on success
     * @param onError Callback invoked with [TelnetroException] on error
     */
    fun fetchPublicationNavigation(onSuccess: (ReaderPublicationNavigation) -> Unit, onError: (TelnetroException) -> Unit)
}
