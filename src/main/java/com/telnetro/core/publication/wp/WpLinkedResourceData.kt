/*
 * Maps a linked-resource JSON object to and from an immutable value. parse reads an already-parsed
 * Jackson ObjectNode key by key, and serialize streams the same keys back through a JsonGenerator.
 * Descriptions and names go through WpLocalizableString, and alternates recurse into this class,
 * so both directions walk the same tree shape. Every field except url is optional: an absent key
 * becomes null on parse and is left out on serialize.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class WpLinkedResourceData(
    val alternate: List<WpLinkedResourceData>? = null,
    val description: WpLocalizableString? = null,
    val duration: String? = null,
    val encodingFormat: String? = null,
    val extraProperties: Map<String, String>? = null,
    val integrity: String? = null,
    val name: List<WpLocalizableString>? = null,
    val rel: List<String>? = null,
    val type: List<String>? = null,
    val url: String,
) {
    companion object {
        /**
         * Every failure goes through throwIOFailure, which never returns here because it stands on
         * the right of an elvis and ends the object checks, so parsing stops at the first bad
         * property. url is read last, so an error in an earlier property is reported before a
         * missing url.
         */
        fun parse(node: ObjectNode): WpLinkedResourceData {
            val alternateNode = node.get("alternate")
            val alternate = if (alternateNode == null) null else {
                // Iterating the node yields its elements, so an array of two objects gives a list
                // of two entries, each parsed by a recursive call; any element that is not an
                // object stops the parse.
                alternateNode.map { node ->
                    if (node !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing WpLinkedResourceData. Actual: $node")
                    }
                    WpLinkedResourceData.parse(node)
                }
            }
            val descriptionNode = node.get("description")
            val description = if (descriptionNode == null) null else {
                // Only a missing key gives null; a present value that is not an object, JSON null
                // included, fails here.
                if (descriptionNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing WpLocalizableString. Actual: $descriptionNode")
                }
                WpLocalizableString.parse(descriptionNode)
            }
            val durationNode = node.get("duration")
            val duration = if (durationNode == null) null else {
                // asText gives the textual form of a scalar, so a number 30 would be stored as
                // "30".
                durationNode.asText()
            }
            val encodingFormatNode = node.get("encodingFormat")
            val encodingFormat = if (encodingFormatNode == null) null else {
                encodingFormatNode.asText()
            }
            val extraPropertiesNode = node.get("extraProperties")
            val extraProperties = if (extraPropertiesNode == null) null else {
                if (extraPropertiesNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing extraPropertiesNode. Actual: $extraPropertiesNode")
                }
                // mutableMapOf keeps insertion order, so serialize writes the entries back in the
                // order they appeared in the input.
                val extraPropertiesNodeMap = mutableMapOf<String, String>()
                for (field in extraPropertiesNode.fields()) {
                    // Each value is flattened with asText, so {"pages": 3} stores "pages" mapped
                    // to "3".
                    extraPropertiesNodeMap[field.key] = field.value.asText()
                }
                extraPropertiesNodeMap
            }
            val integrityNode = node.get("integrity")
            val integrity = if (integrityNode == null) null else {
                integrityNode.asText()
            }
            val nameNode = node.get("name")
            val name = if (nameNode == null) null else {
                nameNode.map { node ->
                    if (node !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing WpLocalizableString. Actual: $node")
                    }
                    WpLocalizableString.parse(node)
                }
            }
            val relNode = node.get("rel")
            val rel = if (relNode == null) null else {
                // Elements of rel and type are taken as text without any type check.
                relNode.map { it.asText() }
            }
            val typeNode = node.get("type")
            val type = if (typeNode == null) null else {
                typeNode.map { it.asText() }
            }
            return WpLinkedResourceData(
                alternate = alternate,
                description = description,
                duration = duration,
                encodingFormat = encodingFormat,
                extraProperties = extraProperties,
                integrity = integrity,
                name = name,
                rel = rel,
                type = type,
                url = node.get("url")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing WpLinkedResourceData: 'url'"),
            )
        }
    }

    /**
     * Emits fields in a fixed order with url last and with no surrounding braces; the caller
     * supplies writeStartObject and writeEndObject, as the nested loops below do for each
     * alternate and name.
     */
    fun serialize(generator: JsonGenerator) {
        if (alternate != null) {
            generator.writeFieldName("alternate")
            // A present but empty list still writes an empty array, so parse reads it back as an
            // empty list, not null.
            generator.writeStartArray()
            for (x in alternate) {
                // Each nested value writes only its own fields, which is why every call is wrapped
                // in an object start and end.
                generator.writeStartObject()
                x.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        if (description != null) {
            generator.writeFieldName("description")
            generator.writeStartObject()
            description.serialize(generator)
            generator.writeEndObject()
        }

        if (duration != null) {
            generator.writeFieldName("duration")
            generator.writeString(duration)
        }

        if (encodingFormat != null) {
            generator.writeFieldName("encodingFormat")
            generator.writeString(encodingFormat)
        }

        if (extraProperties != null) {
            generator.writeFieldName("extraProperties")
            generator.writeStartObject()
            for (x in extraProperties.entries) {
                generator.writeFieldName(x.key)
                generator.writeString(x.value)
            }
            generator.writeEndObject()
        }

        if (integrity != null) {
            generator.writeFieldName("integrity")
            generator.writeString(integrity)
        }

        if (name != null) {
            generator.writeFieldName("name")
            generator.writeStartArray()
            for (x in name) {
                generator.writeStartObject()
                x.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        if (rel != null) {
            generator.writeFieldName("rel")
            generator.writeStartArray()
            for (x in rel) {
                generator.writeString(x)
            }
            generator.writeEndArray()
        }

        if (type != null) {
            generator.writeFieldName("type")
            generator.writeStartArray()
            for (x in type) {
                generator.writeString(x)
            }
            generator.writeEndArray()
        }

        // url is non-null and always written, mirroring the mandatory check in parse.
        generator.writeFieldName("url")
        generator.writeString(url)
    }
}
