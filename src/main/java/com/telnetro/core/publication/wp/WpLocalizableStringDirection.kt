/*
 * Maps the two direction strings to enum constants and back, for use inside WpLocalizableString.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class WpLocalizableStringDirection(val value: String) {
    LTR("ltr"),

    RTL("rtl");

    companion object {
        /**
         * Built once on first use from every constant's value, so adding a constant extends
         * parsing automatically.
         */
        private val valueMapper: Map<String, WpLocalizableStringDirection> by lazy {
            hashMapOf<String, WpLocalizableStringDirection>().apply {
                for (x in values()) {
                    put(x.value, x)
                }
            }
        }

        fun parse(node: JsonNode): WpLocalizableStringDirection {
            // The lookup is exact and case-sensitive: "rtl" matches but "RTL" fails.
            return valueMapper[node.asText()]
                ?: throwIOFailure("JsonParser: Unexpected enum value for WpLocalizableStringDirection: '$node'")
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }
}
