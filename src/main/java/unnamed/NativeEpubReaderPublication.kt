/*
 * Implements an EPUB reader publication that hands most work to a bridge, identifying itself by
 * publicationId and reaching the other side through bridge.channelId. Each suspend method wraps
 * its bridge call in a TelnetroResult. A CancellationException is rethrown so coroutine
 * cancellation still propagates, and any other failure becomes an Error. Each callback overload
 * only runs the matching suspend method through launchWithCallbacks. The two timeline builders
 * take a fresh id from ValueHolder.next() and drop it from bridge.callbacks once the call ends in
 * success, error or cancellation. The options setter and destroySyncMediaTimeline send one-way
 * notifications and wait for no reply.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingNotification
import com.telnetro.readingsystem.base.ContentLocation
import com.telnetro.readingsystem.base.ContentPositionTimeline
import com.telnetro.readingsystem.base.EncryptionMethod
import com.telnetro.readingsystem.base.EpubPublicationMetadata
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.MediaOverlaySyncMediaTimelineConfiguration
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderPublicationStorage
import com.telnetro.readingsystem.base.SyncMediaTimeline
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.InvalidReaderPublicationException
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.listener.OnPublicationStorageChangedListener

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Most constructor arguments go straight to ReaderPublicationBase. The dispatcher is used only
 * when a custom resource provider fetches bytes, and it defaults to Dispatchers.IO.
 */
