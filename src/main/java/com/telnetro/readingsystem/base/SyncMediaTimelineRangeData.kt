/*
 * Pairs two timeline positions, end and start, into one range and maps it to and from JSON.
 * serialize wraps each position in its own object because the position serializer writes bare
 * fields only, and parse hands each child ObjectNode to SyncMediaTimelinePositionData.parse. Both
 * positions are kept as given, and nothing here compares start with end.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public data class SyncMediaTimelineRangeData(
    public val end: SyncMediaTimelinePositionData,
    public val start: SyncMediaTimelinePositionData,
) {

    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("end")
        // These object markers are required, since without them the position's segmentIndex and
        // offsetWithinSegmentMs would be written flat into the range's own object, once for end
        // and again for start.
        generator.writeStartObject()
        this.end.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("start")
        generator.writeStartObject()
        this.start.serialize(generator)
        generator.writeEndObject()
    }

    public companion object {
        public fun parse(node: ObjectNode): SyncMediaTimelineRangeData? {
            val end = run {
                val childNode = node["end"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineRangeData: 'end'")
                    return null
                }

                if (childNode is ObjectNode) {
                    // The !! turns a null from the position parser into a NullPointerException
                    // instead of a null range, while a non-object node such as a number goes to
                    // the else branch.
                    SyncMediaTimelinePositionData.parse(childNode)!!
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $childNode")
                    return null
                }
            }

            val start = run {
                val childNode = node["start"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineRangeData: 'start'")
                    return null
                }

                if (childNode is ObjectNode) {
                    SyncMediaTimelinePositionData.parse(childNode)!!
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $childNode")
                    return null
                }
            }

            return SyncMediaTimelineRangeData(
                end = end,
                start = start,
            )
        }
    }
}
