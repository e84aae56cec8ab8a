package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * TextSearchQueryOptions
 *
 * Properties:
 * - ignoreCase Indicate whether returned results should ignore the case of matching text or not. Defaults to true if not supplied
 * - ignoreDiacritics Indicate whether returned results should ignore the diacritics of matching text or not. Defaults to false if not supplied
 * - searchResultOptions Options, used for supplying expansion and character {@link TextSearchResultOptions length constraints}
 * - whitespaceMode Options for how to treat whitespaces in search query patterns. Defaults to COLLAPSE if not supplied.
 */
data class TextSearchQueryOptions(
    val ignoreCase: Boolean = true,
    val ignoreDiacritics: Boolean = false,
    val searchResultOptions: TextSearchResultOptions = TextSearchResultOptions(),
    val whitespaceMode: TextSearchQueryWhitespaceMode = TextSearchQueryWhitespaceMode.COLLAPSE,
) {

    /**
     * Writes only the field names and values. The caller must open and close the enclosing object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("ignoreCase")
        generator.writeBoolean(this.ignoreCase)

        generator.writeFieldName("ignoreDiacritics")
        generator.writeBoolean(this.ignoreDiacritics)

        generator.writeFieldName("searchResultOptions")
        // searchResultOptions.serialize writes bare fields, so the braces of the nested object are
        // written here.
        generator.writeStartObject()
        this.searchResultOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("whitespaceMode")
        this.whitespaceMode.serialize(generator)
    }

    companion object {

        /**
         * A missing key falls back to the same default as the constructor, so an empty object
         * parses to TextSearchQueryOptions(). asBoolean coerces non-boolean values instead of
         * rejecting them.
         */
        fun parse(node: ObjectNode): TextSearchQueryOptions? {
            var ignoreCase = true
            node.get("ignoreCase")?.let {
                ignoreCase = it.asBoolean()
            }

            var ignoreDiacritics = false
            node.get("ignoreDiacritics")?.let {
                ignoreDiacritics = it.asBoolean()
            }

            // A present value that is not an object is reported through throwIOFailure. If that
            // call returns, parse returns null.
            val searchResultOptions = node.get("searchResultOptions")?.let {

                if (it !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing TextSearchResultOptions. Actual: " + it)
                    return null
                }

                TextSearchResultOptions.parse(it)
            } ?: TextSearchResultOptions()

            var whitespaceMode = TextSearchQueryWhitespaceMode.COLLAPSE
            node.get("whitespaceMode")?.let {
                // Any null from TextSearchQueryWhitespaceMode.parse makes !! throw a
                // NullPointerException here.
                whitespaceMode = TextSearchQueryWhitespaceMode.parse(it)!!
            }

            return TextSearchQueryOptions(
                ignoreCase = ignoreCase,
                ignoreDiacritics = ignoreDiacritics,
                searchResultOptions = searchResultOptions,
                whitespaceMode = whitespaceMode,
            )

        }

    }

}
