/*
 * Holds three boolean switches for a page progression timeline and converts them to and from JSON
 * with Jackson. serialize writes bare field names and values, so the caller must already have
 * opened the enclosing JSON object. parse reads from an ObjectNode that has already been parsed,
 * and builds the same three values.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class PageProgressionTimelineOptions(
    val delayRecalculationUntilPagesVisible: Boolean = true,

    val enabled: Boolean = true,

    val forceCompleteRendition: Boolean = false
) {
    /**
     * Writes the fields in a fixed order with no start or end object, so this can be embedded in a
     * larger object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("delayRecalculationUntilPagesVisible")
        generator.writeBoolean(delayRecalculationUntilPagesVisible)
        generator.writeFieldName("enabled")
        generator.writeBoolean(enabled)
        generator.writeFieldName("forceCompleteRendition")
        generator.writeBoolean(forceCompleteRendition)
    }

    companion object {
        // Missing properties fall back to the constructor defaults.
        fun parse(node: ObjectNode): PageProgressionTimelineOptions {
            // Only a missing property takes the default; a present JSON null becomes a NullNode
            // whose asBoolean gives false, so {"enabled": null} disables the timeline.
            val delayRecalculationUntilPagesVisible = node.get("delayRecalculationUntilPagesVisible")?.asBoolean() ?: true
            val enabled = node.get("enabled")?.asBoolean() ?: true
            val forceCompleteRendition = node.get("forceCompleteRendition")?.asBoolean() ?: false
            return PageProgressionTimelineOptions(delayRecalculationUntilPagesVisible, enabled, forceCompleteRendition)
        }
    }
}
