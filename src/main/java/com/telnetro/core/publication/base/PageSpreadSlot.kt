package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

/**The page spread slot expresses where the page is layed out when the viewport is open and has space to display two pages side by side. */
enum class PageSpreadSlot(val value: String) {

    // The page belongs on the left side of a spread.
    LEFT("LEFT"),

    // The page belongs on the right side of a spread.
    RIGHT("RIGHT"),

    // Pages should be placed in the center of a spread.
    CENTER("CENTER"),

    // Automatic alternation between `LEFT` and `RIGHT` page spread slots.
    AUTO("AUTO");

    /**
     * Writes a bare JSON string rather than an object, so it can be used directly as a field value
     * or array element.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Built on first use. Keys are the wire strings, which match exactly and case-sensitively.
         */
        private val valueMapper: HashMap<String, PageSpreadSlot> by lazy {
            val map = HashMap<String, PageSpreadSlot>()
            for (value in values()) {
                map[value.value] = value
            }

            map
        }

        fun parse(node: JsonNode): PageSpreadSlot? {
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // Unknown text is reported through ErrorReporter; null is returned only if that call
            // returns.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for PageSpreadSlot: '$node'")
            return null
        }
    }
}
