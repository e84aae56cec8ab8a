/*
 * Converts overflow strategies to and from their JSON strings. serialize writes a constant's
 * string, and parse looks up a node's text in a lookup table built on first use. Unknown text is
 * reported through throwIOFailure.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class EpubContentOverflowStrategy(val value: String) {
    SCALE("SCALE"),
    SCROLL("SCROLL");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        /**
         * The table maps each constant's value string to the constant and is built only once, on
         * the first parse call.
         */
        private val valueMapper = lazy {
            val mapper = HashMap<String, EpubContentOverflowStrategy>()

            for (enumValue in values()) {
                mapper[enumValue.value] = enumValue
            }

            mapper
        }

        fun parse(node: JsonNode): EpubContentOverflowStrategy? {
            // Matching is exact and case-sensitive on asText(), so "scale" or a numeric node finds
            // no entry and falls through to the failure path.
            val enumValue = valueMapper.value[node.asText()]
            if (enumValue != null) {
                return enumValue
            }

            throwIOFailure("JsonParser: Unexpected enum value for EpubContentOverflowStrategy: '$node'")
            return null
        }
    }
}
