/*
 * Holds one text value with an optional writing direction and language tag, and reads and writes
 * it as a JSON object whose value key is required. serialize writes fields only, so the caller
 * wraps it in an object, as WpLinkedResourceData does.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class WpLocalizableString(
    val direction: WpLocalizableStringDirection? = null,
    val language: String? = null,
    val value: String,
) {
    companion object {
        fun parse(node: ObjectNode): WpLocalizableString {
            val directionNode = node.get("direction")
            val direction = if (directionNode == null) null else {
                // A present direction must be one of the enum's known strings, or parsing fails.
                WpLocalizableStringDirection.parse(directionNode)
            }
            val languageNode = node.get("language")
            val language = if (languageNode == null) null else {
                languageNode.asText()
            }
            return WpLocalizableString(
                direction = direction,
                language = language,
                value = node.get("value")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing WpLocalizableString: 'value'"),
            )
        }
    }

    fun serialize(generator: JsonGenerator) {
        if (direction != null) {
            generator.writeFieldName("direction")
            // The enum writes only its string, so the field name has to be written first.
            direction.serialize(generator)
        }

        if (language != null) {
            generator.writeFieldName("language")
            generator.writeString(language)
        }

        generator.writeFieldName("value")
        generator.writeString(value)
    }
}
