package com.telnetro.readingsystem.renderer

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ParseErrors

/// Used for defining what content defines the bounds of the content of type `.scroll`.
enum class ScrollRendererScrollbarPosition(val value: String) {

    /// Present the scrollbar relative to the body element.
    DOCUMENT("DOCUMENT"),

    /// Position the scrollbar at the far right of boundaries of the reader view.
    READER_VIEW("READER_VIEW");

    companion object {
        /**
         * Maps each wire string to its constant. It is built once, on the first lookup.
         */
        private val valueMapper: Map<String, ScrollRendererScrollbarPosition> by lazy {
            val map = HashMap<String, ScrollRendererScrollbarPosition>()
            for (value in ScrollRendererScrollbarPosition.values()) {
                map[value.value] = value
            }
            return@lazy map
        }

        /**
         * Matches node.asText() exactly and case-sensitively, so a number or other non-text node
         * never matches. The trailing null is returned only if throwIOFailure returns instead of
         * throwing.
         */
        fun parse(node: JsonNode) : ScrollRendererScrollbarPosition? {
            return valueMapper[node.asText()]
                ?: let {
                    ParseErrors.throwIOFailure("JsonParser: Unexpected enum value for ScrollRendererScrollbarPosition: \'$node\'")
                    null
                }
        }
    }

    /**
     * Writes a bare string value. The caller writes the field name first.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
