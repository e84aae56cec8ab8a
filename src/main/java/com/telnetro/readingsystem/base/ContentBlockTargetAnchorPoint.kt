/*
 * Encodes where a target sits relative to a content location as the integers -1, 0 and 1;
 * serialize writes the number and parse maps it back through a lazily built lookup.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class ContentBlockTargetAnchorPoint(public val `value`: Int) {
  BEFORE_CONTENT_LOCATION(-1),
  INTERSECTS_CONTENT_LOCATION(0),
  AFTER_CONTENT_LOCATION(1),
  ;

  public fun serialize(generator: JsonGenerator) {
    generator.writeNumber(this.value)
  }

  public companion object {
    private val valueMapper: Map<Int, ContentBlockTargetAnchorPoint> by lazy {
      val output = HashMap<Int, ContentBlockTargetAnchorPoint>()
      for (value in ContentBlockTargetAnchorPoint.values()) {
        output[value.value] = value
      }
      output
    }

    /**
     * asInt gives 0 for non-numeric text, so such a node parses as INTERSECTS_CONTENT_LOCATION,
     * while an unlisted number such as 2 reaches throwIOFailure.
     */
    public fun parse(node: JsonNode): ContentBlockTargetAnchorPoint = valueMapper[node.asInt()] ?: throwIOFailure("JsonParser: Unexpected enum value for ContentBlockTargetAnchorPoint: '${node}\'")
  }
}
