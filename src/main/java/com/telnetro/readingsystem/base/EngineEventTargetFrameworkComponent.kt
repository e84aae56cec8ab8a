/*
 * Names the framework component an engine event comes from and converts it to and from a JSON
 * string. serialize writes the value. parse looks up the node's text in a lazily built map from
 * value to constant and reports an IO failure for anything it does not know. Each value equals its
 * constant's name, and matching is exact, so "reader_view" is rejected.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

/**
 * EngineEventTargetFrameworkComponent describes the framework component an event originates from.
 */
public enum class EngineEventTargetFrameworkComponent(public val `value`: String) {
    APP_WINDOW("APP_WINDOW"),
    READER_DOCUMENT("READER_DOCUMENT"),
    READER_VIEW("READER_VIEW"),
    READER_VIEW_ANNOTATION("READER_VIEW_ANNOTATION");

    public fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    public companion object {
        /**
         * The map is built once, on the first call to parse, and reused for every later lookup.
         */
        private val valueMapper: Map<String, EngineEventTargetFrameworkComponent> by lazy {
            return@lazy run {
                val map: HashMap<String, EngineEventTargetFrameworkComponent> = HashMap<String,
                        EngineEventTargetFrameworkComponent>()
                for (enumValue in enumValues<EngineEventTargetFrameworkComponent>()) {
                    map[enumValue.value] = enumValue
                }

                map
            }
        }

        public fun parse(node: JsonNode): EngineEventTargetFrameworkComponent {
            // A JSON null node gives the text "null", which is not a key, so it goes to the
            // failure branch.
            val resultValue: EngineEventTargetFrameworkComponent? = valueMapper[node.asText()]
            if (resultValue != null) {
                return resultValue
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for EngineEventTargetFrameworkComponent: '${node}'")
                return run {
                    @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                    throw IllegalStateException("Failure expected")
                }
            }
        }
    }
}
