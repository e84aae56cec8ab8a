/*
 * Pairs a start integer with an end integer and reads or writes them as numeric fields of a JSON
 * object that the caller opens and closes.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

/**
 * A range of integers
 */
public data class IntegerRange(
    /**
     * The start of the range
     */
    val start: Int,
    /**
     * The end of the range
     */
    val end: Int
) {
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("start")
    generator.writeNumber(this.start)

    generator.writeFieldName("end")
    generator.writeNumber(this.end)
  }

  public companion object {
    public fun parse(node: ObjectNode): IntegerRange {
      val start: Int
      val end: Int

      var startValue = node.get("start")
      if (startValue != null) {
        // asInt takes numbers as given and parses numeric text, so {"start":2,"end":7} gives
        // IntegerRange(2, 7), and no order between start and end is checked.
        start = startValue.asInt()
      } else {
        // A key holding JSON null counts as present, so it reads as 0 rather than failing here.
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing IntegerRange: 'start'")
      }

      var endValue = node.get("end")
      if (endValue != null) {
        end = endValue.asInt()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing IntegerRange: 'end'")
      }

      return IntegerRange(
          start,
          end
      )
    }
  }
}
