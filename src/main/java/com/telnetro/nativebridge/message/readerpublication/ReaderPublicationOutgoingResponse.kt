/*
 * Defines the reader-publication responses sent over the native bridge. The single subclass,
 * DecryptResource, writes its base64 text after the parent's fields and reads it back with asText,
 * and an absent property is reported through ErrorReporter.throwIOFailure.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

sealed class ReaderPublicationOutgoingResponse(type: String) : NativeBridgeMessage(type) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class DecryptResource(
        val base64: String,
    ) : ReaderPublicationOutgoingResponse("IReaderPublicationDecryptResourceResponse") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("base64")
            generator.writeString(base64)
        }

        companion object {
            fun parse(node: ObjectNode): DecryptResource? {
                // A JSON null value counts as present, so it is not reported as missing, and
                // asText then turns it into the text null.
                val _base64 = node.get("base64")?.let { node ->
                    node.asText()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'base64'")

                return DecryptResource(_base64)
            }
        }
    }
}
