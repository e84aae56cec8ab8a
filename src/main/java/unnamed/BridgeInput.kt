package unnamed

import com.telnetro.nativebridge.message.NativeBridgeChannelId
import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeBridgeErrorResponse
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.readingsystem.exception.TelnetroException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

/**
 * The native end of the message bridge between the reading-system engine and its web client. Each
 * request goes out in an envelope with its own request id through [transport]; the answer that
 * [receive] gets for that id completes the request's Deferred, an error response fails it with a
 * [TelnetroException]. Notifications are sent without an id and are not answered.
 */
class BridgeInput(private val transport: (NativeBridgeEnvelope) -> Unit) {
    private var nextRequestId = 1
    private val pending = HashMap<Int, CompletableDeferred<NativeBridgeMessage>>()

    /** Handles the requests and notifications that the web client sends to the native side. */
    var incomingHandler: ((NativeBridgeEnvelope) -> NativeBridgeMessage?)? = null

    fun send(message: NativeBridgeMessage, channelId: NativeBridgeChannelId): Deferred<NativeBridgeMessage> {
        val requestId = synchronized(pending) { nextRequestId++ }
        val answer = CompletableDeferred<NativeBridgeMessage>()
        synchronized(pending) { pending[requestId] = answer }
        try {
            transport(NativeBridgeEnvelope(requestId, NativeEnvelopeType.REQUEST, message, channelId))
        } catch (e: Exception) {
            synchronized(pending) { pending.remove(requestId) }
            answer.completeExceptionally(e)
        }
        return answer
    }

    fun sendRequest(message: NativeBridgeMessage, channelId: NativeBridgeChannelId): Deferred<NativeBridgeMessage> =
        send(message, channelId)

    fun sendNotification(message: NativeBridgeMessage, channelId: NativeBridgeChannelId) {
        transport(NativeBridgeEnvelope(null, NativeEnvelopeType.NOTIFICATION, message, channelId))
    }

    /**
     * Takes one envelope from the web client: a response completes its request; a request or
     * notification goes to [incomingHandler], and a request's answer (or failure) is sent back
     * under the same id.
     */
    fun receive(envelope: NativeBridgeEnvelope) {
        when (envelope.type) {
            NativeEnvelopeType.RESPONSE_SUCCESS, NativeEnvelopeType.RESPONSE_ERROR -> {
                val answer = envelope.requestId?.let { id -> synchronized(pending) { pending.remove(id) } } ?: return
                val message = envelope.message
                when {
                    message is NativeBridgeErrorResponse ->
                        answer.completeExceptionally(TelnetroException(message.message, message.errorType, message.namespace, message.stack))
                    envelope.type == NativeEnvelopeType.RESPONSE_ERROR || message == null ->
                        answer.completeExceptionally(TelnetroException("The web client answered request ${envelope.requestId} with an error"))
                    else -> answer.complete(message)
                }
            }
            NativeEnvelopeType.REQUEST -> {
                val reply = try {
                    NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_SUCCESS, incomingHandler?.invoke(envelope), null)
                } catch (e: Exception) {
                    val error = NativeBridgeErrorResponse(e.javaClass.simpleName, e.message ?: e.toString())
                    NativeBridgeEnvelope(envelope.requestId, NativeEnvelopeType.RESPONSE_ERROR, error, null)
                }
                transport(reply)
            }
            else -> incomingHandler?.invoke(envelope)
        }
    }
}
