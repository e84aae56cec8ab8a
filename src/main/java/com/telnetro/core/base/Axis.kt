/*
 * Names the X and Y axes and maps each to and from a JSON string with the same spelling.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.JsonParseErrors

public enum class Axis(val value: String) {
  X("X"),
  Y("Y")
;

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }

  public companion object {

    /**
     * Built on the first parse from each constant's value, with exact lookups, so "x" finds no
     * entry and parse fails.
     */
    private val valueMapper: Map<String, Axis> by lazy {
      val map = HashMap<String, Axis>()

      for (instance in Axis.values()) {
        map.put(instance.value, instance)
      }

      map
    }

    public fun parse(node: JsonNode): Axis {
      val value = node.asText()
      return valueMapper[value]
          ?: JsonParseErrors.throwIOFailure("JsonParser: Unexpected enum value for Axis: '${node}'")
    }
  }
}
