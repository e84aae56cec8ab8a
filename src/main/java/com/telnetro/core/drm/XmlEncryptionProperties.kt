/*
 * Carries two optional integers for an encryption entry's properties and converts them to and from
 * JSON. serialize writes both keys whether or not they are null, and parse requires both keys
 * while accepting null values.
 */
package com.telnetro.core.drm

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class XmlEncryptionProperties(
    val compressionMethod: Int?,
    val originalLength: Int?
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        if (compressionMethod != null) {
            generator.writeFieldName("compressionMethod")
            // writeNumber with an Int emits a JSON integer, which asInt in parse reads back
            // unchanged.
            generator.writeNumber(compressionMethod)
        } else {
            generator.writeNullField("compressionMethod")
        }
        if (originalLength != null) {
            generator.writeFieldName("originalLength")
            generator.writeNumber(originalLength)
        } else {
            generator.writeNullField("originalLength")
        }
    }

    companion object {


        fun parse(jsonElement: ObjectNode): XmlEncryptionProperties {
            val compressionMethodElement = jsonElement.get("compressionMethod")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionProperties: 'compressionMethod'")
            // asInt is lenient: a double 3.7 becomes 3, a numeric string "12" becomes 12, and a
            // non-numeric string becomes 0 with no error raised.
            val compressionMethod = compressionMethodElement.takeUnless { it.isNull }?.asInt()
            val originalLengthElement = jsonElement.get("originalLength")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionProperties: 'originalLength'")
            val originalLength = originalLengthElement.takeUnless { it.isNull }?.asInt()
            return XmlEncryptionProperties(
                compressionMethod = compressionMethod,
                originalLength = originalLength
            )
        }
    }
}
