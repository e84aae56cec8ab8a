/*
 * Exposes reader publication operations as suspend functions that each send one typed outgoing
 * request on the READER_PUBLICATION channel of the inherited bridgeInput, await the reply and cast
 * it to the matching incoming response type. The location helpers wrap a SimpleLocatorData in
 * WebClientLocation.Locator before sending. Reading a resource is a stream: one start request,
 * then next requests until a reply reports done, with each Base64 chunk decoded on a background
 * dispatcher into a single buffer. The timeline creation methods record progress callbacks in a
 * shared map keyed by timeline id. In the other direction, decryptResource answers an incoming
 * request by decrypting a Base64 payload through the engine session's publication registry.
 */
package unnamed

import android.util.Base64
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingRequest
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingRequest
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingResponse
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationStorageEntry
import com.telnetro.readingsystem.base.ContentBlockData
import com.telnetro.readingsystem.base.ContentBlockTargetData
import com.telnetro.readingsystem.base.ContentBlockTargetFetchMode
import com.telnetro.readingsystem.base.EncryptionMethod
import com.telnetro.readingsystem.base.FetchNavigationItemReferencesOptions
import com.telnetro.readingsystem.base.MediaOverlaySyncMediaTimelineConfiguration
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType
import com.telnetro.readingsystem.base.WebClientFetchNavigationItemReferencesResultData
import com.telnetro.readingsystem.base.WebClientReaderPublicationNavigationData
import com.telnetro.readingsystem.engine.SyncMediaTtsContentBlockRendererOptions
import com.telnetro.readingsystem.engine.SyncMediaTtsTimelineContentTransformationOptions
import com.telnetro.readingsystem.exception.DecryptionFailException
import com.telnetro.readingsystem.formatadapter.epub.EpubContentPositionTimelineOptions
import java.io.ByteArrayOutputStream
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/**
 * The dispatcher parameter is used only for the Base64 decoding of resource stream chunks and
 * defaults to Dispatchers.IO. The request methods themselves run in whatever context their caller
 * suspends in.
 */
