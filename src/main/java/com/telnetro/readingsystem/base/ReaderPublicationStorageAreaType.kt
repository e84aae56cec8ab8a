/*
 * Names the two kinds of publication storage area and converts them to and from JSON text:
 * serialize writes the constant's value string, and parse looks the node's text up in a table
 * built from every constant.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class ReaderPublicationStorageAreaType(
    public val value: String,
) {
    LOCAL_STORAGE("LOCAL_STORAGE"),

    SESSION_STORAGE("SESSION_STORAGE"),
    ;

    public fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    public companion object {
        /**
         * Built on first use and keyed by the exact value string, so the lookup is case-sensitive
         * and "session_storage" finds nothing.
         */
        private val valueMapper: Map<String, ReaderPublicationStorageAreaType> by lazy {
            HashMap<String, ReaderPublicationStorageAreaType>().apply {
                values().forEach {
                    put(it.value, it)
                }
            }
        }

        public fun parse(node: JsonNode): ReaderPublicationStorageAreaType? {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ReaderPublicationStorageAreaType: '$node'")
        }
    }
}
