/*
 * Carries an error reply across the native bridge, made of a required error type and message plus
 * an optional namespace and stack. Serialize writes the inherited type field, then these fields in
 * order. Parse reads them back from an object node and fails through throwIOFailure when a
 * required one is absent.
 */
package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

class NativeBridgeErrorResponse(
    val errorType: String,
    val message: String,
    val namespace: String? = null,
    val stack: String? = null
) : NativeBridgeMessage("INativeBridgeErrorResponse") {

    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("errorType")
        generator.writeString(this.errorType)
        generator.writeFieldName("message")
        generator.writeString(this.message)
        // A null optional is left out entirely rather than written as JSON null, so parse sees it
        // as absent.
        this.namespace?.let {
            generator.writeFieldName("namespace")
            generator.writeString(it)
        }
        this.stack?.let {
            generator.writeFieldName("stack")
            generator.writeString(it)
        }
    }

    companion object {
        /**
         * The node's type field is not read; the instance takes the fixed type given to the
         * parent.
         */
        fun parse(node: ObjectNode): NativeBridgeErrorResponse {
            val errorType: String = node.get("errorType")?.asText()
                ?: throwIOFailure("JsonParser: Property missing when parsing NativeBridgeErrorResponse: 'errorType'")
            val message: String = node.get("message")?.asText()
                ?: throwIOFailure("JsonParser: Property missing when parsing NativeBridgeErrorResponse: 'message'")
            // A field present as JSON null yields the text "null" here, because get returns a
            // NullNode.
            val namespace: String? = node.get("namespace")?.asText()
            val stack: String? = node.get("stack")?.asText()
            return NativeBridgeErrorResponse(errorType, message, namespace, stack)
        }
    }
}
