/*
 * One BridgeInput is created whose outgoing messages go to view.sendMessage. It is handed to every
 * channel bridge, and its incoming handler routes view and storage notifications to the listeners
 * of the reader view and of open publications. Loading an EPUB reads the licence options first,
 * then opens or takes a ZipResourceProvider and parses its package on the IO dispatcher. The
 * result is wrapped in a NativeEpubReaderPublication and registered under a fresh id until
 * unloadPublication drops it. Each suspend load or create call has a callback twin that runs it on
 * this engine's Main scope through deliver. PDF loading and sync-media player creation answer with
 * an Error result.
 */
package unnamed

import com.telnetro.core.io.RandomAccessDataSource
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.io.ZipResourceProvider
import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingNotification
import com.telnetro.nativebridge.message.search.SearchOutgoingNotification
import com.telnetro.nativebridge.message.view.ViewIncomingNotification
import com.telnetro.readingsystem.audio.TelnetroAudioPlayer
import com.telnetro.readingsystem.base.EpubRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.EpubReaderPublication
import com.telnetro.readingsystem.base.EpubResourceProviderLoadConfig
import com.telnetro.readingsystem.base.PdfRandomAccessDataSourceLoadConfig
import com.telnetro.readingsystem.base.PdfReaderPublication
import com.telnetro.readingsystem.base.ReaderPublication
import com.telnetro.readingsystem.base.ReaderView
import com.telnetro.readingsystem.base.ReadingSystemEngine
import com.telnetro.readingsystem.base.SyncMediaPlayer
import com.telnetro.readingsystem.base.SyncMediaPlayerInitOptions
import com.telnetro.readingsystem.base.SyncMediaTimeline
import com.telnetro.readingsystem.base.TelnetroReadingSystemView
import com.telnetro.readingsystem.base.TextSearchQueryOptions
import com.telnetro.readingsystem.base.ReaderViewAnnotationLayer
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.listener.OnLicenseEventListener
import com.telnetro.readingsystem.search.ReaderDocumentSearch
import com.telnetro.readingsystem.search.ReaderDocumentSearchQuery
import com.telnetro.readingsystem.search.ReaderViewSearchAgent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reading-system engine of one [TelnetroReadingSystemView]. It opens publications on the native
 * side (an EPUB's container, package document and navigation are read through a
 * [ZipResourceProvider]) and talks to the view's web client through one [BridgeInput] shared by
 * its channel bridges. Loading needs the licence options ([LicenseConfig]) to be set.
 */
