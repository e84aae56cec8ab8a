/*
 * Wraps an ordered list of text pattern rules and maps it to and from a JSON array under the key
 * rules, writing one object per rule in list order.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class OrphanTextPatternOptions(
  val rules: List<OrphanTextPatternOptionsRule>
) {
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("rules")
    generator.writeStartArray()
    for (value0 in rules) {
      generator.writeStartObject()
      value0.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
  }

  companion object {
    fun parse(node: ObjectNode): OrphanTextPatternOptions? {
      // map is inline, so each return null leaves parse itself: a single non-object element, or a
      // rule that fails to parse, discards the whole list.
      val rules = node.get("rules")?.map { subNode -> if (subNode !is ObjectNode) {
        ErrorReporter.report("JsonParser: Expected an object when parsing OrphanTextPatternOptionsRule. Actual: $subNode")
        return null
      }
        OrphanTextPatternOptionsRule.parse(subNode) ?: return null
      } ?: run {
        ErrorReporter.report("JsonParser: Property missing when parsing OrphanTextPatternOptions: 'rules'")
        return null
      }
      @Suppress("UNCHECKED_CAST")
      return OrphanTextPatternOptions(rules as List<OrphanTextPatternOptionsRule>)
    }
  }
}
