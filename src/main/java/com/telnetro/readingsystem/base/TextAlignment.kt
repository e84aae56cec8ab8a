/*
 * Maps each TextAlignment constant to its JSON string and back, writing the bare string on
 * serialize and looking it up on parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * The following alignment options are supported:
 * - left
 * - right
 * - center
 * - justify
 */
public enum class TextAlignment(public val value: String) {
    CENTER("center"),
    JUSTIFY("justify"),
    LEFT("left"),
    RIGHT("right");

    public fun serialize(generator: JsonGenerator) {
        // Writes only the string value, so the caller must write any field name first.
        generator.writeString(this.value)
    }

    public companion object {
        private val valueMapper: Map<String, TextAlignment> by lazy {
            val map = HashMap<String, TextAlignment>()
            for (enumValue in values()) {
                map[enumValue.value] = enumValue
            }

            map
        }

        public fun parse(node: JsonNode): TextAlignment? {
            // The lookup goes through the lazily built valueMapper, keyed by the exact value
            // strings. So "Left" or the number 1 matches nothing and is reported, with null
            // returned if throwIOFailure returns.
            return this.valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for TextAlignment: '${node}'")
                return null
            }
        }
    }
}
