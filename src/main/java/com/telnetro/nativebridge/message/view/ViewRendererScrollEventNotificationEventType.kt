/*
 * Converts the two renderer scroll-event kinds to and from their JSON string form. serialize
 * writes a constant's value as a JSON string. parse looks the node's text up in a map that is
 * built once from values().
 */
package com.telnetro.nativebridge.message.view

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

internal enum class ViewRendererScrollEventNotificationEventType(val value: String) {

    RENDERER_SCROLL_CANCELED("rendererScrollCanceled"),
    RENDERER_SCROLL_STARTED("rendererScrollStarted"),
    ;

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        // Maps each serialized value to its enum constant, built on first use.
        private val valueMapper: Map<String, ViewRendererScrollEventNotificationEventType> by lazy {
            // The map is filled from values(), so a new constant becomes parseable without any
            // change here.
            val mapping = HashMap<String, ViewRendererScrollEventNotificationEventType>()
            ViewRendererScrollEventNotificationEventType.values().forEach {
                mapping[it.value] = it
            }
            mapping
        }
        /**
         * For a text node, asText gives its content, so "rendererScrollStarted" yields
         * RENDERER_SCROLL_STARTED. Any other text, including the same word in a different case,
         * falls to throwIOFailure, whose result is returned.
         */
        fun parse(node: JsonNode): ViewRendererScrollEventNotificationEventType? {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ViewRendererScrollEventNotificationEventType: '$node'")
        }
    }
}
