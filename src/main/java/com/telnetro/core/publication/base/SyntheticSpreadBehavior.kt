package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

enum class SyntheticSpreadBehavior(val value: String) {
    // The publication should not display synthetic spreads.
    NONE("NONE"),

    // When the viewport is in landscape orientation, the publication should display
    // synthetic spreads.
    LANDSCAPE("LANDSCAPE"),

    // The publication should display synthetic spreads regardless of viewport orientation.
    BOTH("BOTH"),

    // The publication does not prescribe a synthetic spread behavior.
    AUTO("AUTO");

    /**
     * Writes a bare JSON string and no field name or surrounding object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Built on first use, keyed by the wire string. Matching is exact and case-sensitive.
         */
        private val valueMapper: HashMap<String, SyntheticSpreadBehavior> by lazy {
            val map = HashMap<String, SyntheticSpreadBehavior>()
            for (value in values()) {
                map[value.value] = value
            }

            map
        }

        fun parse(node: JsonNode): SyntheticSpreadBehavior? {
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // Unknown text is reported through ErrorReporter; null is returned only if that call
            // returns.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for SyntheticSpreadBehavior: '$node'")
            return null
        }
    }
}
