/*
 * Names the three kinds of page progression timeline, and ties each kind to the exact JSON string
 * it is written as and read back from.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

enum class PageProgressionTimelineType(val value: String) {
    FIXED_PAGES("FIXED_PAGES"),

    ESTIMATED_PAGES("ESTIMATED_PAGES"),

    RENDERED_PAGES("RENDERED_PAGES");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        /**
         * This map is built lazily on the first parse. It maps each string value to its constant.
         */
        private val valueMapper: Map<String, PageProgressionTimelineType> by lazy {
            val map = HashMap<String, PageProgressionTimelineType>()
            for (type in values()) {
                map[type.value] = type
            }
            map
        }

        fun parse(node: JsonNode): PageProgressionTimelineType {
            // asText gives a non-text node's text form, so a number or object finds no entry and
            // throws. The message shows the node itself.
            return valueMapper[node.asText()]
                ?: throw IOException("JsonParser: Unexpected enum value for PageProgressionTimelineType: '$node'")
        }
    }
}
