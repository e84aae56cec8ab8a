/*
 * Lists the units a Length may use, each serialized as a JSON string identical to its constant
 * name.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.JsonParseErrors

public enum class LengthUnit(val value: String) {
  CSS_PIXELS("CSS_PIXELS"),
  PERCENT("PERCENT"),
  DEVICE_PIXELS("DEVICE_PIXELS")
;

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }

  public companion object {

    /**
     * Filled once, on the first parse, with every constant keyed by its string, so parse fails for
     * any text outside these three keys.
     */
    private val valueMapper: Map<String, LengthUnit> by lazy {
      val map = HashMap<String, LengthUnit>()

      for (instance in LengthUnit.values()) {
        map.put(instance.value, instance)
      }

      map
    }

    public fun parse(node: JsonNode): LengthUnit {
      val value = node.asText()
      return valueMapper[value]
          ?: JsonParseErrors.throwIOFailure("JsonParser: Unexpected enum value for LengthUnit: '${node}'")
    }
  }
}
