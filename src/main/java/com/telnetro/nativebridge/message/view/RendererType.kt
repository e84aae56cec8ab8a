/*
 * Lists the five renderer kinds with the string tag each one uses in JSON, and converts between a
 * kind and its tag in both directions.
 */
package com.telnetro.nativebridge.message.view

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter
import com.telnetro.nativebridge.message.MessageFormatter

enum class RendererType(val value: String) {
    /**
     * Each tag equals its constant's name. parse matches tags exactly, so "stack" is not
     * recognised.
     */
    FLIP_BOOK("FLIP_BOOK"),
    SINGLE_DOCUMENT_SCROLL("SINGLE_DOCUMENT_SCROLL"),
    SINGLE_PAGE_SWIPE("SINGLE_PAGE_SWIPE"),
    SPREAD_SWIPE("SPREAD_SWIPE"),
    STACK("STACK");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        /**
         * Built on the first parse call by mapping each constant's value to the constant itself.
         * The tags must stay distinct, or a later entry would replace an earlier one.
         */
        private val valueMapper: Map<String, RendererType> by lazy {
            val map = HashMap<String, RendererType>()
            RendererType.values().forEach { map[it.value] = it }
            map
        }

        fun parse(node: JsonNode): RendererType? {
            // asText stringifies the node, so a number node such as 3 is looked up as "3" and
            // misses.
            val value = valueMapper.get(node.asText())
            if (value != null) {
                return value
            } else {
                ErrorReporter.throwIOFailure(MessageFormatter.concat("JsonParser: Unexpected enum value for RendererType: '", node, '\''))
                return null
            }
        }
    }
}
