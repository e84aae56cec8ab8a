/*
 * Lists the kinds of event target node, each with the integer code used in JSON, and maps codes
 * back to entries through a table built on the first parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class EngineEventTargetNodeType(public val value: Int) {
    UNKNOWN(0),
    XML_ELEMENT(1),
    SYNC_MEDIA_XML_ELEMENT(101);

    public companion object {
        private val valueMapper by lazy {
            HashMap<Int, EngineEventTargetNodeType>().apply {
                EngineEventTargetNodeType.values().forEach { enumValue -> put(enumValue.value, enumValue) }
            }
        }

        public fun parse(node: JsonNode): EngineEventTargetNodeType {
            // The node is read as an integer, so 101 gives SYNC_MEDIA_XML_ELEMENT and a code with
            // no entry throws.
            return valueMapper[node.asInt()] ?: throwIOFailure("JsonParser: Unexpected enum value for EngineEventTargetNodeType: '$node'")
        }
    }

    public fun serialize(g: JsonGenerator) {
        g.writeNumber(value)
    }
}
