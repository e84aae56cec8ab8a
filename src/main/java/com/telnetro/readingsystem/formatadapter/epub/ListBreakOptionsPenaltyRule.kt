/*
 * Holds a minimum item count and a penalty and maps them to and from two numeric fields, with the
 * enclosing braces written by the caller.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ListBreakOptionsPenaltyRule(
  val minItems: Int,
  val penalty: Int
) {
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("minItems")
    generator.writeNumber(minItems)
    generator.writeFieldName("penalty")
    generator.writeNumber(penalty)
  }

  companion object {
    fun parse(node: ObjectNode): ListBreakOptionsPenaltyRule? {
      // Both keys are required; asInt coerces a non-numeric value, so "3" gives 3 and "x" gives 0
      // rather than a failure.
      val minItems = node.get("minItems")?.asInt() ?: run {
        ErrorReporter.report("JsonParser: Property missing when parsing ListBreakOptionsPenaltyRule: 'minItems'")
        return null
      }
      val penalty = node.get("penalty")?.asInt() ?: run {
        ErrorReporter.report("JsonParser: Property missing when parsing ListBreakOptionsPenaltyRule: 'penalty'")
        return null
      }
      return ListBreakOptionsPenaltyRule(minItems, penalty)
    }
  }
}
