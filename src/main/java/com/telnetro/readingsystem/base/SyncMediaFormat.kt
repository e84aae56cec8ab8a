/*
 * Lists the sync media formats and maps each one to and from the string stored in JSON, where each
 * constant's string equals its name.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

enum class SyncMediaFormat constructor(val value: String) {
  CONTENT_BLOCK_TTS("CONTENT_BLOCK_TTS"),
  EPUB_MEDIA_OVERLAY("EPUB_MEDIA_OVERLAY"),
  WP_AUDIOBOOK("WP_AUDIOBOOK"),
  ;

  companion object {
    fun parse(node: JsonNode): SyncMediaFormat? {
      return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaFormat: '$node'")
    }

    /**
     * The map is built once, on first use. An unknown string, such as a lowercase name, finds no
     * entry and goes to throwIOFailure.
     */
    private val valueMapper: Map<String, SyncMediaFormat> by lazy {
      val m: MutableMap<String, SyncMediaFormat> = HashMap()
      for (type in values()) {
        m[type.value] = type
      }

      m
    }
  }

  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }
}
