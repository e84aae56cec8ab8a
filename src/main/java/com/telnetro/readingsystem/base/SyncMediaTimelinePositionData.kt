/*
 * Holds a point on the sync media timeline as a segment index plus a millisecond offset inside
 * that segment, and converts it to and from JSON with Jackson. serialize writes only the two
 * fields, so the caller must open and close the enclosing object, while parse reads them back from
 * an ObjectNode.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public data class SyncMediaTimelinePositionData(public val segmentIndex: Int, public val offsetWithinSegmentMs: Int) {

    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("segmentIndex")
        generator.writeNumber(segmentIndex)

        generator.writeFieldName("offsetWithinSegmentMs")
        generator.writeNumber(offsetWithinSegmentMs)
    }

    public companion object {
        /**
         * Both fields are required, and a missing one is reported through throwIOFailure, after
         * which parse yields null if that call returns. Values go through asInt, so true reads as
         * 1 and text like "abc" reads as 0.
         */
        public fun parse(node: ObjectNode): SyncMediaTimelinePositionData? {
            val segmentIndex = run {
                val childNode = node["segmentIndex"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelinePositionData: 'segmentIndex'")
                    return null
                }

                childNode.asInt()
            }

            val offsetWithinSegmentMs = run {
                val childNode = node["offsetWithinSegmentMs"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelinePositionData: 'offsetWithinSegmentMs'")
                    return null
                }

                childNode.asInt()
            }

            return SyncMediaTimelinePositionData(
                segmentIndex = segmentIndex,
                offsetWithinSegmentMs = offsetWithinSegmentMs,
            )
        }
    }
}
