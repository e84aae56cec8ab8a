package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import unnamed.throwIOFailure

/**
 * Enum specifying the page progression direction(s) of a content document or all content documents in the publications spine.
 */
public enum class PageProgressionDirection(
    val value: String
) {
    /**
     * Left-To-Right direction.
     */
    LTR("LTR"),
    /**
     * Right-To-Left direction.
     */
    RTL("RTL"),
    /**
     * Automatic direction throughout the publications spine or per content document.
     */
    AUTO("AUTO");
    
    public companion object {
        private val valueMapper: Map<String, PageProgressionDirection> by lazy {
            PageProgressionDirection.entries.associateBy { enumValue -> enumValue.value }
        }
        
        /**
         * Matching is exact on the wire value, so "ltr" fails, and a JSON null, whose text is
         * "null", is reported as unexpected.
         */
        public fun parse(node: JsonNode): PageProgressionDirection {
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for PageProgressionDirection: '$node'")
            }
        }
    }
    /**
     * Writes the value as a bare JSON string; the caller must already have written the field name.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
