/*
 * Maps the two text directions to and from their JSON string form, looking values up by the exact
 * string held in value.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.JsonParserError
import java.util.HashMap

public enum class TextDirection(public val value: String) {
    LTR("LTR"),
    RTL("RTL");

    public companion object {
        public fun parse(node: JsonNode): TextDirection {
            // Matching is case-sensitive on asText, so "ltr" or a number node fails, and the
            // message shows the node's JSON form.
            return valueMapper[node.asText()] ?: JsonParserError.fail("JsonParser: Unexpected enum value for TextDirection: '$node'")
        }

        private val valueMapper: Map<String, TextDirection> by lazy {
            val result = HashMap<String, TextDirection>()
            for (enumValue in TextDirection.values()) {
                result[enumValue.value] = enumValue
            }
            result
        }
    }

    public fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
