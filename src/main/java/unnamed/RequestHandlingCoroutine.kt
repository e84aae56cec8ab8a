/*
 * Dispatches one incoming bridge message to the page loader or the publication handler by its type
 * and replies with an envelope tagged with the same requestId. A handler's reply goes out as a
 * success envelope; any exception, including an unsupported message type, becomes an error
 * envelope instead.
 */
package unnamed

import com.telnetro.nativebridge.message.NativeBridgeEnvelope
import com.telnetro.nativebridge.message.NativeBridgeErrorResponse
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.NativeEnvelopeType
import com.telnetro.nativebridge.message.randomaccessdatasource.RandomAccessDataSourceIncomingRequest
import com.telnetro.nativebridge.message.readerpublication.ReaderPublicationIncomingRequest
import com.telnetro.readingsystem.exception.RequestHandleFailureException

suspend fun handleRequest(
        handler: RequestHandler,
        incomingMessage: NativeBridgeMessage,
        requestId: Int
    ) {
        try {
            val responseMessage: NativeBridgeMessage = when (incomingMessage) {
                is RandomAccessDataSourceIncomingRequest -> handler.pageLoader.load(request = incomingMessage)
                is ReaderPublicationIncomingRequest -> handler.readerPublicationHandler.handle(request = incomingMessage)
                else -> throw RequestHandleFailureException()
            }

            val response = NativeBridgeEnvelope(requestId, NativeEnvelopeType.RESPONSE_SUCCESS, responseMessage, null)
            handler.send(message = response)
        } catch (error: Exception) {
            // Errors carry the fixed code "undefined" and the exception message, or an empty
            // string when that message is null.
            val errorResponse = NativeBridgeErrorResponse("undefined", error.message ?: "")
            val response = NativeBridgeEnvelope(requestId, NativeEnvelopeType.RESPONSE_ERROR, errorResponse, null)
            // A send that fails in the success branch is caught and answered here; a failure of
            // this send propagates to the caller.
            handler.send(message = response)
        }
    }
