/*
 * Converts the three fetch modes to and from JSON strings: serialize writes the constant's string,
 * and parse looks up the node's text in a map built once on first access.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * How the interval of a target is used when fetching the corresponding content blocks.
 */
public enum class ContentBlockTargetFetchMode(public val `value`: String) {
  INTERSECTING_OR_NEAREST_BEFORE("INTERSECTING_OR_NEAREST_BEFORE"),
  INTERSECTING("INTERSECTING"),
  INTERSECTING_OR_NEAREST_AFTER("INTERSECTING_OR_NEAREST_AFTER"),
  ;

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }

  public companion object {
    /**
     * by lazy defers building the map until parse first needs it, and the default lazy mode
     * synchronizes that first build across threads.
     */
    private val valueMapper: Map<String, ContentBlockTargetFetchMode> by lazy {
      val output = HashMap<String, ContentBlockTargetFetchMode>()
      for (value in ContentBlockTargetFetchMode.values()) {
        output[value.value] = value
      }
      output
    }

    /**
     * Lookup is exact, so "intersecting" or a numeric node misses and goes to throwIOFailure with
     * the node quoted.
     */
    public fun parse(node: JsonNode): ContentBlockTargetFetchMode = valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for ContentBlockTargetFetchMode: '${node}\'")
  }
}
