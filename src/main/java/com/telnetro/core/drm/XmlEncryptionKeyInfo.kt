/*
 * Converts key info, which is a nullable list of retrieval methods, to and from JSON. The list is
 * written as an array of objects, and each element is read back through
 * XmlEncryptionKeyRetrievalMethod.parse.
 */
package com.telnetro.core.drm

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class XmlEncryptionKeyInfo(
    val retrievalMethods: List<XmlEncryptionKeyRetrievalMethod>?
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // A null list is written as a null field, while an empty list is written as [], so parse
        // can tell the two cases apart.
        if (retrievalMethods != null) {
            generator.writeFieldName("retrievalMethods")
            generator.writeStartArray()
            retrievalMethods.forEach { retrievalMethodsValue ->
                generator.writeStartObject()
                retrievalMethodsValue.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        } else {
            generator.writeNullField("retrievalMethods")
        }
    }

    companion object {


        fun parse(jsonElement: ObjectNode): XmlEncryptionKeyInfo {
            val retrievalMethodsElement = jsonElement.get("retrievalMethods")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionKeyInfo: 'retrievalMethods'")
            // JsonNode is iterable, so map walks the elements of an array; an object node would
            // yield its field values and a scalar would yield an empty list. The return inside the
            // lambda exits parse itself, because map is inline.
            val retrievalMethods = retrievalMethodsElement.takeUnless { it.isNull }?.map { element ->
                if (element is ObjectNode) {
                    XmlEncryptionKeyRetrievalMethod.parse(element)
                } else {
                    return throwIOFailure("JsonParser: Expected an object when parsing XmlEncryptionKeyRetrievalMethod. Actual: $element")
                }
            }
            return XmlEncryptionKeyInfo(
                retrievalMethods = retrievalMethods
            )
        }
    }
}
