package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData

/**
 * Represents a publication prepared for reading by a Telnetro reading system.
 *
 * The `ReaderPublication` interface exposes methods that enable a reading system to query structural details, locate content,
 * read resources, and generate text-to-speech synchronization timelines for audio alignment.
 */
interface ReaderPublication {

    /**
     * The reader documents of this publication.
     */
    public val spine: List<ReaderDocument>

    /**
     * The content position timeline units that are available for this publication.
     */
    public val availableContentPositionTimelineUnits: List<ContentPositionTimelineUnit>

    /**
     * The [SyncMediaFormat]s that are available for this publication.
     */
    public val availableSyncMediaFormats: List<SyncMediaFormat>

    /**
     * The source publication that was used to build this computed publication.
     */
    public val sourcePublication: Publication

    /**
     * A URL pointing to a document/resource that can be used as entry point to the publication.
     */
    public val defaultLocatorUrl: String

    /**
     * Fetches resource data for a specific URL.
     *
     * @param resourceUrl The URL pointing to the resource to be loaded.
     */
    public suspend fun fetchResourceData(resourceUrl: String): TelnetroResult<ByteArray>

    /**
     * Fetches resource data for a specific URL.
     *
     * @param resourceUrl The URL pointing to the resource to be loaded.
     * @param onSuccess Callback triggered when data was fetched. Provides a byte array argument as parameter.
     * @param onError Callback triggered when an error occurs.
     */
    public fun fetchResourceData(resourceUrl: String, onSuccess: (ByteArray) -> Unit, onError: (Exception) -> Unit)

    /**
     * Fetches the navigation collections of the publication.
     */
    public suspend fun fetchPublicationNavigation(): TelnetroResult<ReaderPublicationNavigation>

    /**
     * Fetches the navigation collections of the publication.
     */
    public fun fetchPublicationNavigation(onSuccess: (ReaderPublicationNavigation) -> Unit, onError: (Exception) -> Unit)

    /**
     * Returns a [ContentLocation] for the provided [navigationItem]. This is an asynchronous process.
     */
    public suspend fun fetchContentLocation(
        navigationItem: ReaderPublicationNavigationItem
    ): TelnetroResult<ContentLocation>

    /**
     * Returns a [ContentLocation] for the provided [navigationItem]. This is an asynchronous process.
     */
    public fun fetchContentLocation(
                                        navigationItem: ReaderPublicationNavigationItem,
                                        onSuccess: (ContentLocation) -> Unit,
                                        onError: (Exception) -> Unit
    )

    /**
     * Returns a [ContentLocation] for the provided [locator].
     */
    public fun getContentLocation(locator: SimpleLocatorData): ContentLocation

    /**
     * Create a sync timeline from the reader TTS tracking data.
     *
     * [readerDocuments]: The documents to be included in the timelines.
     * [config]: The configuration to be used when creating the timeline.
     * [progressCallback]: Optional progress callback.
     */
    public fun createTtsSyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        config: TtsSyncMediaTimelineConfiguration,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (Exception) -> Unit,
        progressCallback: (Double) -> Unit = {},
    )

    /**
     * Create a sync timeline from the reader TTS tracking data.
     *
     * [readerDocuments]: The documents to be included in the timelines.
     * [config]: The configuration to be used when creating the timeline.
     * [progressCallback]: Optional progress callback.
     */
    public suspend fun createTtsSyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        config: TtsSyncMediaTimelineConfiguration,
        progressCallback: (Double) -> Unit = {}
    ): TelnetroResult<SyncMediaTimeline>
}
