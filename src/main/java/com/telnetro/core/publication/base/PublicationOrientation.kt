package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

/**The preferred orientation that a publication should open/display in.*/
enum class PublicationOrientation(val value: String) {

    // The publication prefers landscape orientation.
    LANDSCAPE("LANDSCAPE"),

    // The publication prefers portrait orientation.
    PORTRAIT("PORTRAIT"),

    // The publication has no preferred orientation.
    AUTO("AUTO");


    /**
     * Writes a bare JSON string, so the caller supplies any field name around it.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Built on first use. Lookup is exact and case-sensitive, so "auto" does not match AUTO.
         */
        private val valueMapper: HashMap<String, PublicationOrientation> by lazy {
            val map = HashMap<String, PublicationOrientation>()
            for (value in values()) {
                map[value.value] = value
            }

            map
        }

        fun parse(node: JsonNode): PublicationOrientation? {
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // Unknown values are reported through ErrorReporter; null is returned only if that
            // call returns.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for PublicationOrientation: '$node'")
            return null
        }
    }
}
