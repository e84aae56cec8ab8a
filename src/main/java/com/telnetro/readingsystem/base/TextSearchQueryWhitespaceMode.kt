package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * TextSearchQueryWhitespaceMode
 *
 * Values:
 * - COLLAPSE This option allows returning search results that match given character patterns regardless of their whitespaces. Whitespaces in the search query pattern are ignored and whitespaces in the searched strings equal distances between words. For example searching for pattern "first second" in a string "first  second" (two whitespaces) or pattern "first   second" (three whitespaces) in the string "first second" (one whitespace)gives a match. This is the default behaviour.
 * - IGNORE This option allows returning search results that match the search query pattern with attention paid to every whitespace in it. Whitespaces of the search query pattern and string matching for the pattern are treated according to strict rules. For example searching for pattern "first second" in a string "first  second" (two whitespaces) does not give a match.
 */
enum class TextSearchQueryWhitespaceMode(
    val value: String
) {

    COLLAPSE("COLLAPSE"),
    IGNORE("IGNORE");

    /**
     * Writes only the bare string value. The caller must already have written the field name, as
     * TextSearchQueryOptions.serialize does.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {

        /**
         * Built once, on first use, and keyed by value. The lookup is an exact, case-sensitive
         * match, so "collapse" matches nothing.
         */
        private val valueMapper by lazy {
            val mapper = HashMap<String, TextSearchQueryWhitespaceMode>()
            for (mode in TextSearchQueryWhitespaceMode.values()) {
                mapper[mode.value] = mode
            }
            mapper
        }

        /**
         * Converts a JsonNode to the corresponding search query whitespace mode.
         * 
         * @param node The JsonNode to convert.
         * @return The converted search query whitespace mode, or null if the conversion fails.
         */
        fun parse(node: JsonNode): TextSearchQueryWhitespaceMode? {
            // asText gives the text form of any node, so the number 1 becomes "1" and matches no
            // key. Unknown values are reported through throwIOFailure, and null is returned only
            // if that call returns.
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for TextSearchQueryWhitespaceMode: '" + node + "'")
                null
            }
        }

    }

}
