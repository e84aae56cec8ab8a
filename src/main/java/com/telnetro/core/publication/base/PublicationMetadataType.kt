/*
 * Maps the four publication metadata kinds to and from JSON strings, each of which is spelled
 * exactly like its constant name.
 */
package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

enum class PublicationMetadataType(val value: String) {
    EPUB_PUBLICATION_METADATA("EPUB_PUBLICATION_METADATA"),
    PUBLICATION_METADATA("PUBLICATION_METADATA"),
    PDF_PUBLICATION_METADATA("PDF_PUBLICATION_METADATA"),
    WP_PUBLICATION_METADATA("WP_PUBLICATION_METADATA");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * This lookup is built once, on the first parse call, keyed by each constant's value
         * string.
         */
        private val valueMapper: HashMap<String, PublicationMetadataType> by lazy {
            val map = HashMap<String, PublicationMetadataType>()
            for (value in values()) {
                map[value.value] = value
            }

            map
        }

        /**
         * The node's text is matched exactly, so "epub_publication_metadata" in lower case is
         * reported as unexpected and null is returned.
         */
        fun parse(node: JsonNode): PublicationMetadataType? {
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for PublicationMetadataType: '$node'")
            return null
        }
    }
}
