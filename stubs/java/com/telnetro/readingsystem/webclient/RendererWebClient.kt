// Stand-in for the reading system's web client (its web-view scripts are not in the project); see the class comment.
package com.telnetro.readingsystem.webclient

import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeBridgeErrorResponse
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingRequest
import com.telnetro.nativebridge.message.search.SearchIncomingResponse
import com.telnetro.nativebridge.message.search.SearchOutgoingNotification
import com.telnetro.nativebridge.message.search.SearchOutgoingRequest
import com.telnetro.nativebridge.message.view.ReaderPublicationDocumentIndexes
import com.telnetro.nativebridge.message.view.ViewIncomingNotification
import com.telnetro.nativebridge.message.view.ViewIncomingResponse
import com.telnetro.nativebridge.message.view.ViewOutgoingNotification
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.core.io.TelnetroResult
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions
import com.telnetro.readingsystem.base.PageProgressionTimelineData
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.PageProgressionTimelineRangeData
import com.telnetro.readingsystem.base.PageProgressionTimelineType
import com.telnetro.readingsystem.base.SearchResultItem
import com.telnetro.readingsystem.base.TelnetroReadingSystemView
import com.telnetro.readingsystem.base.WebClientFetchNavigationItemReferencesResultData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationItemReferenceData
import javax.xml.parsers.DocumentBuilderFactory
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import unnamed.ReadingSystemEngineImpl

/**
 * Stand-in for the reading system's web client, the scripts that lay out pages in the reader's web
 * view (not part of this project). It answers the bridge messages of one view's engine so that
 * the engine's code runs: the navigation of an open EPUB comes from its navigation document, which
 * the engine has read; going to the start or to a locator moves the view to that place (a contents
 * entry's locator, on the publication's locator URL, to its document) and reports the view's new
 * state and its page progression timeline, one page per document; next and previous turn to the
 * document after or before the one shown. As a renderer does, it reports
 * the reading position on the publication's locator URL, its selector the place as a contents entry
 * names it (the document's path, and the place in it after "#"), so going to it comes back there; a text search finds the query in the text of the documents' XHTML, read from
 * the publication, and hands the hits out one by one, each on the publication's locator URL as a
 * reading position is (its selector the document's path and, after "#", the RFC 5147
 * "char=start,end" range of the match in the document's text); a place's contents entries are those
 * whose locator names its document. It lays out and draws nothing;
 * other requests are answered with an error.
 */
class RendererWebClient(private val view: TelnetroReadingSystemView) : TelnetroReadingSystemView.WebClient {
    /** The (publication id, spine index) pairs of the documents that the view shows. */
    private var documents: List<Pair<Int, Int>> = emptyList()

    /** The documents of the page progression timeline that was last reported. */
    private var timelineDocuments: List<Pair<Int, Int>>? = null

    /** The text queries by id, and the hits of each executed query by its iterator's id. */
    private val queries = HashMap<Int, SearchOutgoingNotification.CreateTextQuery>()
    private val iterators = HashMap<Int, Deferred<ArrayDeque<SearchResultItem>>>()

    override fun onMessage(envelope: NativeBridgeEnvelope, json: String) {
        val message = envelope.message
        val engine = view.readingSystemEngine as ReadingSystemEngineImpl
        if (envelope.type == NativeEnvelopeType.NOTIFICATION) {
            when (message) {
                is ViewOutgoingNotification.SetReaderDocuments ->
                    documents = message.readerPublicationDocumentIndexes.map { it.publicationId to it.readerDocumentIndex }
                is SearchOutgoingNotification.CreateTextQuery -> queries[message.queryId] = message
                is SearchOutgoingNotification.ExecuteQuery -> queries[message.queryId]?.let { query ->
                    iterators[message.searchResultIteratorId] = engine.async { find(engine, query, message.readerPublicationDocumentIndexes) }
                }
                is SearchOutgoingNotification.DestroyIterator -> iterators.remove(message.searchResultIteratorId)
                is SearchOutgoingNotification.DestroyQuery -> queries.remove(message.queryId)
                else -> {}
            }
            return
        }
        if (envelope.type != NativeEnvelopeType.REQUEST) return
        if (message is SearchOutgoingRequest.IteratorNext) {
            val hits = iterators[message.searchResultIteratorId]
            engine.launch { reply(engine, envelope, SearchIncomingResponse.IteratorNext(hits?.await()?.removeFirstOrNull())) }
            return
        }
        val answer: NativeBridgeMessage? = when (message) {
            is ReaderPublicationOutgoingRequest.Navigation ->
                engine.resourceRegistry.packages[message.publicationId]?.let { ReaderPublicationIncomingResponse.Navigation(it.navigation) }
            is ReaderPublicationOutgoingRequest.FetchNavigationItemReferences -> (message.location as? WebClientLocation.Locator)?.let {
                references(engine, message.publicationId, it.locator, message.options)?.let(ReaderPublicationIncomingResponse::FetchNavigationItemReferences)
            }
            is ViewOutgoingRequest.GoToStart ->
                documentLocators(engine).firstOrNull()?.let { moveTo(engine, it, atStart = true); ViewIncomingResponse.GotoStart() }
            is ViewOutgoingRequest.GoTo -> (message.location as? WebClientLocation.Locator)?.let {
                moveTo(engine, inDocument(engine, it.locator), atStart = false); ViewIncomingResponse.Goto()
            }
            is ViewOutgoingRequest.Next -> { turn(engine, 1); ViewIncomingResponse.Next() }
            is ViewOutgoingRequest.Previous -> { turn(engine, -1); ViewIncomingResponse.Previous() }
            else -> null
        }
        reply(engine, envelope, answer)
    }

