/*
 * Holds the single includeNodeData flag used when fetching visible content rects, and reads it
 * from and writes it to a JSON object.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class VisibleContentRectsOptions (
    val includeNodeData: Boolean = false,
) {
    companion object {
        fun parse(node: ObjectNode): VisibleContentRectsOptions {
            val includeNodeDataJson = node.get("includeNodeData")
            // A missing key falls back to false, the same default as the constructor.
            val includeNodeData = includeNodeDataJson?.asBoolean() ?: false
            return VisibleContentRectsOptions(
                includeNodeData = includeNodeData
            )
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("includeNodeData")
        generator.writeBoolean(this.includeNodeData)
    }
}
