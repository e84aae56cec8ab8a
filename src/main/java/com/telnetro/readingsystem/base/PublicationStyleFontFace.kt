/*
 * Describes one font face: a family, an optional stretch, style and weight, a media type, and a
 * source as src text or an srcUrl. It converts the face to and from JSON with Jackson. Unlike
 * PublicationStyleFontDefaults, serialize leaves out unset optional fields instead of writing
 * nulls, and parse reads an absent optional field the same as a JSON null. family and mediaType
 * are required; if either is missing, parse reports it through ErrorReporter and returns null.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.io.base.MediaType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import java.util.Objects

/**
 * src and srcUrl are separate optional fields, and nothing here requires either one to be set.
 */
public data class PublicationStyleFontFace(
  public val family: String,
  public val fontStretch: String? = null,
  public val fontStyle: String? = null,
  public val fontWeight: String? = null,
  public val mediaType: MediaType,
  public val src: String? = null,
  public val srcUrl: String? = null
) {
  /**
   * Writes into an object the caller has opened. A face with only family, mediaType and srcUrl set
   * produces exactly those three fields.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("family")
    generator.writeString(family)
    if (fontStretch != null) {
      generator.writeFieldName("fontStretch")
      generator.writeString(fontStretch)
    }

    if (fontStyle != null) {
      generator.writeFieldName("fontStyle")
      generator.writeString(fontStyle)
    }

    if (fontWeight != null) {
      generator.writeFieldName("fontWeight")
      generator.writeString(fontWeight)
    }

    generator.writeFieldName("mediaType")
    this.mediaType.serialize(generator)
    if (src != null) {
      generator.writeFieldName("src")
      generator.writeString(src)
    }

    if (srcUrl != null) {
      generator.writeFieldName("srcUrl")
      generator.writeString(srcUrl)
    }
  }

  public companion object {
    public fun parse(node: ObjectNode): PublicationStyleFontFace? {
      val familyNode: JsonNode? = node.get("family")

      val family: String
      if (familyNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontFace: 'family'")
        return null
      } else {
        family = familyNode.asText()
      }

      val fontStretchNode: JsonNode? = node.get("fontStretch")
      // takeIf turns a JSON null into a Kotlin null, so both absent and null fields give null, and
      // any other node becomes text through asText.
      val fontStretch: String? = fontStretchNode?.takeIf { !it.isNull }?.asText()
      val fontStyleNode: JsonNode? = node.get("fontStyle")
      val fontStyle: String? = fontStyleNode?.takeIf { !it.isNull }?.asText()
      val fontWeightNode: JsonNode? = node.get("fontWeight")
      val fontWeight: String? = fontWeightNode?.takeIf { !it.isNull }?.asText()
      val mediaTypeNode: JsonNode? = node.get("mediaType")

      val mediaType: MediaType
      if (mediaTypeNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontFace: 'mediaType'")
        return null
      } else {
        // A present mediaType for which MediaType.parse returns null fails with a
        // NullPointerException via !!.
        mediaType = MediaType.parse(mediaTypeNode)!!
      }

      val srcNode: JsonNode? = node.get("src")
      val src: String? = srcNode?.takeIf { !it.isNull }?.asText()
      val srcUrlNode: JsonNode? = node.get("srcUrl")
      val srcUrl: String? = srcUrlNode?.takeIf { !it.isNull }?.asText()
      return PublicationStyleFontFace(
        Objects.requireNonNull(family),
        fontStretch,
        fontStyle,
        fontWeight,
        mediaType,
        src,
        srcUrl
      )
    }
  }
}
