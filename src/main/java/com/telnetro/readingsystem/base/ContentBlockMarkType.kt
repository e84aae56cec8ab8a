/*
 * Converts mark kinds to and from JSON strings: serialize writes the constant's string value, and
 * parse reverses it through a map that is built on first use.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class ContentBlockMarkType(public val `value`: String) {
  ANCHOR("ANCHOR"),
  EMPHASIS("EMPHASIS"),
  STRONG("STRONG"),
  ;

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }

  public companion object {
    private val valueMapper: Map<String, ContentBlockMarkType> by lazy {
      val output = HashMap<String, ContentBlockMarkType>()
      for (value in ContentBlockMarkType.values()) {
        output[value.value] = value
      }
      output
    }

    /**
     * Matching is exact and case-sensitive, so "emphasis" or a numeric node finds no key and is
     * handed to throwIOFailure with the node quoted.
     */
    public fun parse(node: JsonNode): ContentBlockMarkType = valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ContentBlockMarkType: '${node}\'")
  }
}
