package com.telnetro.readingsystem.base

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.listener.OnPublicationStorageChangedListener

/**
 * Each asynchronous operation comes in two forms: a suspend function that returns a
 * TelnetroResult, and a callback form that reports through onSuccess and onError. Because the
 * storage can be replaced when the identifier is recalculated, read getReaderPublicationStorage()
 * again after a storage-changed callback instead of keeping an earlier instance.
 */
interface EpubReaderPublication : ReaderPublication {
    /**
     * EPUB-specific options for ReaderPublication.
     */
    var options: EpubReaderPublicationOptions

    /**
     * Returns a ResourceProvider instance that can be used to load raw binary resources included within the EPUB.
     *
     * Note: The ResourceProvider returned is the same that is provided as a constructor argument within [com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationConfig].
     */
    val resourceProvider: ResourceProvider?

    /**
     * Returns a URL to an cover image for a cover of the publication.
     */
    val coverImageUrl: String?

    /**
     * Fetches a content location from a resource href. The href can optionally contain a fragment target (media item or element ID) to allow for more precision where relevant and available.
     * @param href A resource href.
     * @param baseUrl A base URL for which the href is resolved before being used. Defaults to `publication://b/`.
     * @return A Content location, or an Error if the href could not be resolved.
     */
    suspend fun fetchContentLocationFromHref(
        href: String,
        baseUrl: String? = null
    ): TelnetroResult<ContentLocation>

    /**
     * This is the callback form of the suspend overload above. baseUrl has a default but comes
     * before required parameters, so skipping it means naming onSuccess and onError. A trailing
     * lambda binds to onError, the last parameter, not to onSuccess.
     */
    fun fetchContentLocationFromHref(
        href: String,
        baseUrl: String? = null,
        onSuccess: (ContentLocation) -> Unit,
        onError: (TelnetroError) -> Unit
    )

    /**
     * Create a ContentPositionTimeline for all content within the specified ReaderDocuments.
     * @param readerDocuments The ReaderDocuments to create the timeline for.
     * @param options The options to use when creating the timeline.
     * @param progressCallback An optional callback that will be called repeatedly with progress updates.
     * @return A ContentPositionTimeline or an Error.
     */
    suspend fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        options: EpubContentPositionTimelineOptions = EpubContentPositionTimelineOptions.Characters(),
        progressCallback: (Double) -> Unit = {}
    ): TelnetroResult<ContentPositionTimeline>

    /**
     * Create a ContentPositionTimeline for all content within the specified ReaderDocuments.
     * @param readerDocuments The ReaderDocuments to create the timeline for.
     * @param options The options to use when creating the timeline.
     * @param onSuccess The callback that will be called with the result of the operation.
     * @param onError The callback that will be called with any error that occurred while creating the timeline.
     * @param progressCallback An optional callback that will be called repeatedly with progress updates.
     */
    fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        options: EpubContentPositionTimelineOptions = EpubContentPositionTimelineOptions.Characters(),
        onSuccess: (ContentPositionTimeline) -> Unit,
        onError: (TelnetroError) -> Unit,
        progressCallback: (Double) -> Unit = {},
    )

    /**
     * Create a [SyncMediaTimeline] for media overlays within the specified [ReaderDocument]s.
     *
     * @param readerDocuments The [ReaderDocument]s to create the timeline for.
     * @param config The config that describes which ReaderDocuments that the SyncMediaTimeline should be created for.
     * @param progressCallback An optional callback that will be called repeatedly with progress updates.
     * @return A SyncMediaTimeline or an Error.
     */
    suspend fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        config: MediaOverlaySyncMediaTimelineConfiguration,
        progressCallback: (Double) -> Unit = {}
    ): TelnetroResult<SyncMediaTimeline>

    /**
     * Create a [SyncMediaTimeline] for media overlays within the specified [ReaderDocument]s.
     *
     * @param readerDocuments The [ReaderDocument]s to create the timeline for.
     * @param progressCallback An optional callback that will be called repeatedly with progress updates.
     * @return A SyncMediaTimeline or an Error.
     */
    suspend fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        progressCallback: (Double) -> Unit = {}
    ): TelnetroResult<SyncMediaTimeline>

    /**
     * This is the callback form of the suspend overload that takes a config. progressCallback is
     * last and has a default, so a trailing lambda binds to progress updates, not to onError. Name
     * onError, or pass it inside the parentheses. Pass every timeline received in onSuccess to
     * destroySyncMediaTimeline once it is no longer needed.
     */
    fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        config: MediaOverlaySyncMediaTimelineConfiguration,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (TelnetroError) -> Unit,
        progressCallback: (Double) -> Unit = {}
    )

    /**
     * This is the callback form without a config. The trailing-lambda rule is the same: a lambda
     * written after the parentheses becomes progressCallback, so onSuccess and onError must both
     * be inside the argument list.
     */
    fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (TelnetroError) -> Unit,
        progressCallback: (Double) -> Unit = {}
    )

    /**
     * Remove the specified SyncMediaTimeline.
     *
     * Make sure you call this method with any SyncMediaTimelines that you no longer
     * need, as that will free up resources and improve the performance of the application.
     * @param timeline The timeline to remove.
     */
    fun destroySyncMediaTimeline(timeline: SyncMediaTimeline)

    /**
     * Returns a current readerPublicationStorage for the currently loaded EPUB.
     *
     * Note: This will return `null` if the Reader publication storage hasn't been initialized
     * e.g. if you are using `InMemoryPublicationLoader` or the storage has been closed.
     */
    val readerPublicationStorage: ReaderPublicationStorage?

    /**
     * Returns the EPUB metadata object for the source EPUB.
     * @return The source EPUB metadata object.
     */
    val sourcePublicationMetadata: EpubPublicationMetadata

    /**
     * Add a listener that is called whenever the publication storage changes.  As EPUBs have the
     * ability to calculate a new publication identifier from
     * content, the storage identifier reported by `getReaderPublicationStorage().id` may
     * change.  This listener will be called whenever that change happens.
     * Note: In case the identifier changes, the underlying [ReaderPublicationStorage] will also change.
     * @param listener - A callback that run whenever the identifier is recalculated
     *
     * Note: This is only valid for EPUB publications. This method is not valid for other publication formats.
     */
    fun addOnPublicationStorageChangedListener(listener: OnPublicationStorageChangedListener)


    /**
     * Remove a listener added through addOnPublicationStorageChangedListener
     * @param listener - A callback that previously been added
     *
     * Note: This is only valid for EPUB publications. This method is not valid for other publication formats.
     */
    fun removeOnPublicationStorageChangedListener(listener: OnPublicationStorageChangedListener)
}
