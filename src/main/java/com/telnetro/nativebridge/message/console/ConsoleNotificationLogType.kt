/*
 * Lists the console log levels with the lowercase strings they carry in JSON, and maps between the
 * two.
 */
package com.telnetro.nativebridge.message.console

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class ConsoleNotificationLogType(val value: String) {
    DEBUG("debug"),
    ERROR("error"),
    INFO("info"),
    LOG("log"),
    ONERROR("onerror"),
    WARN("warn");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Filled once on first use. A lookup of "warn" yields WARN, while "Warn" or any unlisted
         * text falls through to throwIOFailure, with the raw JSON node in the message.
         */
        private val valueMapper by lazy {
            val mapper = HashMap<String, ConsoleNotificationLogType>()
            for (enumValue in ConsoleNotificationLogType.values()) {
                mapper[enumValue.value] = enumValue
            }
            mapper
        }

        fun parse(node: JsonNode): ConsoleNotificationLogType {
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ConsoleNotificationLogType: '$node'")
        }
    }
}