class ReaderPublicationBridge(
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BridgeInputHolder(), CoroutineScope {
    /**
     * Null until it is assigned from outside this class. decryptResource reads the publication
     * registry from it and throws DecryptionFailException while it is still null.
     */
    var session: ReadingSystemEngineImpl? = null
    /**
     * Every request in this class is sent on this single channel id, so replies come back as
     * ReaderPublicationIncomingResponse subtypes.
     */
    val channelId: NativeBridgeChannelId = NativeBridgeChannelId.READER_PUBLICATION
    /**
     * Parent job of the coroutines launched through this scope; cancelling it cancels those
     * coroutines but not the suspend calls made from a caller's own scope.
     */
    val job: CompletableJob = Job()
    /**
     * Coroutines launched through this scope start on the main dispatcher; the decode steps switch
     * to the dispatcher parameter explicitly.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    // Progress callbacks of the timelines being created, keyed by timeline id
    val callbacks = mutableMapOf<Int, ((Double) -> Unit)?>()

    /**
     * Returns only the navigation field of the reply, not the reply itself.
     */
    suspend fun fetchNavigation(publicationId: Int): WebClientReaderPublicationNavigationData {
        val resp = bridgeInput.send(ReaderPublicationOutgoingRequest.Navigation(publicationId), channelId).await()
        // The cast checks the reply type and smart-casts resp, so the next line can read
        // publicationNavigation; a reply of any other type throws ClassCastException to the
        // caller. Every other method here follows the same pattern.
        resp as ReaderPublicationIncomingResponse.Navigation

        return resp.publicationNavigation
    }

    /**
     * Returns the whole typed reply instead of unwrapping a field, so the caller reads whatever
     * that reply carries.
     */
    suspend fun fetchNavigationWithTimelinePositions(
        publicationId: Int,
        engineId: Int,
    ): ReaderPublicationIncomingResponse.FetchPublicationNavigationWithTimelinePositions {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchPublicationNavigationWithTimelinePositions(
                publicationId,
                engineId
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.FetchPublicationNavigationWithTimelinePositions

        return resp
    }

    /**
     * onProgress is stored under timelineId even when it is null, so the key exists with a null
     * value; creating a second timeline with the same id replaces the earlier callback.
     */
    suspend fun createPdfContentPositionTimeline(
        timelineId: Int,
        publicationId: Int,
        readerDocumentIndexes: List<Int>,
        onProgress: ((Double) -> Unit)?
    ): ReaderPublicationIncomingResponse.CreatePdfContentPositionTimeline {
        // The callback is stored before the request is sent, so it stays registered even if send
        // or await throws; the caller removes it.
        callbacks[timelineId] = onProgress

        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.CreatePdfContentPositionTimeline(
                timelineId,
                publicationId,
                readerDocumentIndexes
            ), channelId
        ).await()
        return resp as ReaderPublicationIncomingResponse.CreatePdfContentPositionTimeline
    }

    suspend fun createEpubSyncMediaTimeline(
        timelineId: Int,
        publicationId: Int,
        readerDocumentIndexes: List<Int>,
        mediaTimelineConfiguration: MediaOverlaySyncMediaTimelineConfiguration,
        onProgress: ((Double) -> Unit)?
    ): ReaderPublicationIncomingResponse.CreateEpubSyncMediaTimeline {
        // Same registration as the other timeline methods, and it overwrites any callback already
        // stored under this id.
        callbacks[timelineId] = onProgress

        // Only the audio renderer options are taken from the configuration; no other field of
        // mediaTimelineConfiguration is put into the request.
        val addAudioRendererOptions = mediaTimelineConfiguration.audioRendererOptions
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.CreateEpubSyncMediaTimeline(
                timelineId,
                publicationId,
                readerDocumentIndexes,
                addAudioRendererOptions
            ), channelId
        ).await()
        return resp as ReaderPublicationIncomingResponse.CreateEpubSyncMediaTimeline
    }

    suspend fun createEpubContentPositionTimeline(
        timelineId: Int,
        publicationId: Int,
        readerDocumentIndexes: List<Int>,
        timelineConfiguration: EpubContentPositionTimelineOptions?,
        onProgress: ((Double) -> Unit)?
    ): ReaderPublicationIncomingResponse.CreateEpubContentPositionTimeline {
        // timelineConfiguration may be null and is forwarded as null without a default being
        // filled in.
        callbacks[timelineId] = onProgress

        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.CreateEpubContentPositionTimeline(
                timelineId,
                publicationId,
                readerDocumentIndexes,
                timelineConfiguration
            ), channelId
        ).await()
        return resp as ReaderPublicationIncomingResponse.CreateEpubContentPositionTimeline
    }

    suspend fun createTtsSyncMediaTimeline(
        timelineId: Int,
        publicationId: Int,
        readerDocumentIndexes: List<Int>,
        annotationLayerId: Int?,
        ttsSynthesizerId: Int,
        contentRendererOptions: SyncMediaTtsContentBlockRendererOptions,
        transformationOptions: SyncMediaTtsTimelineContentTransformationOptions,
        onProgress: ((Double) -> Unit)?
    ): ReaderPublicationIncomingResponse.CreateTtsSyncMediaTimeline {
        // Registered before the request is sent, like the other timeline methods;
        // annotationLayerId may be null and is forwarded unchanged.
        callbacks[timelineId] = onProgress

        // The request takes the synthesizer id before the layer id, the reverse of this method's
        // parameter order.
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.CreateTtsSyncMediaTimeline(
                timelineId,
                publicationId,
                readerDocumentIndexes,
                ttsSynthesizerId,
                annotationLayerId,
                contentRendererOptions,
                transformationOptions
            ), channelId
        ).await()
        return resp as ReaderPublicationIncomingResponse.CreateTtsSyncMediaTimeline
    }

    /**
     * The locator is wrapped as a WebClientLocation.Locator; only the result field of the reply is
     * returned.
     */
    suspend fun fetchNavigationItemReferences(
        publicationId: Int,
        locatorData: SimpleLocatorData,
        options: FetchNavigationItemReferencesOptions
    ): WebClientFetchNavigationItemReferencesResultData {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchNavigationItemReferences(
                publicationId,
                WebClientLocation.Locator(locatorData),
                options
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.FetchNavigationItemReferences

        return resp.result
    }

    /**
     * locatorData is always sent as the first location and location as the second; the reply's
     * boolean is returned unchanged. The other two-location methods below send their arguments in
     * this same order.
     */
    suspend fun locationIntersects(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): Boolean {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationIntersects(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationIntersects

        return resp.result
    }

    /**
     * A null locator in the reply is passed through as null, not turned into an error.
     */
    suspend fun fetchLocatorFromNavigationItem(publicationId: Int, navigationItemId: Int): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchLocatorFromNavigationItem(publicationId, navigationItemId),
            channelId
        )
            .await()
        resp as ReaderPublicationIncomingResponse.FetchLocatorFromNavigationItem

        return resp.locator
    }

    /**
     * The two settings values and occurrence are forwarded as plain ints without checks; their
     * meaning is decided by the receiving side.
     */
    suspend fun fetchLocatorFromContentBlock(
        publicationId: Int,
        contentBlockId: Int,
        includeSettings: Int,
        excludeSettings: Int,
        occurrence: Int
    ): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchLocatorFromContentBlock(
                publicationId,
                contentBlockId,
                includeSettings,
                excludeSettings,
                occurrence
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.FetchLocatorFromContentBlock

        return resp.locator
    }

    /**
     * baseHref may be null and is forwarded as is; the whole reply is returned rather than a
     * single locator.
     */
    suspend fun fetchLocatorFromHref(publicationId: Int, href: String, baseHref: String?): ReaderPublicationIncomingResponse.EpubFetchLocatorFromHref {
        val resp = bridgeInput.send(ReaderPublicationOutgoingRequest.EpubFetchLocatorFromHref(publicationId, href, baseHref)
            , channelId)
            .await()
        resp as ReaderPublicationIncomingResponse.EpubFetchLocatorFromHref

        return resp
    }

    /**
     * Runs synchronously, unlike the request methods. Every lookup failure ends in
     * DecryptionFailException: no session, a publication id that is absent or not a
     * NativeEpubReaderPublication, an unknown encryption method name, or a null result from
     * decrypt. As an example, a payload of AQID decodes to the bytes 1, 2, 3, those bytes go to
     * decrypt, and the returned bytes are Base64-encoded again for the reply.
     */
    @Throws(DecryptionFailException::class)
    fun decryptResource(request: ReaderPublicationIncomingRequest): ReaderPublicationOutgoingResponse.DecryptResource {
        // Only DecryptResource is handled; any other request subtype throws
        // NoWhenBranchMatchedException, so callers must route only that subtype here.
        return when (request) {
            is ReaderPublicationIncomingRequest.DecryptResource -> {
                val session = session ?: return throw DecryptionFailException()
                // A missing publication id yields null here, which the safe cast on the next line
                // turns into DecryptionFailException.
                val resource = session.resourceRegistry.publications[request.publicationId]
                val encryptionMethodsByName = (resource as? NativeEpubReaderPublication)?.encryptionMethodsByName
                    ?: throw DecryptionFailException()
                // The method is looked up by its exact name as a map key, so a name that differs
                // in any character is not found.
                val decryptMethod: EncryptionMethod = encryptionMethodsByName[request.encryptionMethodName]
                    ?: throw DecryptionFailException()
                // Malformed Base64 makes Base64.decode throw IllegalArgumentException, which is
                // not converted into DecryptionFailException here.
                val input = Base64.decode(request.base64, Base64.NO_WRAP)
                val res = decryptMethod.decrypt(
                    input = input,
                    resourceMetadata = request.resourceMetadata,
                    xmlEncryptionInfo = request.xmlEncryptionInfo
                ) ?: throw DecryptionFailException()
                // NO_WRAP keeps the encoded reply on one line, without the newlines the default
                // flags would insert.
                return ReaderPublicationOutgoingResponse.DecryptResource(
                    Base64.encodeToString(
                        res,
                        Base64.NO_WRAP
                    )
                )
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Sends the start request, appends the first chunk the start reply may carry, then fetches
     * further chunks only if that reply is not done. For example, a start reply with one chunk and
     * done set to false is decoded first, and the next replies are appended after it until one
     * reports done.
     */
    suspend fun readResourceBytes(
        publicationId: Int,
        href: String,
    ): ByteArray {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.ResourceStreamStart(publicationId, href),
            channelId
        )
            .await()
                as ReaderPublicationIncomingResponse.ResourceStreamStart
        val buffer = ByteArrayOutputStream()
        // withContext suspends until the decode finishes, so the first chunk is already in the
        // buffer before any next chunk is appended and the byte order is kept.
        withContext(dispatcher) { DecodeResourceCoroutine(buffer, resp).run() }
        // When the start reply is already done, no next requests are sent and the streamId is not
        // used.
        if (!resp.done) {
            streamResourceTo(resp.streamId, buffer)
        }
        // Returns an empty array when no reply carried data.
        return buffer.toByteArray()
    }

    /**
     * Sends one next request at a time and appends each decoded chunk to the caller's stream. The
     * loop ends only on a reply with done set, so a stream that never reports done keeps sending
     * requests.
     */
    suspend fun streamResourceTo(streamId: Int, response: ByteArrayOutputStream) {
        while (true) {
            val resp = fetchResourceStreamNext(streamId)
            // The writer runs before the done check, and it appends only chunks from replies that
            // are not marked done.
            withContext(dispatcher) { ResourceStreamWriter(resp, response).run() }
            if (resp.done) {
                break
            }
        }
    }

    /**
     * Sends a single next request for the stream and returns the whole reply, so the caller can
     * read both the chunk and the done flag.
     */
    suspend fun fetchResourceStreamNext(streamId: Int): ReaderPublicationIncomingResponse.ResourceStreamNext {
        val resp = bridgeInput.send(ReaderPublicationOutgoingRequest.ResourceStreamNext(streamId), channelId)
            .await()
        resp as ReaderPublicationIncomingResponse.ResourceStreamNext

        return resp
    }

    /**
     * A null locator in the reply is returned as null.
     */
    suspend fun fetchLocatorForEntireDocument(publicationId: Int, readerDocumentIndex: Int): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchLocatorForEntireDocument(
                publicationId,
                readerDocumentIndex
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.FetchLocatorForEntireDocument

        return resp.locator
    }

    /**
     * Same request shape as locationIntersects, with locatorData as the first location.
     */
    suspend fun locationContains(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): Boolean {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationContains(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationContains

        return resp.result
    }

    /**
     * Returns the reader document indexes listed in the reply, in the order the reply gives them.
     */
    suspend fun fetchReaderDocumentIndexes(
        publicationId: Int, locatorData: SimpleLocatorData
    ): List<Int> {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationFetchReaderDocuments(
                publicationId,
                WebClientLocation.Locator(locatorData)
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationFetchReaderDocuments

        return resp.readerDocumentIndexes
    }

    /**
     * The result is nullable, so a range that cannot be built comes back as null rather than as an
     * exception.
     */
    suspend fun createLocationRange(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationCreateRange(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationCreateRange

        return resp.result
    }

    /**
     * Equality is decided by the receiving side, not by comparing the Kotlin objects here.
     */
    suspend fun locationEquals(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): Boolean {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationEquals(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationEquals

        return resp.result
    }

    /**
     * locatorData is the first location and location the second; swapping the arguments asks the
     * opposite question.
     */
    suspend fun locationIsBefore(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): Boolean {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationIsBefore(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationIsBefore

        return resp.result
    }

    /**
     * Same argument order as locationIsBefore.
     */
    suspend fun locationIsAfter(
        publicationId: Int, locatorData: SimpleLocatorData, location: WebClientLocation
    ): Boolean {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationIsAfter(
                publicationId,
                WebClientLocation.Locator(locatorData),
                location
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationIsAfter

        return resp.result
    }

    /**
     * Returns the reply's locator, which may be null.
     */
    suspend fun locationCollapseToStart(
        publicationId: Int,
        location: SimpleLocatorData
    ): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationCollapseToStart(
                publicationId,
                WebClientLocation.Locator(location)
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationCollapseToStart

        return resp.result
    }

    /**
     * Same as locationCollapseToStart but sends the collapse-to-end request.
     */
    suspend fun locationCollapseToEnd(
        publicationId: Int,
        location: SimpleLocatorData
    ): SimpleLocatorData? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationCollapseToEnd(
                publicationId,
                WebClientLocation.Locator(location)
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationCollapseToEnd

        return resp.result
    }

    /**
     * Takes an already wrapped WebClientLocation.Locator, unlike the other location methods, and
     * forwards mode unchanged.
     */
    suspend fun fetchLocationContentBlockTargets(
        publicationId: Int,
        location: WebClientLocation.Locator,
        mode: ContentBlockTargetFetchMode
    ): List<ContentBlockTargetData> {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationFetchContentBlockTargets(
                publicationId,
                location,
                mode
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationFetchContentBlockTargets

        return resp.contentBlockTargets
    }

    /**
     * Returns the reply's text, which may be null.
     */
    suspend fun fetchLocationTextContent(
        publicationId: Int,
        location: SimpleLocatorData
    ): String? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationTextContent(
                publicationId,
                WebClientLocation.Locator(location)
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationTextContent

        return resp.result
    }

    /**
     * size is forwarded without range checks; the returned text may be null.
     */
    suspend fun fetchLocationTextContentBefore(
        publicationId: Int, locatorData: SimpleLocatorData, size: Int
    ): String? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationTextContentBefore(
                publicationId,
                WebClientLocation.Locator(locatorData),
                size
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationTextContentBefore

        return resp.result
    }

    /**
     * Same as the before variant, but sends the after request.
     */
    suspend fun fetchLocationTextContentAfter(
        publicationId: Int, locatorData: SimpleLocatorData, size: Int
    ): String? {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.LocationTextContentAfter(
                publicationId,
                WebClientLocation.Locator(locatorData),
                size
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.LocationTextContentAfter

        return resp.result
    }

    /**
     * Returns the content blocks of one reader document, in the reply's order.
     */
    suspend fun fetchContentBlockTree(
        publicationId: Int,
        readerDocumentIndex: Int
    ): List<ContentBlockData> {
        val resp = bridgeInput.send(
            ReaderPublicationOutgoingRequest.FetchContentBlockTree(
                publicationId,
                readerDocumentIndex
            ), channelId
        ).await()
        resp as ReaderPublicationIncomingResponse.FetchContentBlockTree

        return resp.contentBlocks
    }

    /**
     * Returns the StorageSetItems reply on success and Unit on any other exception, so callers
     * must check the result type. CancellationException is rethrown, so a cancelled call
     * propagates the cancellation instead of returning Unit.
     */
    suspend fun storageSetItems(
        publicationId: Int,
        storageAreaType: ReaderPublicationStorageAreaType,
        items: List<ReaderPublicationStorageEntry>,
        continueOnItemExistsError: Boolean
    ): Any {
        try {
            // Any exception from send or await, other than cancellation, lands in the generic
            // catch below.
            val resp = bridgeInput.send(
                ReaderPublicationOutgoingRequest.StorageSetItems(
                    publicationId,
                    storageAreaType,
                    items,
                    continueOnItemExistsError
                ), channelId
            ).await()

            // A reply of another type makes this cast throw ClassCastException, which the generic
            // catch also absorbs, so a mismatched reply yields Unit as well.
            return resp as ReaderPublicationIncomingResponse.StorageSetItems
        } catch (e: CancellationException) {
            // This catch must come before the generic one, because CancellationException is itself
            // an Exception and would otherwise be swallowed.
            throw e
        } catch (e: Exception) {
            // Failures are ignored; the caller gets Unit instead of a response
        }
        return Unit
    }

    /**
     * Runnable that appends one next reply's decoded chunk to the shared stream; it is run inside
     * withContext on the dispatcher.
     */
    private class ResourceStreamWriter(
        private val resp: ReaderPublicationIncomingResponse.ResourceStreamNext,
        private val response: ByteArrayOutputStream
    ) : Runnable {
        override fun run() {
            // A reply marked done adds no bytes; only replies not yet done are decoded and
            // written.
            if (!resp.done) {
                val buf = Base64.decode(resp.base64, Base64.NO_WRAP)
                response.write(buf)
            }
        }
    }

    /**
     * Runnable that appends the start reply's optional first chunk to the buffer before any next
     * chunk is fetched.
     */
    private class DecodeResourceCoroutine(
        private val buffer: ByteArrayOutputStream,
        private val start: ReaderPublicationIncomingResponse.ResourceStreamStart,
    ) : Runnable {
        override fun run() {
            // A null base64 means the start reply carried no data, and the buffer is left empty.
            val base64 = start.base64 ?: return
            val buf = Base64.decode(base64, Base64.NO_WRAP)
            buffer.write(buf)
        }
    }
}
