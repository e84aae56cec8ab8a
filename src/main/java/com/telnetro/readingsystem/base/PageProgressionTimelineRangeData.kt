/*
 * Pairs two timeline positions as a range and maps it to and from JSON by handing each position to
 * PageProgressionTimelinePositionData. serialize wraps each position in its own nested object,
 * because the position serializer writes only bare fields. parse checks that each property is
 * present and is an object before it delegates.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class PageProgressionTimelineRangeData(
    val end: PageProgressionTimelinePositionData,

    val start: PageProgressionTimelinePositionData
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("end")
        // Opening the nested object here is required, since
        // PageProgressionTimelinePositionData.serialize writes fields without braces.
        generator.writeStartObject()
        end.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("start")
        generator.writeStartObject()
        start.serialize(generator)
        generator.writeEndObject()
    }

    companion object {
        fun parse(node: ObjectNode): PageProgressionTimelineRangeData {
            val endNode = node.get("end")
                ?: throw IOException("JsonParser: Property missing when parsing PageProgressionTimelineRangeData: 'end'")
            // The position parser accepts only an ObjectNode, so an array or scalar value is
            // rejected here with an IOException instead of failing the cast.
            if (endNode !is ObjectNode) {
                throw IOException("JsonParser: Expected an object when parsing PageProgressionTimelinePositionData. Actual: $endNode")
            }
            val end = PageProgressionTimelinePositionData.parse(endNode)
            val startNode = node.get("start")
                ?: throw IOException("JsonParser: Property missing when parsing PageProgressionTimelineRangeData: 'start'")
            if (startNode !is ObjectNode) {
                throw IOException("JsonParser: Expected an object when parsing PageProgressionTimelinePositionData. Actual: $startNode")
            }
            val start = PageProgressionTimelinePositionData.parse(startNode)
            // The arguments are passed by position in the constructor's (end, start) order;
            // swapping them would silently reverse the range.
            return PageProgressionTimelineRangeData(end, start)
        }
    }
}
