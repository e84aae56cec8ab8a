/*
 * Holds three tuning values with defaults and writes them as numeric fields into an object the
 * caller has opened; parse never returns null and reports no errors.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class MediaShrinkReflowPluginOptions(
  val activationThreshold: Double = 0.15,
  val maxShrinkFactor: Double = 0.7,
  val penaltyAtMaxShrinkage: Int = 10
) {
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("activationThreshold")
    generator.writeNumber(activationThreshold)
    generator.writeFieldName("maxShrinkFactor")
    generator.writeNumber(maxShrinkFactor)
    generator.writeFieldName("penaltyAtMaxShrinkage")
    generator.writeNumber(penaltyAtMaxShrinkage)
  }

  companion object {
    fun parse(node: ObjectNode): MediaShrinkReflowPluginOptions {
      // Each missing key falls back to the same default as the constructor, so {"maxShrinkFactor":
      // 0.5} yields 0.15, 0.5 and 10.
      val activationThreshold = node.get("activationThreshold")?.asDouble() ?: 0.15
      val maxShrinkFactor = node.get("maxShrinkFactor")?.asDouble() ?: 0.7
      val penaltyAtMaxShrinkage = node.get("penaltyAtMaxShrinkage")?.asInt() ?: 10
      return MediaShrinkReflowPluginOptions(activationThreshold, maxShrinkFactor, penaltyAtMaxShrinkage)
    }
  }
}
