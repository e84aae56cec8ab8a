/*
 * Maps the two break positions to and from their JSON string values, looking them up through a
 * lazily built table keyed by each constant's value.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

enum class SectionBreakPosition(val value: String) {
  BEFORE("BEFORE"),
  AFTER("AFTER");

  fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }

  companion object {
    private val valueMapper: Map<String, SectionBreakPosition> by lazy {
      HashMap<String, SectionBreakPosition>().apply {
        for (value in values()) {
          put(value.value, value)
        }
      }
    }

    /**
     * Matching is exact and case-sensitive, so "before" reports an error and gives null.
     */
    fun parse(node: JsonNode): SectionBreakPosition? = valueMapper[node.asText()] ?: run {
      ErrorReporter.report("JsonParser: Unexpected enum value for SectionBreakPosition: '$node'")
      return null
    }
  }
}
