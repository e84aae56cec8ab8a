package com.telnetro.readingsystem.webclient

import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeBridgeErrorResponse
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingResponse
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationOutgoingRequest
import com.telnetro.nativebridge.message.view.ViewIncomingNotification
import com.telnetro.nativebridge.message.view.ViewIncomingResponse
import com.telnetro.nativebridge.message.view.ViewOutgoingNotification
import com.telnetro.nativebridge.message.view.ViewOutgoingRequest
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.readingsystem.base.TelnetroReadingSystemView
import unnamed.ReadingSystemEngineImpl

/**
 * Stand-in for the reading system's web client, the scripts that lay out pages in the reader's web
 * view (not part of this project). It answers the bridge messages of one view's engine so that
 * the engine's code runs: the navigation of an open EPUB comes from its navigation document, which
 * the engine has read; going to the start or to a locator moves the reading position to that place
 * and reports the view's new state. It lays out and draws nothing; other requests are answered
 * with an error.
 */
class RendererWebClient(private val view: TelnetroReadingSystemView) : TelnetroReadingSystemView.WebClient {
    /** The (publication id, spine index) pairs of the documents that the view shows. */
    private var documents: List<Pair<Int, Int>> = emptyList()

    override fun onMessage(envelope: NativeBridgeEnvelope, json: String) {
        val message = envelope.message
        if (envelope.type == NativeEnvelopeType.NOTIFICATION) {
            if (message is ViewOutgoingNotification.SetReaderDocuments) {
                documents = message.readerPublicationDocumentIndexes.map { it.publicationId to it.readerDocumentIndex }
            }
            return
        }
        if (envelope.type != NativeEnvelopeType.REQUEST) return
        val engine = view.readingSystemEngine as ReadingSystemEngineImpl
        val answer: NativeBridgeMessage? = when (message) {
            is ReaderPublicationOutgoingRequest.Navigation ->
                engine.resourceRegistry.packages[message.publicationId]?.let { ReaderPublicationIncomingResponse.Navigation(it.navigation) }
            is ViewOutgoingRequest.GoToStart -> documents.firstOrNull()?.let { (publicationId, index) ->
                engine.resourceRegistry.publications[publicationId]?.spine?.getOrNull(index)?.locator
            }?.let { moveTo(engine, it, atStart = true); ViewIncomingResponse.GotoStart() }
            is ViewOutgoingRequest.GoTo -> (message.location as? WebClientLocation.Locator)?.let {
                moveTo(engine, it.locator, atStart = false); ViewIncomingResponse.Goto()
            }
            else -> null
        }
        val reply = if (answer != null) {
            NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_SUCCESS, answer, envelope.channelId)
        } else {
            val error = NativeBridgeErrorResponse("Unsupported", "The renderer stand-in cannot answer ${message?.javaClass?.simpleName}")
            NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_ERROR, error, envelope.channelId)
        }
        engine.bridgeInput.receive(reply)
    }

    /** Reports the view's state with [locator] as its reading position and visible range. */
    private fun moveTo(engine: ReadingSystemEngineImpl, locator: SimpleLocatorData, atStart: Boolean) {
        val state = (engine.readerView as unnamed.ReaderViewImpl).viewState.copy(
            readingPosition = locator, visibleRange = locator, atStart = atStart, canPerformGoTo = true,
        )
        val changed = ViewIncomingNotification.ModelStateDataChanged(state, emptyList(), null, false, true, true, false, true)
        engine.bridgeInput.receive(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION, changed, null))
    }
}
