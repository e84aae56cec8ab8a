/*
 * Lists the three comparators a numeric condition can use, each tied to the exact string it has in
 * JSON. Serializing writes that string. Parsing looks it up in a map that is built once, the first
 * time it is needed.
 */
package com.telnetro.readingsystem.formatadapter.epub

import unnamed.throwIOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

enum class CustomCssValuePenalizerNumericConditionComparator(val value: String) {
    EQUAL("EQUAL"),
    GREATER_THAN("GREATER_THAN"),
    LESS_THAN("LESS_THAN");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
        
    }

    companion object {
        /**
         * Maps each wire string to its constant. The map is built lazily on the first parse, and
         * later calls reuse it.
         */
        private val valueMapper: HashMap<String, CustomCssValuePenalizerNumericConditionComparator> by lazy {
            val enumMapping = HashMap<String, CustomCssValuePenalizerNumericConditionComparator>()
            values().forEach {
                enumMapping[it.value] = it
            }
            enumMapping
        }

        fun parse(node: JsonNode): CustomCssValuePenalizerNumericConditionComparator? {
            // asText turns a non-text node such as the number 1 into "1", which matches no key, so
            // the call reports a failure and yields null. Matching is case-sensitive, so "equal"
            // also fails.
            return valueMapper[node.asText()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for CustomCssValuePenalizerNumericConditionComparator: '$node'")
                return null
            }
        }
    }
}
