/*
 * Holds a snapshot of a page progression timeline, the same three values that the
 * PageProgressionTimeline interface exposes, and moves it to and from Jackson JSON. parse requires
 * all three properties and passes the type and the visible range to their own parse methods.
 * serialize writes the values under the same names and wraps the range in an object here, which
 * matches the object that parse expects.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

import unnamed.fail

/**
* Represents the state of a page progression timeline.
*/
data class PageProgressionTimelineData(
  /**
  * Type of the page progression timeline.
  */
  val timelineType: PageProgressionTimelineType,
  /**
  * Total number of pages in the timeline.
  */
  val totalNumberOfPages: Int,
  /**
  * Part of the timeline that is currently visible.
  */
  val visibleTimelineRange: PageProgressionTimelineRangeData,
) {
  companion object {
    fun parse(node: ObjectNode): PageProgressionTimelineData {
      val timelineType = node.get("timelineType")?.let {
        PageProgressionTimelineType.parse(it)
      } ?: fail("JsonParser: Property missing when parsing PageProgressionTimelineData: 'timelineType'")
      val totalNumberOfPages = node.get("totalNumberOfPages")?.let {
        // asInt turns a JSON null or a value it cannot convert into 0, so a count that is present
        // but bad does not go to fail.
        it.asInt()
      } ?: fail("JsonParser: Property missing when parsing PageProgressionTimelineData: 'totalNumberOfPages'")
      val visibleTimelineRange = node.get("visibleTimelineRange")?.let {
        if (it is ObjectNode) {it} else {fail(
          "JsonParser: Expected an object when parsing PageProgressionTimelineRangeData. Actual: " + it
        )}.let {
          PageProgressionTimelineRangeData.parse(it)
        }
      } ?: fail("JsonParser: Property missing when parsing PageProgressionTimelineData: 'visibleTimelineRange'")
      return PageProgressionTimelineData(
        timelineType,
        totalNumberOfPages,
        visibleTimelineRange
      )
    }
  }
  
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("timelineType")
    timelineType.serialize(generator)
    generator.writeFieldName("totalNumberOfPages")
    generator.writeNumber(totalNumberOfPages)
    generator.writeFieldName("visibleTimelineRange")
    generator.writeStartObject()
    visibleTimelineRange.serialize(generator)
    generator.writeEndObject()
  }
}
