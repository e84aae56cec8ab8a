/*
 * Holds a numeric length with its unit, writes both as fields of an object the caller has opened,
 * and reads them back, checking the unit through LengthUnit.parse.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

public data class Length(
    /**
     * Numeric value of the length
     */
    val value: Double,
    val unit: LengthUnit
) {
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("value")
    generator.writeNumber(this.value)

    generator.writeFieldName("unit")
    // The unit is written as its string constant, not as a nested object.
    this.unit.serialize(generator)
  }

  public companion object {
    public fun parse(node: ObjectNode): Length {
      val value: Double
      val unit: LengthUnit

      var valueValue = node.get("value")
      if (valueValue != null) {
        value = valueValue.asDouble()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Length: 'value'")
      }

      var unitValue = node.get("unit")
      if (unitValue != null) {
        // An unrecognized unit fails inside LengthUnit.parse, so {"value":12.5,"unit":"PERCENT"}
        // parses while "percent" does not.
        unit = LengthUnit.parse(unitValue)
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Length: 'unit'")
      }

      return Length(
          value,
          unit
      )
    }
  }
}
