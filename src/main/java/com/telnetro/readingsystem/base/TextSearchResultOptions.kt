package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * TextSearchResultOptions
 *
 * Properties:
 * - expandMode The expand mode to use. Defaults to EXPAND_TO_WORD_BOUNDARY if not supplied
 * - numberOfCharactersAfter The number of context characters to provide after the matching text. Defaults to 40 if not supplied
 * - numberOfCharactersBefore The number of context characters to provide before the matching text. Defaults to 40 if not supplied
 */
data class TextSearchResultOptions(
    val expandMode: TextSearchResultExpandMode = TextSearchResultExpandMode.EXPAND_TO_WORD_BOUNDARY,
    val numberOfCharactersAfter: Int = 40,
    val numberOfCharactersBefore: Int = 40,
) {

    /**
     * Writes fields only. TextSearchQueryOptions.serialize writes the enclosing braces around
     * them.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("expandMode")
        this.expandMode.serialize(generator)

        generator.writeFieldName("numberOfCharactersAfter")
        generator.writeNumber(this.numberOfCharactersAfter)

        generator.writeFieldName("numberOfCharactersBefore")
        generator.writeNumber(this.numberOfCharactersBefore)
    }

    companion object {

        /**
         * Creates a TextSearchResultOptions object from the given ObjectNode.
         * 
         * @param node The ObjectNode containing the search result options data.
         * 
         * @return The created TextSearchResultOptions object.
         */
        fun parse(node: ObjectNode): TextSearchResultOptions {
            // These defaults must stay equal to the constructor defaults, so that an empty object
            // parses to TextSearchResultOptions().
            var expandMode: TextSearchResultExpandMode = TextSearchResultExpandMode.EXPAND_TO_WORD_BOUNDARY
            node.get("expandMode")?.let {
                // Any null from TextSearchResultExpandMode.parse makes !! throw a
                // NullPointerException.
                expandMode = TextSearchResultExpandMode.parse(it)!!
            }

            var numberOfCharactersAfter = 40
            node.get("numberOfCharactersAfter")?.let {
                // asInt coerces the value instead of checking it: 12.7 becomes 12 and non-numeric
                // text becomes 0. There is no range check, so negative counts pass through.
                numberOfCharactersAfter = it.asInt()
            }

            var numberOfCharactersBefore = 40
            node.get("numberOfCharactersBefore")?.let {
                numberOfCharactersBefore = it.asInt()
            }

            return TextSearchResultOptions(
                expandMode = expandMode,
                numberOfCharactersAfter = numberOfCharactersAfter,
                numberOfCharactersBefore = numberOfCharactersBefore,
            )

        }

    }

}
