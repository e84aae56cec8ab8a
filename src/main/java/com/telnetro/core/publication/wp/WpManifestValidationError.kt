/*
 * Reads and writes a validation error made of a nullable property and a message, with serialize
 * writing fields only inside an object the caller opens.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class WpManifestValidationError(
    val property: WpManifestValidationErrorProperty?,
    val message: String,
) {
    companion object {
        fun parse(node: ObjectNode): WpManifestValidationError {
            // Unlike the optional fields elsewhere, the property key must be present, yet its
            // value may be JSON null, which isNull turns into a null property.
            val propertyNode = node.get("property") ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestValidationError: 'property'")
            val property = if (propertyNode.isNull) null else {
                WpManifestValidationErrorProperty.parse(propertyNode)
            }
            return WpManifestValidationError(
                property = property,
                message = node.get("message")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing WpManifestValidationError: 'message'"),
            )
        }
    }

    fun serialize(generator: JsonGenerator) {
        if (property != null) {
            generator.writeFieldName("property")
            property.serialize(generator)
        } else {
            // An explicit null field keeps the key present, so parse accepts this output.
            generator.writeNullField("property")
        }

        generator.writeFieldName("message")
        generator.writeString(message)
    }
}
