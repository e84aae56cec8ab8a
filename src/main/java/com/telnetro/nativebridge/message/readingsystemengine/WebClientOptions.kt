/*
 * Moves two boolean flags of the web client between JSON and Kotlin; parse checks each key in turn
 * and stops at the first missing one, and serialize emits the same two field names in the same
 * order without opening or closing the enclosing object.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

data class WebClientOptions(
    val enableNativeDataSourceRequests: Boolean,
    val useCustomProtocolsForRequestInterception: Boolean
) {
    internal companion object {
        /**
         * A key that is present but holds no boolean is not rejected: asBoolean yields false for
         * null, objects and most other values, and true for the text "true" or a non-zero number,
         * so {"enableNativeDataSourceRequests": "yes"} parses to false.
         */
        fun parse(node: ObjectNode): WebClientOptions? {
            val enableNativeDataSourceRequestsNode: JsonNode? = node.get("enableNativeDataSourceRequests")
            if (enableNativeDataSourceRequestsNode == null) {
                JsonParseErrors.report("JsonParser: Property missing when parsing WebClientOptions: 'enableNativeDataSourceRequests'")
                return null
            }
            val enableNativeDataSourceRequests = enableNativeDataSourceRequestsNode.asBoolean()
            val useCustomProtocolsForRequestInterceptionNode: JsonNode? = node.get("useCustomProtocolsForRequestInterception")
            if (useCustomProtocolsForRequestInterceptionNode == null) {
                JsonParseErrors.report("JsonParser: Property missing when parsing WebClientOptions: 'useCustomProtocolsForRequestInterception'")
                return null
            }
            val useCustomProtocolsForRequestInterception = useCustomProtocolsForRequestInterceptionNode.asBoolean()

            return WebClientOptions(
                enableNativeDataSourceRequests = enableNativeDataSourceRequests,
                useCustomProtocolsForRequestInterception = useCustomProtocolsForRequestInterception,
            )
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("enableNativeDataSourceRequests")
        generator.writeBoolean(enableNativeDataSourceRequests)
        generator.writeFieldName("useCustomProtocolsForRequestInterception")
        generator.writeBoolean(useCustomProtocolsForRequestInterception)
    }
}
