/*
 * Maps the numeric rect type in the JSON to an enum constant and back, using a lookup table built
 * once on first use from each constant's value.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class VisibleContentRectType(val value: Int) {
    LINE_BOX(1),
    ELEMENT(2);

    companion object {
        private val valueMapper: Map<Int, VisibleContentRectType> by lazy {
            val map = HashMap<Int, VisibleContentRectType>()
            values().forEach {
                map[it.value] = it
            }
            map
        }

        fun parse(node: JsonNode): VisibleContentRectType? {
            // asInt turns the node into a number, so 2 yields ELEMENT, while 3 reports a failure
            // and returns null.
            return valueMapper[node.asInt()] ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for VisibleContentRectType: '$node'")
                null
            }
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeNumber(this.value)
    }
}
