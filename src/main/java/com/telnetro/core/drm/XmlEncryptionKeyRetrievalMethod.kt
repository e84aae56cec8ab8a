/*
 * Holds a retrieval method's two optional strings and converts them to and from JSON. serialize
 * writes null fields for absent values, and parse requires both keys to be present.
 */
package com.telnetro.core.drm

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class XmlEncryptionKeyRetrievalMethod(
    val type: String?,
    val uri: String?
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // Each field is written even when it is null, so the output always carries both keys that
        // parse requires.
        if (type != null) {
            generator.writeFieldName("type")
            generator.writeString(type)
        } else {
            generator.writeNullField("type")
        }
        if (uri != null) {
            generator.writeFieldName("uri")
            generator.writeString(uri)
        } else {
            generator.writeNullField("uri")
        }
    }

    companion object {


        fun parse(jsonElement: ObjectNode): XmlEncryptionKeyRetrievalMethod {
            val typeElement = jsonElement.get("type")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionKeyRetrievalMethod: 'type'")
            // An explicit null stays null; any other value goes through asText, so a number 7
            // becomes "7".
            val type = typeElement.takeUnless { it.isNull }?.asText()
            val uriElement = jsonElement.get("uri")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionKeyRetrievalMethod: 'uri'")
            val uri = uriElement.takeUnless { it.isNull }?.asText()
            return XmlEncryptionKeyRetrievalMethod(
                type = type,
                uri = uri
            )
        }
    }
}
