/*
 * Holds the single goto option and converts it to and from JSON. serialize writes one field into
 * an object the caller has already opened, and parse reads it back.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class ReaderViewGotoOptions(
    val setReadingPositionToVisibleRangeStart: Boolean = false,
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("setReadingPositionToVisibleRangeStart")
        generator.writeBoolean(this.setReadingPositionToVisibleRangeStart)
    }

    companion object {
        fun parse(node: ObjectNode): ReaderViewGotoOptions {
            // A missing field defaults to false. asBoolean also converts other node types: for
            // example, the text "true" gives true and a nonzero number gives true.
            val setReadingPositionToVisibleRangeStart = node.get("setReadingPositionToVisibleRangeStart")?.asBoolean() ?: false

            return ReaderViewGotoOptions(
                setReadingPositionToVisibleRangeStart = setReadingPositionToVisibleRangeStart,
            )
        }
    }
}
