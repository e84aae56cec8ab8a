/*
 * Maps the two gesture kinds to the strings used in JSON. serialize writes the value string, and
 * parse looks it up in a map built once, on first use.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class ReaderViewGestureType(val value: String) {
    PAN_ZOOM("PAN_ZOOM"),
    SWIPE_NAVIGATION("SWIPE_NAVIGATION"),
    ;

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        /**
         * The map is keyed by value, not by the constant name, so lookups follow whatever strings
         * value holds.
         */
        private val valueMapper : Map<String, ReaderViewGestureType> by lazy {
            val map = HashMap<String, ReaderViewGestureType>()
            enumValues<ReaderViewGestureType>().forEach { map[it.value] = it }
            map
        }

        fun parse(node: JsonNode): ReaderViewGestureType? {
            // The lookup is case-sensitive, so "pan_zoom" is not found and goes to throwIOFailure.
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ReaderViewGestureType: '$node'")
        }
    }
}
