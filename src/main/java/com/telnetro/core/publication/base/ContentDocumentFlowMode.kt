package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import java.io.IOException

import unnamed.throwIOFailure

/**
 * Enum representing the possible flows a content document can be rendered with.
 */
public enum class ContentDocumentFlowMode(
    val value: String
) {
    /**
     * Paginated flow mode.
     */
    PAGINATED("PAGINATED"),
    /**
     * Scrolled single continuous flow mode.
     */
    SCROLLED_CONTINUOUS("SCROLLED_CONTINUOUS"),
    /**
     * Scrolled flow per content document mode.
     */
    SCROLLED_DOC("SCROLLED_DOC"),
    /**
     * Auto mode, i.e. preferred flow mode for each content document.
     */
    AUTO("AUTO");
    
    public companion object {
        /**
         * Built on first use and keyed by each constant's wire value, so lookup is exact and
         * case-sensitive.
         */
        private val valueMapper: Map<String, ContentDocumentFlowMode> by lazy {
            ContentDocumentFlowMode.entries.associateBy { enumValue -> enumValue.value }
        }
        
        /**
         * Any text not equal to a wire value, such as "auto", is reported via throwIOFailure with
         * the node's JSON form in the message.
         */
        public fun parse(node: JsonNode): ContentDocumentFlowMode {
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for ContentDocumentFlowMode: '$node'")
            }
        }
    }
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
