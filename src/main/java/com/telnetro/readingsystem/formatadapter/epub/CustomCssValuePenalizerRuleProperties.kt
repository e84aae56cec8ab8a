/*
 * Maps CSS property names to enum constants for JSON: serialize writes a constant's name string,
 * and parse turns a node's text back into the constant.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

/**
 * The CSS properties whose computed values a CustomCssValuePenalizerRule compares.
 */
enum class CustomCssValuePenalizerRuleProperties(val value: String) {
    BREAK_BEFORE("break-before"),
    BREAK_AFTER("break-after"),
    BREAK_INSIDE("break-inside"),
    PAGE_BREAK_BEFORE("page-break-before"),
    PAGE_BREAK_AFTER("page-break-after"),
    PAGE_BREAK_INSIDE("page-break-inside"),
    DISPLAY("display"),
    FLOAT("float"),
    POSITION("position"),
    HEIGHT("height"),
    MARGIN_TOP("margin-top"),
    MARGIN_BOTTOM("margin-bottom"),
    PADDING_TOP("padding-top"),
    PADDING_BOTTOM("padding-bottom"),
    ;

    /**
     * Writes a bare string value, one complete array element.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        private val valueMapper: Map<String, CustomCssValuePenalizerRuleProperties> by lazy {
            // Built lazily on the first parse, keyed by each constant's CSS name.
            values().associateBy { it.value }
        }

        /**
         * Matching is exact and case-sensitive: text such as "Display" or "margin-left" finds no
         * entry and throws IOException instead of returning null.
         */
        fun parse(node: JsonNode): CustomCssValuePenalizerRuleProperties = valueMapper[node.asText()]
            ?: throw IOException("JsonParser: Unexpected enum value for CustomCssValuePenalizerRuleProperties: '$node'")
    }
}
