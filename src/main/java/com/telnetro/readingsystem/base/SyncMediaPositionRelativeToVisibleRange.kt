/*
 * Lists six positions relative to the visible range, each carrying the string used for it in JSON;
 * serialize writes that string and parse maps text back to a constant.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class SyncMediaPositionRelativeToVisibleRange(val value: String) {
    VISIBLE("VISIBLE"),

    NEXT("NEXT"),

    PREVIOUS("PREVIOUS"),

    AFTER_NEXT("AFTER_NEXT"),

    BEFORE_PREVIOUS("BEFORE_PREVIOUS"),

    NO_MATCHING_DOCUMENT("NO_MATCHING_DOCUMENT");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    public companion object {
        /**
         * Built once on first use by keying every constant by its value; if two constants shared a
         * value, the later one in declaration order would win.
         */
        private val valueMapper: Map<String, SyncMediaPositionRelativeToVisibleRange> by lazy {
            val mapper: MutableMap<String, SyncMediaPositionRelativeToVisibleRange> = HashMap()
            for (value: SyncMediaPositionRelativeToVisibleRange in values()) {
                mapper[value.value] = value
            }
            mapper
        }

        fun parse(node: JsonNode): SyncMediaPositionRelativeToVisibleRange? {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaPositionRelativeToVisibleRange: '$node'")
        }
    }
}
