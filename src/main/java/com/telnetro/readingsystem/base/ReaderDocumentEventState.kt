/*
 * Lists the three processing states of a reader document event and maps each state to and from the
 * JSON string stored in value.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwJsonParserError

enum class ReaderDocumentEventState(val value: String) {
    NOT_PROCESSED("NOT_PROCESSED"),
    PROCESSED("PROCESSED"),
    DEFAULT_PREVENTED("DEFAULT_PREVENTED");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        /**
         * Built once, on the first parse call. Its keys are the value strings, which here equal
         * the constant names.
         */
        private val valueMapper: Map<String, ReaderDocumentEventState> by lazy {
            val map = HashMap<String, ReaderDocumentEventState>()
            for (value in values()) {
                map[value.value] = value
            }
            map
        }

        fun parse(node: JsonNode): ReaderDocumentEventState {
            val valueString: String = node.asText()

            // Matching is exact and case-sensitive, so "processed" is rejected, and the message
            // includes the raw node.
            return valueMapper[valueString] ?: throwJsonParserError("JsonParser: Unexpected enum value for ReaderDocumentEventState: '$node'")
        }
    }
}
