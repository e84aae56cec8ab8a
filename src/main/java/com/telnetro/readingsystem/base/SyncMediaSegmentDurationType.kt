/*
 * Maps the two wire strings for a segment's duration kind to enum constants and back. serialize
 * writes the constant's string. parse looks up the node's text in a table that is built from all
 * constants on first use.
 */
package com.telnetro.readingsystem.base

import unnamed.throwIOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

public enum class SyncMediaSegmentDurationType(public val value: String) {
    FIXED("FIXED"),

    UNKNOWN("UNKNOWN");

    public fun serialize(generator: JsonGenerator): Unit {
        generator.writeString(value)
    }
    public companion object {
        private val valueMapper: HashMap<String, SyncMediaSegmentDurationType> by lazy {
            val mapper = HashMap<String,SyncMediaSegmentDurationType>()
            values().forEach {
                mapper[it.value] = it
            }
            mapper
        }
        public fun parse(input: JsonNode): SyncMediaSegmentDurationType? {
            // Matching is exact, so "FIXED" gives FIXED while "fixed" reaches throwIOFailure.
            return valueMapper[input.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaSegmentDurationType: \'${input}\'")
        }
    }
}