class ReadingSystemEngineImpl(
    private val view: TelnetroReadingSystemView,
    licenseManager: LicenseManager,
) : ReadingSystemEngine, CoroutineScope by CoroutineScope(Dispatchers.Main) {

    /** The open publications by id, as the bridges look them up. */
    class ResourceRegistry {
        /**
         * Both maps are keyed by the same id from nextPublicationId. open fills both and
         * unloadPublication empties both, so they hold the same keys. Insertion order is kept, and
         * readerPublications returns publications in load order.
         */
        val publications = LinkedHashMap<Int, ReaderPublication>()
        val packages = LinkedHashMap<Int, EpubPackageReader>()
    }

    /**
     * Every outgoing envelope, from any of the bridges, leaves through this lambda to the view's
     * web client.
     */
    val bridgeInput = BridgeInput { envelope -> view.sendMessage(envelope) }
    internal val resourceRegistry = ResourceRegistry()
    internal val viewRequests = ViewRequestClient()
    internal val annotationLayers = AnnotationLayerChannel()
    internal val publicationBridge = ReaderPublicationBridge()
    internal val syncMediaBridge = ReaderBridge()
    internal val synthesizerPool = TtsSynthesizerPool()
    internal val timelineClient = ContentPositionTimelineClient()
    internal val search = AuthSession()

    init {
        // The seven bridges share this one BridgeInput, so all channels use the same sender and
        // the same incoming handler.
        for (holder in listOf(viewRequests, annotationLayers, publicationBridge, syncMediaBridge, synthesizerPool, timelineClient, search)) {
            holder.bridgeInput = bridgeInput
        }
        // The handler below reads readerView only when a message arrives. readerView's initializer
        // runs after this block in declaration order, so a message must not be handled before
        // construction ends.
        publicationBridge.session = this
        // The web client reports its view's state and page progression timeline; the reader view takes them and tells
        // its reading-position, visible-content and page-progression listeners when the position, the range or the
        // timeline moved. A tapped link goes to its navigation-intent listeners, and a change of a publication's
        // storage to its storage-changed listeners.
        bridgeInput.incomingHandler = { envelope ->
            val message = envelope.message
            val view = readerView as ReaderViewImpl
            if (message is ViewIncomingNotification.ModelStateDataChanged) {
                // The new view state is stored before any listener is called, so a listener that
                // reads the view already sees it.
                view.viewState = message.viewData
                if (message.readingPositionChanged) {
                    // toList takes a snapshot, so a listener that adds or removes listeners during
                    // the call does not disturb this loop; the same holds for the loops below.
                    for (listener in view.readingPositionListeners.toList()) listener.onReadingPositionChanged(message.viewData.readingPosition)
                }
                if (message.visibleRangeChanged) {
                    for (listener in view.visibleContentListeners.toList()) listener.onVisibleRangeChanged(message.viewData.visibleRange)
                }
            }
            if (message is ViewIncomingNotification.NavigationIntent) {
                for (listener in view.navigationIntentListeners.toList()) listener.onNavigationIntent(message.navigationIntentEvent)
            }
            if (message is ViewIncomingNotification.PageProgressionTimelineRecalculating) {
                for (listener in view.pageProgressionTimelineListeners.toList()) listener.onPageProgressionTimelineRecalculating(message.progress)
            }
            if (message is ViewIncomingNotification.PageProgressionTimelineRecalculated) {
                // Each recalculation replaces the stored timeline with a fresh object built from
                // the message, and listeners receive that new object.
                val timeline = PageProgressionTimelineImpl(message.pageProgressionTimeline, viewRequests, this)
                view.pageProgressionTimeline = timeline
                for (listener in view.pageProgressionTimelineListeners.toList()) listener.onPageProgressionTimelineRecalculated(timeline)
            }
            if (message is ViewIncomingNotification.PageProgressionTimelineVisibleRangeChanged) {
                (view.pageProgressionTimeline as? PageProgressionTimelineImpl)?.let {
                    // A visible-range change only patches the last recalculated timeline, copying
                    // its data with the new range. If no PageProgressionTimelineImpl is stored
                    // yet, the message is dropped and no listener hears of it.
                    val timeline = PageProgressionTimelineImpl(it.data.copy(visibleTimelineRange = message.visibleRange), viewRequests, this)
                    view.pageProgressionTimeline = timeline
                    for (listener in view.pageProgressionTimelineListeners.toList()) listener.onPageProgressionTimelineVisibleRangeChanged(timeline)
                }
            }
            if (message is ReaderPublicationIncomingNotification.StorageChanged) {
                (resourceRegistry.publications[message.publicationId] as? NativeEpubReaderPublication)?.let {
                    // A publication that is not a NativeEpubReaderPublication, or whose id was
                    // removed by unloadPublication, gets no storage event.
                    for (listener in it.storageChangedListeners.toList()) listener.onPublicationStorageChanged(message.event)
                }
            }
            null
        }
    }

    /**
     * Starts at 1 and only grows, so an unloaded id is not handed out again and a later message
     * for it finds nothing in resourceRegistry.
     */
    private var nextPublicationId = 1
    private val licenseListeners = ArrayList<OnLicenseEventListener>()
    private val players = ArrayList<SyncMediaPlayer>()

    override val readerView: ReaderView = ReaderViewImpl(viewRequests, annotationLayers, this, licenseManager)

    /**
     * A fresh copy on each read, so a list already returned does not change with later loads or
     * unloads.
     */
    override val readerPublications: List<ReaderPublication>
        get() = resourceRegistry.publications.values.toList()

    override val readerDocumentSearch: ReaderDocumentSearch = object : ReaderDocumentSearch {
        override fun createTextQuery(text: String, options: TextSearchQueryOptions): ReaderDocumentSearchQuery {
            // The query is returned as soon as the create notification is sent, without waiting
            // for the web client; the notification carries the queryId of the query just built.
            val query = SearchQuery(search)
            search.bridgeInput.sendNotification(SearchOutgoingNotification.CreateTextQuery(query.queryId, text, options), search.target)
            return query
        }

        override fun createReaderViewSearchAgent(annotationLayer: ReaderViewAnnotationLayer): ReaderViewSearchAgent {
            val agent = ReaderViewSearchController(search, annotationLayer)
            search.bridgeInput.sendNotification(SearchOutgoingNotification.CreateAgent(agent.agentId), search.target)
            return agent
        }
    }

    /**
     * A copy, so callers cannot change the engine's list through it.
     */
    override val syncMediaPlayers: List<SyncMediaPlayer> get() = players.toList()

    /** Media playback belongs to the renderer, which this build does not have. */
    override fun createSyncMediaPlayer(timeline: SyncMediaTimeline, options: SyncMediaPlayerInitOptions): TelnetroResult<SyncMediaPlayer> =
        TelnetroResult.Error(TelnetroException("Sync media playback needs the reading system's renderer"))

    override suspend fun createSyncMediaPlayer(telnetroAudioPlayer: TelnetroAudioPlayer): TelnetroResult<SyncMediaPlayer> =
        TelnetroResult.Error(TelnetroException("Sync media playback needs the reading system's renderer"))

    override fun destroySyncMediaPlayer(player: SyncMediaPlayer) {
        players.remove(player)
    }

    override suspend fun createZipResourceProvider(
        dataSource: RandomAccessDataSource,
        zipResourceProviderOptions: ZipResourceProviderOptions,
    ): TelnetroResult<ZipResourceProvider> = try {
        // Opening the ZIP reads the data source, so it runs on the IO dispatcher; the provider is
        // then returned in the caller's context.
        TelnetroResult.Success(withContext(Dispatchers.IO) { ZipResourceProvider(dataSource, zipResourceProviderOptions) })
    } catch (e: CancellationException) {
        // Cancellation is rethrown rather than wrapped, so cancelling the caller's coroutine still
        // cancels it instead of turning into an Error.
        throw e
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override fun createZipResourceProvider(
        dataSource: RandomAccessDataSource,
        zipResourceProviderOptions: ZipResourceProviderOptions,
        onSuccess: (zipResourceProvider: ZipResourceProvider) -> Unit,
        onError: (exception: TelnetroException) -> Unit,
    ) {
        // The callback form launches the suspend form through deliver, which calls onSuccess or
        // onError on the Main dispatcher.
        deliver({ createZipResourceProvider(dataSource, zipResourceProviderOptions) }, onSuccess, onError)
    }

    override fun unloadPublication(readerPublication: ReaderPublication) {
        // The match is by identity (===), not equals. A publication that is not registered here,
        // such as one already unloaded, leaves both maps unchanged.
        val id = resourceRegistry.publications.entries.firstOrNull { it.value === readerPublication }?.key ?: return
        resourceRegistry.publications.remove(id)
        resourceRegistry.packages.remove(id)
    }

    override fun addOnLicenseEventListener(listener: OnLicenseEventListener) {
        // Adding the same listener twice keeps a single entry, so one remove call takes it out
        // completely.
        if (listener !in licenseListeners) licenseListeners.add(listener)
    }

    override fun removeOnLicenseEventListener(listener: OnLicenseEventListener) {
        licenseListeners.remove(listener)
    }

    override suspend fun loadEpub(config: EpubRandomAccessDataSourceLoadConfig): TelnetroResult<EpubReaderPublication> = try {
        // Reading the licence options comes first. If this throws, the load ends as an Error
        // before the data source is opened or an id is taken.
        LicenseConfig.getLicenseOptions()
        TelnetroResult.Success(openEpub(config))
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    /** Opens the EPUB of [config] once the licence options have been read. */
    internal suspend fun openEpub(config: EpubRandomAccessDataSourceLoadConfig): EpubReaderPublication {
        // The ZIP is opened before an id is taken, so a failure here uses up no id.
        val provider = withContext(Dispatchers.IO) { ZipResourceProvider(config.publicationDataSource, config.zipResourceProviderOptions) }
        // Post-increment: the first publication loaded gets id 1 and the second gets 2, and the
        // same number becomes its DataSourceId.
        val id = nextPublicationId++
        return open(id, ResourceId.DataSourceId(id), provider, config.readerPublicationOptions, config.encryptionMethods)
    }

    override fun loadEpub(
        config: EpubRandomAccessDataSourceLoadConfig,
        onSuccess: (EpubReaderPublication) -> Unit,
        onError: (TelnetroException) -> Unit,
    ) {
        deliver({ loadEpub(config) }, onSuccess, onError)
    }

    /** Only a ZIP-backed provider can be opened: its container is read for the package document. */
    override suspend fun loadEpub(config: EpubResourceProviderLoadConfig): TelnetroResult<EpubReaderPublication> = try {
        LicenseConfig.getLicenseOptions()
        val provider = config.resourceProvider as? ZipResourceProvider
            ?: throw TelnetroException("The resource provider holds no EPUB container")
        // Unlike the data-source path, the id is wrapped as ResourceProviderId, which records in
        // the context which load path opened the publication.
        val id = nextPublicationId++
        TelnetroResult.Success(open(id, ResourceId.ResourceProviderId(id), provider, config.readerPublicationOptions, config.encryptionMethods))
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override fun loadEpub(
        config: EpubResourceProviderLoadConfig,
        onSuccess: (EpubReaderPublication) -> Unit,
        onError: (TelnetroException) -> Unit,
    ) {
        deliver({ loadEpub(config) }, onSuccess, onError)
    }

    /** PDF pages are laid out by the renderer, which this build does not have. */
    override suspend fun loadPdf(config: PdfRandomAccessDataSourceLoadConfig): TelnetroResult<PdfReaderPublication> = try {
        LicenseConfig.getLicenseOptions()
        // Reached only after the licence options are read, so a licence failure is reported ahead
        // of this one.
        throw TelnetroException("PDF publications need the reading system's renderer")
    } catch (e: Throwable) {
        TelnetroResult.Error(e.toTelnetroException())
    }

    override fun loadPdf(
        config: PdfRandomAccessDataSourceLoadConfig,
        onSuccess: (PdfReaderPublication) -> Unit,
        onError: (TelnetroException) -> Unit,
    ) {
        deliver({ loadPdf(config) }, onSuccess, onError)
    }

    private suspend fun open(
        id: Int,
        resourceId: ResourceId,
        provider: ZipResourceProvider,
        options: com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions,
        encryptionMethods: List<com.telnetro.readingsystem.base.EncryptionMethod>,
    ): EpubReaderPublication {
        // If parsing the package throws, nothing is registered, but the id taken by the caller
        // stays used.
        val pkg = withContext(Dispatchers.IO) { EpubPackageReader(provider) }
        val context = ReaderPublicationContext(id, resourceId, pkg.manifest, pkg.readerPublicationData)
        val publication = NativeEpubReaderPublication(
            context, options, encryptionMethods, publicationBridge, this, syncMediaBridge, synthesizerPool, timelineClient, provider,
        )
        // Registration comes last, after the publication is built, so a failed build leaves
        // neither map with an entry for this id.
        resourceRegistry.packages[id] = pkg
        resourceRegistry.publications[id] = publication
        return publication
    }

    /**
     * Exactly one callback runs per call, on the Main dispatcher of this engine's scope. A block
     * that throws instead of returning an Error reaches neither callback.
     */
    private fun <T> deliver(block: suspend () -> TelnetroResult<T>, onSuccess: (T) -> Unit, onError: (TelnetroException) -> Unit) {
        launch {
            when (val result = block()) {
                is TelnetroResult.Success -> onSuccess(result.data)
                is TelnetroResult.Error -> onError(result.exception)
            }
        }
    }
}
