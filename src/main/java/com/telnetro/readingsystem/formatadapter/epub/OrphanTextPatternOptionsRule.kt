/*
 * Holds a pattern string, optional flags and a penalty, and maps them to and from an object's
 * fields; flags is written only when it is set.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class OrphanTextPatternOptionsRule(
  val flags: String? = null,
  val pattern: String,
  val penalty: Int
) {
  fun serialize(generator: JsonGenerator) {
    flags?.let { value -> generator.writeFieldName("flags")
      generator.writeString(value)
    }
    generator.writeFieldName("pattern")
    generator.writeString(pattern)
    generator.writeFieldName("penalty")
    generator.writeNumber(penalty)
  }

  companion object {
    fun parse(node: ObjectNode): OrphanTextPatternOptionsRule? {
      // flags may be absent and then stays null; asText turns a non-string value such as 5 into
      // the text "5".
      val flags = node.get("flags")?.asText()
      // pattern and penalty are required, and a missing one reports its key and returns null.
      val pattern = node.get("pattern")?.asText() ?: run {
        ErrorReporter.report("JsonParser: Property missing when parsing OrphanTextPatternOptionsRule: 'pattern'")
        return null
      }
      val penalty = node.get("penalty")?.asInt() ?: run {
        ErrorReporter.report("JsonParser: Property missing when parsing OrphanTextPatternOptionsRule: 'penalty'")
        return null
      }
      return OrphanTextPatternOptionsRule(flags, pattern, penalty)
    }
  }
}
