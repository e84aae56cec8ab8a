package com.telnetro.core.io.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

enum class MediaTypeCategory(val value: String) {
  FONT("font/*"), 
  IMAGE("image/*"), 
  VIDEO("video/*"), 
  AUDIO("audio/*");
  companion object {
    private val valueMapper: Map<String, MediaTypeCategory> by lazy {
      val map = HashMap<String, MediaTypeCategory>()
      for (option in MediaTypeCategory.values()) {
        map[option.value] = option
      }
      return@lazy map
    }

    fun parse(node: JsonNode): MediaTypeCategory? {
      // Only the exact wildcard strings match, so a concrete type such as 'image/png' is reported
      // as unexpected.
      valueMapper[node.asText()]?.let { return it }
      ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for MediaTypeCategory: '$node'")
      return null
    }
  }
  fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }
}
