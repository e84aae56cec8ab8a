package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/** The default font family to use when rendering publications. */
enum class PublicationStyleOptionsDefaultFontFamily(val value: String) {
  /** Indicates that the web contents should look as if CSS `font-family` had been set to `cursive`. */
  CURSIVE("cursive"),
  /** Indicates that the web contents should look as if CSS `font-family` had been set to `fantasy`. */
  FANTASY("fantasy"),
  /** Indicates that the web contents should look as if CSS `font-family` had been set to `monospace` */
  MONOSPACE("monospace"),
  /** Indicates that the web contents should look as if CSS `font-family` had been set to `sans-serif`. */
  SANS_SERIF("sans-serif"),
  /** indicates that the web contents should look as if CSS `font-family` had been set to `serif`. */
  SERIF("serif");
  fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }
  companion object {
    /**
     * Keyed by the wire value, not the constant name: "sans-serif" finds SANS_SERIF, but
     * "SANS_SERIF" finds nothing. The map is built once, on first use.
     */
    private val valueMapper: Map<String, PublicationStyleOptionsDefaultFontFamily> by lazy {
      val itemsMap = HashMap<String, PublicationStyleOptionsDefaultFontFamily>()
      for (enumItem in values()) {
        itemsMap[enumItem.value] = enumItem
      }
      itemsMap
    }
    fun parse(node: JsonNode): PublicationStyleOptionsDefaultFontFamily? {
      // asText turns non-text nodes into their text form, so 5 becomes "5" and fails the lookup.
      // The lookup is case-sensitive, so "Serif" fails too.
      val enumValue = node.asText()
      val enumItem = valueMapper[enumValue]
      if (enumItem != null) {
        return enumItem
      } else {
        throwIOFailure("JsonParser: Unexpected enum value for PublicationStyleOptionsDefaultFontFamily: '${node}'")
        return null
      }
    }
  }
}