    private fun reply(engine: ReadingSystemEngineImpl, envelope: NativeBridgeEnvelope, answer: NativeBridgeMessage?) {
        val message = envelope.message
        val reply = if (answer != null) {
            NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_SUCCESS, answer, envelope.channelId)
        } else {
            val error = NativeBridgeErrorResponse("Unsupported", "The renderer stand-in cannot answer ${message?.javaClass?.simpleName}")
            NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_ERROR, error, envelope.channelId)
        }
        engine.bridgeInput.receive(reply)
    }

    /** The hits of [query] in the text of each document, in document order. */
    private suspend fun find(
        engine: ReadingSystemEngineImpl,
        query: SearchOutgoingNotification.CreateTextQuery,
        indexes: List<ReaderPublicationDocumentIndexes>,
    ): ArrayDeque<SearchResultItem> {
        val hits = ArrayDeque<SearchResultItem>()
        val wanted = query.queryString.trim().replace(Regex("\\s+"), " ")
        if (wanted.isEmpty()) return hits
        for (index in indexes) {
            val document = engine.resourceRegistry.publications[index.publicationId]?.spine?.getOrNull(index.readerDocumentIndex) ?: continue
            val url = document.locator.sourceUrl
            val bytes = (engine.resourceRegistry.publications[index.publicationId]?.fetchResourceData(url) as? TelnetroResult.Success)?.data ?: continue
            val factory = DocumentBuilderFactory.newInstance().apply {
                isNamespaceAware = true
                // A document's DOCTYPE names the XHTML DTD on the web; the text needs no DTD.
                setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false)
            }
            val xhtml = factory.newDocumentBuilder().parse(bytes.inputStream())
            val body = xhtml.getElementsByTagNameNS("*", "body").item(0) ?: xhtml.documentElement
            val text = body.textContent.trim().replace(Regex("\\s+"), " ")
            var start = text.indexOf(wanted, 0, query.options.ignoreCase)
            while (start >= 0) {
                val end = start + wanted.length
                hits.add(SearchResultItem(onPublication(engine, SimpleLocatorData(url, listOf("char=$start,$end"))), text.substring(start, end),
                    index.readerDocumentIndex, text.substring(end, minOf(text.length, end + 40)), text.substring(maxOf(0, start - 40), start)))
                start = text.indexOf(wanted, end, query.options.ignoreCase)
            }
        }
        return hits
    }

    /**
     * The contents entries (of the collections of the asked types) in range of a place on the
     * publication's locator URL, as a search hit's: those whose locator names the place's document;
     * none before or after it.
     */
    private fun references(engine: ReadingSystemEngineImpl, publicationId: Int, locator: SimpleLocatorData, options: FetchNavigationItemReferencesOptions): WebClientFetchNavigationItemReferencesResultData? {
        val pack = engine.resourceRegistry.packages[publicationId] ?: return null
        val path = locator.selectors.firstOrNull()?.substringBefore('#') ?: return null
        val document = inDocument(engine, locator).sourceUrl
        val index = engine.resourceRegistry.publications[publicationId]?.spine?.indexOfFirst { it.locator.sourceUrl == document } ?: -1
        fun flat(items: List<WebClientReaderPublicationNavigationItemData>): List<WebClientReaderPublicationNavigationItemData> = items.flatMap { listOf(it) + flat(it.children) }
        val inRange = pack.navigation.navigationCollections.filter { options.collectionTypes?.contains(it.type) ?: true }.flatMap { collection ->
            flat(collection.children).filter { it.locator?.selectors?.firstOrNull()?.substringBefore('#') == path }
                .map { WebClientReaderPublicationNavigationItemReferenceData(collection.index, collection.type, it.id, index, pack.packageUrl) }
        }
        return WebClientFetchNavigationItemReferencesResultData(emptyList(), emptyList(), inRange)
    }

    /** Turning a page moves the view to the document after (or before) the one it shows; past the first or last it stays. */
    private fun turn(engine: ReadingSystemEngineImpl, by: Int) {
        val locators = documentLocators(engine)
        val shownUrl = (engine.readerView as unnamed.ReaderViewImpl).viewState.visibleRange?.sourceUrl ?: return
        val shown = locators.indexOfFirst { it?.sourceUrl == shownUrl }
        if (shown >= 0) locators.getOrNull(shown + by)?.let { moveTo(engine, it, atStart = shown + by == 0) }
    }

    /** The locators of the documents that the view shows, one per page in their order (null where the registry has none). */
    private fun documentLocators(engine: ReadingSystemEngineImpl): List<SimpleLocatorData?> =
        documents.map { (publicationId, index) -> engine.resourceRegistry.publications[publicationId]?.spine?.getOrNull(index)?.locator }

    /** A locator on a publication's locator URL (a contents entry's) names its place by its path: the place's document locator. */
    private fun inDocument(engine: ReadingSystemEngineImpl, locator: SimpleLocatorData): SimpleLocatorData =
        engine.resourceRegistry.packages.values.firstOrNull { it.packageUrl == locator.sourceUrl }?.takeIf { locator.selectors.isNotEmpty() }
            ?.let { val path = locator.selectors.first()
                SimpleLocatorData(it.packageUrl.removeSuffix(it.packagePath) + path.substringBefore('#'), listOfNotNull(path.substringAfter('#', "").ifEmpty { null })) } ?: locator

    /**
     * A reading position as a renderer reports it: a locator of a document goes on the publication's
     * locator URL, its selector the document's path (and the place in it after "#"), as a contents entry's.
     */
    private fun onPublication(engine: ReadingSystemEngineImpl, locator: SimpleLocatorData): SimpleLocatorData =
        engine.resourceRegistry.packages.values.firstOrNull { locator.sourceUrl.startsWith(it.packageUrl.removeSuffix(it.packagePath)) }
            ?.let { SimpleLocatorData(it.packageUrl, listOf(locator.sourceUrl.removePrefix(it.packageUrl.removeSuffix(it.packagePath)) +
                locator.selectors.firstOrNull()?.let { selector -> "#$selector" }.orEmpty())) } ?: locator

    /**
     * Reports the view's state with [locator] as its visible range and, on the publication's locator
     * URL, its reading position; a range always has a selector, so a locator of a whole document
     * shows from its start ("char=0").
     */
    private fun moveTo(engine: ReadingSystemEngineImpl, locator: SimpleLocatorData, atStart: Boolean) {
        val range = if (locator.selectors.isEmpty()) locator.copy(selectors = listOf("char=0")) else locator
        val state = (engine.readerView as unnamed.ReaderViewImpl).viewState.copy(
            readingPosition = onPublication(engine, locator), visibleRange = range, atStart = atStart, canPerformGoTo = true,
        )
        val changed = ViewIncomingNotification.ModelStateDataChanged(state, emptyList(), null, false, true, true, false, true)
        engine.bridgeInput.receive(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION, changed, null))
        // It lays out no pages: each document of the view is one page of its page progression timeline.
        val page = documentLocators(engine).indexOfFirst { it?.sourceUrl == locator.sourceUrl }.coerceAtLeast(0)
        val position = PageProgressionTimelinePositionData(0.0, page)
        val visible = PageProgressionTimelineRangeData(position, position)
        if (timelineDocuments != documents) {
            timelineDocuments = documents
            val timeline = PageProgressionTimelineData(PageProgressionTimelineType.ESTIMATED_PAGES, documents.size, visible)
            engine.bridgeInput.receive(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION,
                ViewIncomingNotification.PageProgressionTimelineRecalculated(timeline), null))
        }
        engine.bridgeInput.receive(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION,
            ViewIncomingNotification.PageProgressionTimelineVisibleRangeChanged(visible), null))
    }
}
