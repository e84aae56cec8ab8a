package com.telnetro.readingsystem.base

import unnamed.IOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

/**
 * Type of Sync Media Object
 */
public enum class SyncMediaObjectRefType(val value: String) {
  /**
   * Specifies that the Sync Media Object references an audio file.
   */
  AUDIO("AUDIO"),

  /**
   * Specifies that the Sync Media Object references media overlay text.
   */
  EPUB_MEDIA_OVERLAY_TEXT("MO_TEXT"),

  /**
   * Specifies that the Sync Media Object refers to a TTS content block.
   */
  TTS_CONTENT_BLOCK("TTS_CONTENT_BLOCK");

  public companion object {
    /**
     * Lookup goes by the wire string, not the constant name, because they differ:
     * EPUB_MEDIA_OVERLAY_TEXT is sent as "MO_TEXT".
     */
    private val valueMapper: Map<String, SyncMediaObjectRefType> by lazy {
      val map = HashMap<String, SyncMediaObjectRefType>()
      for (enumValue in values()) {
        map[enumValue.value] = enumValue
      }
      map
    }

    /**
     * Matching is exact and case-sensitive. A non-text node is turned into text, so a number or
     * null matches nothing and throws.
     */
    public fun parse(node: JsonNode): SyncMediaObjectRefType = valueMapper[node.asText()]
      ?: throw IOFailure("JsonParser: Unexpected enum value for SyncMediaObjectRefType: '$node'")
  }

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }
}
