/*
 * A PDF publication that mirrors its option changes to the other side of a bridge and asks that
 * bridge to build content position timelines. Each assignment to options normalizes the default
 * locator URL, stores the result and then sends a SetPdfOptions notification. Timeline creation
 * draws a request id, awaits the bridge call and turns any thrown exception into an Error result.
 * On both outcomes it removes that id from the bridge's pending requests. On success it wraps the
 * returned data in a NativeContentPositionTimeline keyed by the same id. The callback overload
 * runs the suspend version through launchWithCallbacks.
 */
package unnamed

import com.telnetro.core.io.TelnetroResult
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingNotification
import com.telnetro.readingsystem.base.ContentPositionTimeline
import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.telnetro.readingsystem.base.PdfPublicationMetadata
import com.telnetro.readingsystem.base.PdfReaderPublication
import com.telnetro.readingsystem.base.ReaderDocument
import com.telnetro.readingsystem.exception.TelnetroException
import com.telnetro.readingsystem.exception.toTelnetroException
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions

internal class PdfReaderPublicationImpl(
    context: ReaderPublicationContext,
    options: PdfReaderPublicationOptions,
    bridge: ReaderPublicationBridge,
    annotationStore: AnnotationStore,
    contentLocator: ContentLocator,
    contentDispatcher: ContentDispatcher,
    settings: ReaderSettings
) : ReaderPublicationBase(context = context, bridge = bridge, annotationStore = annotationStore, contentLocator = contentLocator, contentDispatcher = contentDispatcher, settings = settings, sharedAccessibilitySettings = null), PdfReaderPublication {

    /**
     * Starts as the constructor value without passing through the setter, so no notification is
     * sent for the initial options.
     */
    override var options: PdfReaderPublicationOptions = options
        set(value) {
            // The default locator URL is always forced to the publication's own one
            val opts = if (value.defaultLocatorUrl != defaultLocatorUrl) {
                value.copy(defaultLocatorUrl = defaultLocatorUrl)
            } else {
                value
            }
            // The field is stored before sending, so a read right after assignment returns exactly
            // what the bridge received.
            field = opts

            // Sent on every assignment, even when the new options equal the current ones.
            bridge.dispatcher.send(ReaderPublicationOutgoingNotification.SetPdfOptions(publicationId = publicationId, options = opts), channelId = bridge.channelId)
        }


    override val availableContentPositionTimelineUnits: List<ContentPositionTimelineUnit> = context.publication.availableContentPositionTimelineUnits

    /**
     * The cast throws at construction if the publication info carries metadata of another type.
     */
    override val sourcePublicationMetadata: PdfPublicationMetadata = publicationInfo.metadata as PdfPublicationMetadata

    override suspend fun createContentPositionTimeline(
        documents: List<ReaderDocument>,
        onProgress: (Double) -> Unit
    ): TelnetroResult<ContentPositionTimeline> {
        // The id serves as the bridge request key, the pending-request entry to remove and the
        // resulting timeline's id.
        val requestId = ValueHolder.next()
        // A throw from the bridge call is caught here and becomes an Error, so the when below
        // always sees a result.
        val response: TelnetroResult<ReaderPublicationIncomingResponse.CreatePdfContentPositionTimeline> = runCatching {
            TelnetroResult.Success(
                bridge.createPdfContentPositionTimeline(requestId, publicationId, documents.map { it.indexInSpine }, onProgress)
            )
        }.getOrElse { TelnetroResult.Error(it.toTelnetroException()) }

        return when (response) {
            is TelnetroResult.Success -> {
                // Removed on this path as well as on the error path, so the id's entry does not
                // outlive the call either way.
                bridge.pendingRequests.remove(requestId)
                val contentPositionTimelineData = response.data

                // The timeline keeps the full document list, while the bridge only received their
                // spine indices.
                TelnetroResult.Success(
                    NativeContentPositionTimeline(
                        timelineId = requestId,
                        timelineLength = contentPositionTimelineData.timelineLength,
                        documents = documents,
                        contentPositionTimelineData.serializedData,
                        unit = contentPositionTimelineData.unit,
                        settings = settings
                    )
                )
            }
            is TelnetroResult.Error -> {
                bridge.pendingRequests.remove(requestId)
                TelnetroResult.Error(response.exception)
            }
        }
    }

    override fun createContentPositionTimeline(
        documents: List<ReaderDocument>,
        onSuccess: (ContentPositionTimeline) -> Unit,
        onError: (TelnetroException) -> Unit,
        onProgress: (Double) -> Unit
    ) {
        // Bridges the suspend overload to callbacks, reporting its Success or Error through
        // onSuccess or onError.
        launchWithCallbacks(this, { createContentPositionTimeline(documents, onProgress) }, onSuccess, onError)
    }


}
