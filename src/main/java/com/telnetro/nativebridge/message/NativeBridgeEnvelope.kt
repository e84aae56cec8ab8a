package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import java.io.IOException

/**
 * One message on the native bridge between the reading system and its web client: the id that
 * pairs a request with its response, the kind of envelope, the message and the channel it belongs
 * to (null for responses, which go back on the request's channel).
 */
class NativeBridgeEnvelope(
    val requestId: Int?,
    val type: NativeEnvelopeType,
    val message: NativeBridgeMessage?,
    val channelId: NativeBridgeChannelId?,
) {
    /** Writes the envelope as one JSON object. */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeStartObject()
        requestId?.let {
            generator.writeFieldName("requestId")
            generator.writeNumber(it)
        }
        generator.writeFieldName("envelopeType")
        type.serialize(generator)
        channelId?.let {
            generator.writeFieldName("channelId")
            it.serialize(generator)
        }
        message?.let {
            generator.writeFieldName("message")
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndObject()
    }
}
