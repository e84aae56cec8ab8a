/*
 * Names the two layout types and maps each to and from its JSON string. serialize writes the value
 * string alone, and parse looks it up in a map built once, on first use, from every entry keyed by
 * that string.
 */
package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import unnamed.throwIOFailure

/**
 * Enum specifying the layout type of a content document.
 */
public enum class ContentDocumentLayout(
    val value: String
) {
    /**
     * Reflowable layout.
     */
    REFLOWABLE("REFLOWABLE"),
    /**
     * Pre-paginated (fixed) layout.
     */
    PRE_PAGINATED("PRE_PAGINATED");
    
    public companion object {
        private val valueMapper: Map<String, ContentDocumentLayout> by lazy {
            ContentDocumentLayout.entries.associateBy { enumValue -> enumValue.value }
        }
        
        /**
         * Matching is exact and case-sensitive: "REFLOWABLE" gives REFLOWABLE, while "reflowable"
         * finds no entry and goes to throwIOFailure.
         */
        public fun parse(node: JsonNode): ContentDocumentLayout {
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for ContentDocumentLayout: '$node'")
            }
        }
    }
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