internal class NativeEpubReaderPublication(
    publicationContext: ReaderPublicationContext,
    options: EpubReaderPublicationOptions,
    encryptionMethods: List<EncryptionMethod>,
    private val bridge: ReaderPublicationBridge,
    engine: ReadingSystemEngineImpl,
    private val readerBridge: ReaderBridge,
    synthesizerPool: TtsSynthesizerPool,
    private val readerSettings: ContentPositionTimelineClient,
    resourceProvider: ResourceProvider? = null,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) :
    ReaderPublicationBase(
        publicationContext,
        bridge,
        synthesizerPool,
        readerBridge,
        engine,
        readerSettings,
        resourceProvider
    ),
    EpubReaderPublication {

    /**
     * The safe cast gives null instead of failing when the manifest is not an EPUB manifest.
     */
    override val coverImageUrl: String? =
        (publicationContext.manifest as? PublicationManifest.EpubPublication)?.coverImageUrl
    /**
     * Both casts here are hard, so constructing this object throws ClassCastException if the
     * manifest is not an EPUB manifest or its metadata is not EpubPublicationMetadata.
     */
    override val sourcePublicationMetadata: EpubPublicationMetadata =
        (publicationContext.manifest as PublicationManifest.EpubPublication).metadata as EpubPublicationMetadata
    /**
     * Built once per instance from the base class's publicationId. It is exposed unchanged through
     * readerPublicationStorage.
     */
    private val publicationStorage: PublicationStorage = PublicationStorage(publicationId, bridge)

    /**
     * Keyed by name, so when two methods share a name the later one in the list wins.
     */
    internal val encryptionMethodsByName = encryptionMethods.associateBy { it.name }

    /**
     * Registration goes through the add and remove methods below. The add method keeps each
     * listener in this list at most once.
     */
    internal val storageChangedListeners = arrayListOf<OnPublicationStorageChangedListener>()

    /**
     * Whatever defaultLocatorUrl the caller passes is replaced with this publication's own value.
     * For example, assigning options whose URL differs from defaultLocatorUrl stores and sends a
     * copy carrying the publication's URL instead.
     */
    override var options: EpubReaderPublicationOptions = options
        set(value) {
            val optionsWithDefaultLocatorUrl =
                if (value.defaultLocatorUrl != defaultLocatorUrl) {
                    value.copy(defaultLocatorUrl = defaultLocatorUrl)
                } else {
                    value
                }

            field = optionsWithDefaultLocatorUrl

            // The notification is sent on every assignment, even when the new options equal the
            // old ones. The value sent is exactly the one stored in field.
            bridge.bridgeInput.sendNotification(
                ReaderPublicationOutgoingNotification.SetEpubOptions(
                    publicationId,
                    optionsWithDefaultLocatorUrl
                ), bridge.channelId
            )
        }

    override val readerPublicationStorage: ReaderPublicationStorage get() = publicationStorage

    /**
     * The contains check makes repeated registration a no-op, so a listener is never held twice. A
     * single remove call therefore fully unregisters it.
     */
    override fun addOnPublicationStorageChangedListener(listener: OnPublicationStorageChangedListener) {
        if (!storageChangedListeners.contains(listener)) {
            storageChangedListeners.add(listener)
        }
    }

    override fun removeOnPublicationStorageChangedListener(listener: OnPublicationStorageChangedListener) {
        storageChangedListeners.remove(listener)
    }

    /**
     * The property is copied to a local first so the null check can smart-cast it. Only a non-null
     * provider takes the custom path below.
     */
    override suspend fun fetchResourceData(resourceUrl: String): TelnetroResult<ByteArray> {
        val resourceProviderToUse = resourceProvider

        if (resourceProviderToUse != null) {
            return try {
                // The provider's blocking fetch and byte read run on the injected dispatcher, not
                // the caller's context.
                val bytes = withContext(dispatcher) {
                    resourceProviderToUse.fetch(resourceUrl).asBytes()
                }

                TelnetroResult.Success(bytes)

            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                TelnetroResult.Error(ex.toTelnetroException())
            }
        }

        // Without a custom resource provider, the base implementation fetches the resource.
        return super.fetchResourceData(resourceUrl)
    }

    /**
     * Callback form of the suspend fetch above. launchWithCallbacks runs it and routes the Success
     * or Error to onSuccess or onError.
     */
    override fun fetchResourceData(
        resourceUrl: String,
        onSuccess: (ByteArray) -> Unit,
        onError: (Exception) -> Unit
    ) {
        launchWithCallbacks({ fetchResourceData(resourceUrl) }, onSuccess, onError)
    }

    /**
     * Resolves an href, optionally relative to baseUrl, into a ContentLocation through the bridge.
     */
    override suspend fun fetchContentLocationFromHref(
        href: String,
        baseUrl: String?
    ): TelnetroResult<ContentLocation> {
        val data =
            try {
                // Any throwable from the bridge but a cancellation, not just Exception, is turned
                // into an Error result.
                TelnetroResult.Success(bridge.fetchLocatorFromHref(publicationId, href, baseUrl))
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                TelnetroResult.Error(ex.toTelnetroException())
            }

        // getContentLocation runs outside the try block. Anything it throws therefore reaches the
        // caller instead of becoming an Error.
        return when (data) {
            is TelnetroResult.Success -> TelnetroResult.Success(getContentLocation(data.data.result))
            is TelnetroResult.Error -> TelnetroResult.Error(data.exception)
        }
    }

    override fun fetchContentLocationFromHref(
        href: String,
        baseUrl: String?,
        onSuccess: (ContentLocation) -> Unit,
        onError: (TelnetroException) -> Unit
    ) {
        launchWithCallbacks({ fetchContentLocationFromHref(href, baseUrl) }, onSuccess, onError)
    }

    override suspend fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        options: EpubContentPositionTimelineOptions,
        onProgress: (progress: Double) -> Unit
    ): TelnetroResult<ContentPositionTimeline> {
        // This id has two roles: it keys the progress callback inside bridge.callbacks, and it
        // becomes the id of the resulting timeline.
        val requestId = ValueHolder.next()

        val data = try {
            val documentIndicesInSpine =
                readerDocuments.map { readerDocument -> readerDocument.indexInSpine }
            TelnetroResult.Success(
                bridge.createEpubContentPositionTimeline(
                    requestId,
                    publicationId,
                    documentIndicesInSpine,
                    options,
                    onProgress
                )
            )
        } catch (ex: CancellationException) {
            // The callback entry is removed before rethrowing, so a cancelled request does not
            // leave its progress callback registered.
            bridge.callbacks.remove(requestId)
            throw ex
        } catch (ex: Throwable) {
            TelnetroResult.Error(ex.toTelnetroException())
        }

        // The progress callback registered for this request is no longer needed once it has finished.
        return when (data) {
            is TelnetroResult.Success -> {
                bridge.callbacks.remove(requestId)
                // The native timeline keeps the full readerDocuments list alongside the serialized
                // data, length and unit returned by the bridge. It also receives readerSettings.
                val timelineResult = data.data
                TelnetroResult.Success(
                    NativeContentPositionTimeline(
                        requestId,
                        timelineResult.timelineLength,
                        readerDocuments,
                        timelineResult.serializedData,
                        timelineResult.unit,
                        readerSettings
                    )
                )
            }
            is TelnetroResult.Error -> {
                bridge.callbacks.remove(requestId)
                TelnetroResult.Error(data.exception)
            }
        }
    }

    override fun createContentPositionTimeline(
        readerDocuments: List<ReaderDocument>,
        options: EpubContentPositionTimelineOptions,
        onSuccess: (ContentPositionTimeline) -> Unit,
        onError: (TelnetroException) -> Unit,
        onProgress: (progress: Double) -> Unit
    ) {
        launchWithCallbacks(
            { createContentPositionTimeline(readerDocuments, options, onProgress) },
            onSuccess,
            onError
        )
    }

    override suspend fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        configuration: MediaOverlaySyncMediaTimelineConfiguration,
        onProgress: (progress: Double) -> Unit
    ): TelnetroResult<SyncMediaTimeline> {
        // Every document must belong to this publication. The first foreign one returns
        // InvalidReaderPublicationException before an id is allocated or the bridge is called. An
        // empty list passes and sends no indices.
        val documentIndicesInSpine = arrayListOf<Int>()
        for (readerDocument in readerDocuments) {
            if (readerDocument.readerPublication != this) {
                return TelnetroResult.Error(InvalidReaderPublicationException())
            }

            documentIndicesInSpine.add(readerDocument.indexInSpine)
        }

        // As in createContentPositionTimeline, this id keys the progress callback and becomes the
        // timeline's id.
        val requestId = ValueHolder.next()

        val data = try {
            TelnetroResult.Success(
                bridge.createEpubSyncMediaTimeline(
                    requestId, publicationId, documentIndicesInSpine, configuration, onProgress
                )
            )
        } catch (ex: CancellationException) {
            // The entry is cleaned up before rethrowing, matching the success and error branches
            // below.
            bridge.callbacks.remove(requestId)
            throw ex
        } catch (ex: Throwable) {
            TelnetroResult.Error(ex.toTelnetroException())
        }

        return when (data) {
            is TelnetroResult.Success -> {
                bridge.callbacks.remove(requestId)
                // The timeline keeps readerBridge so it can talk to the other side later. The
                // request id here is what destroySyncMediaTimeline later sends back as timelineId.
                TelnetroResult.Success(
                    TelnetroSyncMediaTimeline(requestId, data.data.syncMediaTimelineData, readerBridge)
                )
            }
            is TelnetroResult.Error -> {
                bridge.callbacks.remove(requestId)
                TelnetroResult.Error(data.exception)
            }
        }
    }

    /**
     * Shortcut that uses a default MediaOverlaySyncMediaTimelineConfiguration.
     */
    override suspend fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        onProgress: (progress: Double) -> Unit
    ): TelnetroResult<SyncMediaTimeline> {
        return createMediaOverlaySyncMediaTimeline(
            readerDocuments,
            MediaOverlaySyncMediaTimelineConfiguration(),
            onProgress
        )
    }

    override fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        configuration: MediaOverlaySyncMediaTimelineConfiguration,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (TelnetroException) -> Unit,
        onProgress: (progress: Double) -> Unit
    ) {
        launchWithCallbacks(
            { createMediaOverlaySyncMediaTimeline(readerDocuments, configuration, onProgress) },
            onSuccess,
            onError
        )
    }

    /**
     * Uses a default configuration and chains to the callback overload above, which launches the
     * suspend version.
     */
    override fun createMediaOverlaySyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (TelnetroException) -> Unit,
        onProgress: (progress: Double) -> Unit
    ) {
        createMediaOverlaySyncMediaTimeline(
            readerDocuments,
            MediaOverlaySyncMediaTimelineConfiguration(),
            onSuccess,
            onError,
            onProgress
        )
    }

    /**
     * Only timelines produced by this class's bridge path are accepted; any other
     * SyncMediaTimeline implementation gets IllegalArgumentException. Destruction is a one-way
     * notification, and nothing local is updated.
     */
    override fun destroySyncMediaTimeline(syncMediaTimeline: SyncMediaTimeline) {
        if (syncMediaTimeline !is TelnetroSyncMediaTimeline) {
            throw IllegalArgumentException("This timeline was not created using the ReadingSystem")
        }

        bridge.bridgeInput.sendNotification(
            ReaderPublicationOutgoingNotification.DestroySyncMediaTimeline(syncMediaTimeline.timelineId),
            bridge.channelId
        )
    }

    /**
     * Unlike the timeline builders, the caller supplies the request id, and no bridge.callbacks
     * entry is removed here. The qualified publicationId is the same value used elsewhere in the
     * class.
     */
    suspend fun loadNavigationWithTimelinePositions(requestId: Int): TelnetroResult<PublicationNavigationWithTimelinePositions> {
        val data =
            try {
                TelnetroResult.Success(
                    bridge.fetchNavigationWithTimelinePositions(
                        requestId,
                        this@NativeEpubReaderPublication.publicationId
                    )
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                TelnetroResult.Error(ex.toTelnetroException())
            }

        return when (data) {
            is TelnetroResult.Success -> {
                val navigationWithTimelinePositions = data.data

                // The raw navigation data is turned into a NavigationTree tied to this
                // publication.
                val publicationNavigation = NavigationTree.Companion.fromData(
                    navigationWithTimelinePositions.publicationNavigation,
                    publicationId
                )

                TelnetroResult.Success(
                    PublicationNavigationWithTimelinePositions(
                        publicationNavigation,
                        navigationWithTimelinePositions.navItemTimelinePositionMappings.groupByTo(
                            LinkedHashMap(),
                            { it.collectionType },
                            {
                                NavigationItemTimelinePosition(
                                    it.itemId,
                                    it.position,
                                    it.readerDocumentIndexInSpine
                                )
                            })
                    )
                )
            }
            is TelnetroResult.Error -> TelnetroResult.Error(data.exception)
        }
    }
}
