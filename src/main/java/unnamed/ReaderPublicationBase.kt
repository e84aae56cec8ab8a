/*
 * Represents one publication in the reading system. It builds spine documents from the publication
 * data and manifest, and answers navigation, content-location, resource-byte and TTS-timeline
 * requests by calling the page-index bridge with this publication's id. Each suspending method
 * reports failure as TelnetroResult.Error rather than throwing, and each callback method launches
 * its suspending twin in this object's own main-dispatcher scope. navigationTree is set only by
 * fetchPublicationNavigation, so that call must succeed before anything reads the field. The TTS
 * path shares the synthesizer pool: it registers the synthesizer under a fresh id before asking
 * the bridge for a timeline.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ResourceProvider
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse
import com.telnetro.readingsystem.base.ContentLocation
import com.telnetro.readingsystem.base.Publication
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderPublicationData
import com.telnetro.readingsystem.base.ReaderPublicationNavigation
import com.telnetro.readingsystem.base.ReaderPublicationNavigationItem
import com.telnetro.readingsystem.base.SyncMediaTimeline
import com.telnetro.readingsystem.base.TtsSyncMediaTimelineConfiguration
import com.telnetro.readingsystem.exception.IncorrectNavigationItemPublication
import com.telnetro.readingsystem.exception.InvalidReaderPublicationException
import com.telnetro.readingsystem.exception.InvalidReaderPublicationNavigationItem
import com.telnetro.readingsystem.exception.toTelnetroException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal open class ReaderPublicationBase internal constructor(
    internal val publicationId: Int,
    private val resourceId: ResourceId,
    private val engine: ReadingSystemEngineImpl,
    manifest: PublicationManifest,
    private val pageIndex: ReaderPublicationBridge,
    private val contentLocator: ReaderBridge,
    private val synthesizerPool: TtsSynthesizerPool,
    data: ReaderPublicationData,
    private val timelineClient: ContentPositionTimelineClient,
    val resourceProvider: ResourceProvider?,
) : ReaderPublication, CoroutineScope {
    /**
     * Reading this before fetchPublicationNavigation succeeds throws
     * UninitializedPropertyAccessException, and each later successful fetch replaces it.
     */
    lateinit var navigationTree: NavigationTree

    /**
     * This must stay above spine, because property initialisers run in order and the spine mapping
     * reads this adapter's contentDocuments.
     */
    private val sourcePublicationAdapter: SourcePublicationAdapter = SourcePublicationAdapter(manifest)

    /**
     * Each spine entry is paired with the source document at its
     * sourceContentDocumentIndexInSpine, and an index outside that list throws during
     * construction. For example, entries pointing at 0, 0 and 1 make the first two documents share
     * one source document.
     */
    override val spine: List<ReaderDocument> = data.spine.map { document ->
        ReaderDocumentImpl(
            publication = this,
            documentData = document,
            sourceContentDocument = this.sourcePublicationAdapter.contentDocuments[document.sourceContentDocumentIndexInSpine],
            dataSource = this.pageIndex
        )
    }

    /**
     * Unpacks the context's id, resource id, manifest and publication data into the primary
     * constructor, and contentSelectionClient becomes contentLocator.
     */
    internal constructor(
        context: ReaderPublicationContext,
        pageIndex: ReaderPublicationBridge,
        synthesizerPool: TtsSynthesizerPool,
        contentSelectionClient: ReaderBridge,
        engine: ReadingSystemEngineImpl,
        timelineClient: ContentPositionTimelineClient,
        resourceProvider: ResourceProvider?,
    ) :
            this(
                context.publicationId,
                context.resourceId,
                engine,
                context.manifest,
                pageIndex,
                contentSelectionClient,
                synthesizerPool,
                context.publicationData,
                timelineClient,
                resourceProvider
            )

    override val availableSyncMediaFormats = data.availableSyncMediaFormats

    override val defaultLocatorUrl: String = data.defaultLocatorUrl

    override val availableContentPositionTimelineUnits =
        data.availableContentPositionTimelineUnits

    /**
     * Public suspending API
     */
    override suspend fun fetchPublicationNavigation(): TelnetroResult<ReaderPublicationNavigation> =
        withContext(Dispatchers.Main) {
            // navigationTree is assigned only after fromData returns, so a failed fetch leaves any
            // earlier tree in place.
            try {
                navigationTree = NavigationTree.Companion.fromData(pageIndex.fetchNavigation(publicationId), publicationId)
                TelnetroResult.Success(navigationTree)
            } catch (t: CancellationException) {
                // Cancellation is rethrown so the caller's coroutine stops instead of receiving it
                // as an Error.
                throw t
            } catch (t: Throwable) {
                TelnetroResult.Error(t.toTelnetroException())
            }
        }

    override suspend fun fetchContentLocation(item: ReaderPublicationNavigationItem): TelnetroResult<ContentLocation> {
        return runCatching {
            // Only items created by this reading system carry the ids needed below. Both checks
            // throw inside runCatching, so callers get TelnetroResult.Error, not an exception.
            if (item !is ReaderNavigationItemImpl) {
                throw InvalidReaderPublicationNavigationItem()
            }

            if (item.publicationId != publicationId) {
                throw IncorrectNavigationItemPublication()
            }

            // The bridge resolves the locator from this publication's id and the item's own
            // navigation item id.
            val locatorData = pageIndex.fetchLocatorFromNavigationItem(
                this.publicationId,
                item.navigationItemId
            )

            // A null locator makes !! throw inside runCatching, so it also comes back as an Error.
            TelnetroResult.Success(WebContentLocation(locatorData!!, this.pageIndex, this))
        }.getOrElse { TelnetroResult.Error(it.toTelnetroException()) }
    }

    override suspend fun fetchResourceData(href: String): TelnetroResult<ByteArray> {
        // Any failure reading the bytes is converted to TelnetroResult.Error.
        return runCatching {
            TelnetroResult.Success(pageIndex.readResourceBytes(this.publicationId, href))
        }.getOrElse { TelnetroResult.Error(it.toTelnetroException()) }
    }

    override suspend fun createTtsSyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        configuration: TtsSyncMediaTimelineConfiguration,
        onProgress: (Double) -> Unit,
    ): TelnetroResult<SyncMediaTimeline> {
        // Validate that all spine items belong to the current publication
        val spineIndices = ArrayList<Int>()
        for (readerDocument in readerDocuments) {
            // Documents are compared by equality with this object. One foreign document rejects
            // the whole request before a request id is taken or a synthesizer is registered.
            if (readerDocument.readerPublication != this) {
                return TelnetroResult.Error(InvalidReaderPublicationException())
            }

            // Indices keep the order of readerDocuments and are not deduplicated.
            spineIndices.add(readerDocument.indexInSpine)
        }

        // This id is removed from pageIndex.callbacks on both outcomes below, and on success it is
        // also passed to the resulting timeline.
        val callbackRequestId = ValueHolder.next()

        val result: TelnetroResult<ReaderPublicationIncomingResponse.CreateTtsSyncMediaTimeline> = runCatching {
            // A highlight layer that is not an AnnotationLayerImpl, or no layer at all, sends a
            // null layer id.
            val layerId = (configuration.highlightLayer as? AnnotationLayerImpl)?.layerId

            val synthesizer = configuration.ttsSynthesizer
            // A synthesizer instance may be registered only once in the pool. The
            // IllegalArgumentException from require is caught below and returned as
            // TelnetroResult.Error.
            require(!this.synthesizerPool.synthesizers.containsValue(synthesizer)) {
                "Synthesizer already added!"
            }
            // Post-increment uses the current value as this synthesizer's id. For example, with
            // state at 3 the id is 3 and the next one will be 4.
            val synthesizerId = this.synthesizerPool.state++
            this.synthesizerPool.synthesizers[synthesizerId] = synthesizer

            // If the bridge call fails, the synthesizer just registered is removed again so the
            // pool keeps no entry for a timeline that was never created. The error is then
            // rethrown for runCatching to convert.
            val response = try {
                pageIndex.createTtsSyncMediaTimeline(
                    callbackRequestId,
                    publicationId,
                    spineIndices,
                    layerId,
                    synthesizerId,
                    configuration.rendererOptions,
                    configuration.contentTransformOptions,
                    onProgress
                )
            } catch (t: Throwable) {
                this.synthesizerPool.synthesizers.remove(synthesizerId)
                throw t
            }

            // Register the TTS synthesizer callbacks handler
            val forwarder = TtsCallbackForwarder(synthesizerId, this.synthesizerPool)
            // The synthesizer is initialised only after the bridge call returns, with a forwarder
            // tied to its pool id so callbacks reach this pool entry.
            synthesizer.init(forwarder)

            TelnetroResult.Success(response)
        }.getOrElse { TelnetroResult.Error(it.toTelnetroException()) }

        // Both branches drop the callback entry for callbackRequestId. Success wraps the
        // response's timeline data together with the content-locator bridge.
        return when (result) {
            is TelnetroResult.Success -> {
                pageIndex.callbacks.remove(callbackRequestId)
                TelnetroResult.Success(
                    TelnetroSyncMediaTimeline(
                        callbackRequestId,
                        result.data.syncMediaTimelineData,
                        this.contentLocator
                    )
                )
            }
            is TelnetroResult.Error -> {
                pageIndex.callbacks.remove(callbackRequestId)
                TelnetroResult.Error(result.exception)
            }
        }
    }

    /**
     * Public callback-based API
     */
    override fun fetchPublicationNavigation(
        onSuccess: (ReaderPublicationNavigation) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Each callback method hands its suspending twin to launchWithCallbacks with this object
        // as the scope, so the callbacks receive the same Success or Error mapping.
        launchWithCallbacks(this, { fetchPublicationNavigation() }, onSuccess, onError)
    }

    override fun fetchContentLocation(
        navigationItem: ReaderPublicationNavigationItem,
        onSuccess: (ContentLocation) -> Unit,
        onError: (Exception) -> Unit
    ) {
        launchWithCallbacks(this, { fetchContentLocation(navigationItem) }, onSuccess, onError)
    }

    override fun fetchResourceData(
        href: String,
        onSuccess: (ByteArray) -> Unit,
        onError: (Exception) -> Unit
    ) {
        launchWithCallbacks(this, { fetchResourceData(href) }, onSuccess, onError)
    }

    override fun createTtsSyncMediaTimeline(
        readerDocuments: List<ReaderDocument>,
        configuration: TtsSyncMediaTimelineConfiguration,
        onSuccess: (SyncMediaTimeline) -> Unit,
        onError: (Exception) -> Unit,
        onProgress: (Double) -> Unit
    ) {
        launchWithCallbacks(
            this,
            { createTtsSyncMediaTimeline(readerDocuments, configuration, onProgress) },
            onSuccess,
            onError
        )
    }

    /**
     * This is the same adapter that supplied each spine document's source content document.
     */
    override val sourcePublication: Publication
        get() = this.sourcePublicationAdapter

    /**
     * Builds the location straight from the given locator, without the navigation-item lookup that
     * fetchContentLocation performs.
     */
    override fun getContentLocation(simpleLocator: SimpleLocatorData): ContentLocation =
        WebContentLocation(simpleLocator, this.pageIndex, this)

    /**
     * Every coroutine launched in this scope starts on the main dispatcher.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main
}
