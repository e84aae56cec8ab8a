/*
 * Holds three pointer-kind switches with defaults mouse=false, pen=false and touch=true. It writes
 * them as fields into an object the caller has opened and reads them back from an ObjectNode.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

public data class PointerTypeOptions(public val mouse: Boolean = false, public val pen: Boolean = false, public val touch: Boolean = true) {
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("mouse")
        generator.writeBoolean(mouse)
        generator.writeFieldName("pen")
        generator.writeBoolean(pen)
        generator.writeFieldName("touch")
        generator.writeBoolean(touch)
    }

    public companion object {
        public fun parse(node: ObjectNode): PointerTypeOptions {
            val mouseNode = node["mouse"]
            // Absent keys fall back to the constructor defaults, so parsing {} gives a value equal
            // to PointerTypeOptions().
            val mouseParsed = if (mouseNode == null) false else mouseNode.asBoolean()
            val penNode = node["pen"]
            val penParsed = if (penNode == null) false else penNode.asBoolean()
            val touchNode = node["touch"]
            // A key that is present with JSON null is not absent: "touch": null yields false, not
            // the default true.
            val touchParsed = if (touchNode == null) true else touchNode.asBoolean()
            return PointerTypeOptions(mouse = mouseParsed, pen = penParsed, touch = touchParsed)
        }
    }
}
