package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * TextSearchResultExpandMode
 *
 * Values:
 * - NO_EXPAND No expand to word or block level
 * - EXPAND_TO_WORD_BOUNDARY Result chunks are extended if they start or end in the middle of the words
 * - EXPAND_TO_CONTENT_BLOCK_BOUNDARY Result chunks are extended by content block level, result chunks will start and end at content block boundaries
 */
enum class TextSearchResultExpandMode(val value: String) {

    NO_EXPAND("NO_EXPAND"),
    EXPAND_TO_WORD_BOUNDARY("EXPAND_TO_WORD_BOUNDARY"),
    EXPAND_TO_CONTENT_BLOCK_BOUNDARY("EXPAND_TO_CONTENT_BLOCK_BOUNDARY");

    /**
     * Writes only the bare string. The caller writes the field name first.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {

        /**
         * Built lazily once and keyed by value. The lookup is exact and case-sensitive.
         */
        private val valueMapper by lazy {
            val mapper = HashMap<String, TextSearchResultExpandMode>()
            for (mode in TextSearchResultExpandMode.values()) {
                mapper[mode.value] = mode
            }
            mapper
        }

        /**
         * Converts a JsonNode to the corresponding search result expand mode.
         * 
         * @param node The JsonNode to convert. It should be a text value representing the search result expand mode.
         * @return The corresponding search result expand mode, or null if the node does not match any known value.
         */
        fun parse(node: JsonNode): TextSearchResultExpandMode? {
            // Text that matches no value is reported through throwIOFailure. Null comes back only
            // if that call returns.
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for TextSearchResultExpandMode: '" + node + "'")
                null
            }
        }

    }

}
