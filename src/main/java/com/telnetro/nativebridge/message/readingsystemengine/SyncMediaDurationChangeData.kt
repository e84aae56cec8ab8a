/*
 * Carries a segment index and a new duration in milliseconds between JSON and Kotlin: parse reads
 * both integer properties from an object node, and serialize writes them back as two fields into
 * an object the caller has already opened.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

data class SyncMediaDurationChangeData(val segmentIndex: Int, val newDurationMs: Int) {
    internal companion object {
        /**
         * Returns null after reporting when a key is absent; a key present with JSON null or a
         * non-numeric value still passes, and asInt turns it into 0.
         */
        fun parse(node: ObjectNode): SyncMediaDurationChangeData? {
            val segmentIndexNode: JsonNode? = node.get("segmentIndex")
            if (segmentIndexNode == null) {
                JsonParseErrors.report("JsonParser: Property missing when parsing SyncMediaDurationChangeData: 'segmentIndex'")
                return null
            }
            val segmentIndex = segmentIndexNode.asInt()
            val newDurationMsNode: JsonNode? = node.get("newDurationMs")
            if (newDurationMsNode == null) {
                JsonParseErrors.report("JsonParser: Property missing when parsing SyncMediaDurationChangeData: 'newDurationMs'")
                return null
            }
            val newDurationMs = newDurationMsNode.asInt()

            return SyncMediaDurationChangeData(
                segmentIndex = segmentIndex,
                newDurationMs = newDurationMs,
            )
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("segmentIndex")
        generator.writeNumber(segmentIndex)
        generator.writeFieldName("newDurationMs")
        generator.writeNumber(newDurationMs)
    }
}
