/*
 * Base of bridge messages, holding the type tag. Serialize writes only the type field into an
 * object the caller has already opened and must close, and each subclass shown calls it before
 * writing its own fields.
 */
package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

open class NativeBridgeMessage(
    open val type: String,
) {

    @Throws(IOException::class)
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("type")
        generator.writeString(this.type)
    }

    companion object {
        fun parse(node: ObjectNode): NativeBridgeMessage {
            val type: String = node.get("type")?.asText()
                ?: throwIOFailure("JsonParser: Property missing when parsing NativeBridgeMessage: 'type'")
            return NativeBridgeMessage(type)
        }
    }
}
