/*
 * Holds font family names for five generic categories plus a required fallback, and moves them to
 * and from JSON with Jackson. serialize writes all six fields into an object the caller has
 * opened, with unset categories written as explicit nulls. parse reads them back and treats an
 * absent category the same as a JSON null. Only a missing fallback is reported through
 * ErrorReporter and makes parse return null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import java.util.Objects

/**
 * Every category defaults to null, so only fallback has to be passed when constructing directly.
 */
public data class PublicationStyleFontDefaults(
  public val cursive: String? = null,
  public val fallback: String,
  public val fantasy: String? = null,
  public val monospace: String? = null,
  public val sansSerif: String? = null,
  public val serif: String? = null
) {
  /**
   * Fields are written in a fixed order, and fallback is the only one always written as a string.
   */
  public fun serialize(generator: JsonGenerator) {
    if (cursive != null) {
      generator.writeFieldName("cursive")
      generator.writeString(cursive)
    } else {
      generator.writeNullField("cursive")
    }

    generator.writeFieldName("fallback")
    generator.writeString(fallback)
    if (fantasy != null) {
      generator.writeFieldName("fantasy")
      generator.writeString(fantasy)
    } else {
      generator.writeNullField("fantasy")
    }

    if (monospace != null) {
      generator.writeFieldName("monospace")
      generator.writeString(monospace)
    } else {
      generator.writeNullField("monospace")
    }

    if (sansSerif != null) {
      generator.writeFieldName("sansSerif")
      generator.writeString(sansSerif)
    } else {
      generator.writeNullField("sansSerif")
    }

    if (serif != null) {
      generator.writeFieldName("serif")
      generator.writeString(serif)
    } else {
      generator.writeNullField("serif")
    }
  }

  public companion object {
    /**
     * For example, {"fallback":"A","serif":"B"} gives serif "B" and null for the other four
     * categories. Serializing that result adds those four as explicit nulls, which parse again
     * reads as null.
     */
    public fun parse(node: ObjectNode): PublicationStyleFontDefaults? {
      val cursiveNode: JsonNode? = node.get("cursive")

      val cursive: String?
      if (cursiveNode == null || cursiveNode.isNull()) {
        cursive = null
      } else {
        cursive = cursiveNode.asText()
      }

      val fallbackNode: JsonNode? = node.get("fallback")

      val fallback: String
      // A present JSON null still passes this check, and asText on it gives the string "null".
      if (fallbackNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontDefaults: 'fallback'")
        return null
      } else {
        fallback = fallbackNode.asText()
      }

      val fantasyNode: JsonNode? = node.get("fantasy")

      val fantasy: String?
      if (fantasyNode == null || fantasyNode.isNull()) {
        fantasy = null
      } else {
        fantasy = fantasyNode.asText()
      }

      val monospaceNode: JsonNode? = node.get("monospace")

      val monospace: String?
      if (monospaceNode == null || monospaceNode.isNull()) {
        monospace = null
      } else {
        monospace = monospaceNode.asText()
      }

      val sansSerifNode: JsonNode? = node.get("sansSerif")

      val sansSerif: String?
      if (sansSerifNode == null || sansSerifNode.isNull()) {
        sansSerif = null
      } else {
        sansSerif = sansSerifNode.asText()
      }

      val serifNode: JsonNode? = node.get("serif")

      val serif: String?
      if (serifNode == null || serifNode.isNull()) {
        serif = null
      } else {
        serif = serifNode.asText()
      }

      return PublicationStyleFontDefaults(
        cursive,
        Objects.requireNonNull(fallback),
        fantasy,
        monospace,
        sansSerif,
        serif
      )
    }
  }
}
