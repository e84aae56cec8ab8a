/*
 * Marks a point on a timeline as a page index plus an offset, and reads and writes it as JSON with
 * Jackson. serialize emits the two fields into an object the caller has opened. parse requires
 * both properties and throws IOException when either is absent.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class PageProgressionTimelinePositionData(
    val offset: Double,

    val pageIndex: Int
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("offset")
        generator.writeNumber(offset)
        generator.writeFieldName("pageIndex")
        generator.writeNumber(pageIndex)
    }

    companion object {
        /**
         * Only absence is checked: a present value of another type is coerced, so text "2" gives
         * pageIndex 2 and non-numeric text gives 0.
         */
        fun parse(node: ObjectNode): PageProgressionTimelinePositionData {
            val offsetNode = node.get("offset")
                ?: throw IOException("JsonParser: Property missing when parsing PageProgressionTimelinePositionData: 'offset'")
            val offset = offsetNode.asDouble()
            val pageIndexNode = node.get("pageIndex")
                ?: throw IOException("JsonParser: Property missing when parsing PageProgressionTimelinePositionData: 'pageIndex'")
            val pageIndex = pageIndexNode.asInt()
            return PageProgressionTimelinePositionData(offset, pageIndex)
        }
    }
}
