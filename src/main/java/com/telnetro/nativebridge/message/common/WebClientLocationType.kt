/*
 * Maps the location variant names to the exact strings used as the JSON "type" discriminator, in
 * both directions.
 */
package com.telnetro.nativebridge.message.common

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class WebClientLocationType(val value: String) {
    LOCATOR("LOCATOR"),
    NAVIGATION_ITEM("NAVIGATION_ITEM");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Built once on the first parse call. Lookup is case-sensitive, so "LOCATOR" matches while
         * "locator" is rejected through throwIOFailure.
         */
        private val valueMapper by lazy {
            val mapper = HashMap<String, WebClientLocationType>()
            for (enumValue in WebClientLocationType.values()) {
                mapper[enumValue.value] = enumValue
            }
            mapper
        }

        fun parse(node: JsonNode): WebClientLocationType {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for WebClientLocationType: '$node'")
        }
    }
}
