/*
 * Lists the kinds of event target object, each written to JSON as its own name string, and maps
 * text back to entries through a table built lazily on the first parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class EngineEventTargetObjectType(public val value: String) {
    ENGINE_EVENT_TARGET("ENGINE_EVENT_TARGET"),
    SYNC_MEDIA_SEGMENT_TARGET("SYNC_MEDIA_SEGMENT_TARGET");

    public companion object {
        private val valueMapper by lazy {
            HashMap<String, EngineEventTargetObjectType>().apply {
                EngineEventTargetObjectType.values().forEach { enumValue -> put(enumValue.value, enumValue) }
            }
        }

        public fun parse(node: JsonNode): EngineEventTargetObjectType {
            // Matching is exact on the text, so any other spelling or letter case throws.
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for EngineEventTargetObjectType: '$node'")
        }
    }

    public fun serialize(g: JsonGenerator) {
        g.writeString(value)
    }
}
