/*
 * Holds two optional list break penalty rules, orphans and widows, and converts them to and from
 * JSON. serialize writes each present rule as a nested object field into an object the caller has
 * already opened, and parse reads them back, handing the inner fields to
 * ListBreakOptionsPenaltyRule.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ListBreakOptions(
  val orphans: ListBreakOptionsPenaltyRule? = null,
  val widows: ListBreakOptionsPenaltyRule? = null
) {
  fun serialize(generator: JsonGenerator) {
    // A null rule writes nothing, so the key is left out rather than written as JSON null.
    orphans?.let { value -> generator.writeFieldName("orphans")
      generator.writeStartObject()
      value.serialize(generator)
      generator.writeEndObject()
    }
    widows?.let { value -> generator.writeFieldName("widows")
      generator.writeStartObject()
      value.serialize(generator)
      generator.writeEndObject()
    }
  }

  companion object {
    fun parse(node: ObjectNode): ListBreakOptions? {
      // A present value that is not an object aborts the whole parse with null; if the nested
      // rule's own parse fails, only this field ends up null.
      val orphans = node.get("orphans")?.let { subNode -> if (subNode !is ObjectNode) {
        ErrorReporter.report("JsonParser: Expected an object when parsing ListBreakOptionsPenaltyRule. Actual: $subNode")
        return null
      }
        ListBreakOptionsPenaltyRule.parse(subNode)
      }
      val widows = node.get("widows")?.let { subNode -> if (subNode !is ObjectNode) {
        ErrorReporter.report("JsonParser: Expected an object when parsing ListBreakOptionsPenaltyRule. Actual: $subNode")
        return null
      }
        ListBreakOptionsPenaltyRule.parse(subNode)
      }
      return ListBreakOptions(orphans, widows)
    }
  }
}
