/*
 * Lists the kinds of envelope a bridge exchange can carry: bridge-ready, notification, request,
 * and success or error response. Each is serialized as a JSON string equal to its name and parsed
 * back through a lazily built map, with unmatched text going to throwIOFailure.
 */
package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

enum class NativeEnvelopeType(
    val value: String,
) {
    BRIDGE_READY("BRIDGE_READY"),

    NOTIFICATION("NOTIFICATION"),

    REQUEST("REQUEST"),

    RESPONSE_SUCCESS("RESPONSE_SUCCESS"),

    RESPONSE_ERROR("RESPONSE_ERROR");

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        private val valueMapper: Map<String, NativeEnvelopeType> by lazy { HashMap<String, NativeEnvelopeType>().apply {
            for (type in values()) {
                put(type.value, type)
            }
        } }

        fun parse(node: JsonNode): NativeEnvelopeType {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for NativeEnvelopeType: '${node}'")
        }
    }
}
