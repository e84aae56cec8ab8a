/*
 * Refers to a span of an audio object in sync media and converts it to and from Jackson JSON. The
 * superclass is always built with the AUDIO ref type, so parse reads no type key and only the
 * three span fields. serialize lets the superclass write its part first, then writes endMs as an
 * explicit null when it is absent, which keeps its output acceptable to parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

class SyncMediaAudioRef(val endMs: Int?, val objectIndex: Int, val startMs: Int) : SyncMediaObjectRef(SyncMediaObjectRefType.AUDIO) {

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        if (this.endMs != null) {
            generator.writeFieldName("endMs")
            generator.writeNumber(this.endMs)
        }
        else {
            generator.writeNullField("endMs")
        }
        generator.writeFieldName("objectIndex")
        generator.writeNumber(this.objectIndex)
        generator.writeFieldName("startMs")
        generator.writeNumber(this.startMs)
    }

    companion object {

        fun parse(node: ObjectNode): SyncMediaAudioRef? {
            val endMsNode = node.get("endMs")
            if (endMsNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaAudioRef: 'endMs'")
                return null
            }
            // endMs must be present but may be null; for example {'endMs': null, 'objectIndex': 2,
            // 'startMs': 1500} gives endMs null, objectIndex 2 and startMs 1500.
            val endMs = if (endMsNode.isNull()) {
                null
            }
            else {
                endMsNode.asInt()
            }
            val objectIndexNode = node.get("objectIndex")
            if (objectIndexNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaAudioRef: 'objectIndex'")
                return null
            }
            // objectIndex and startMs are required and non-null; asInt truncates fractions and
            // gives 0 for non-numeric text.
            val objectIndex = objectIndexNode.asInt()
            val startMsNode = node.get("startMs")
            if (startMsNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaAudioRef: 'startMs'")
                return null
            }
            val startMs = startMsNode.asInt()
            return SyncMediaAudioRef(endMs=endMs, objectIndex=objectIndex, startMs=startMs)
        }
    }
}
