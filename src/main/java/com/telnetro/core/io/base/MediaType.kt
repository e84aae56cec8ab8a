/*
 * Enumerates known media type strings, each tied to its textual value. parse turns a JSON node's
 * text back into a constant through a lazily built lookup table, and serialize writes the string
 * form.
 */
package com.telnetro.core.io.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.ErrorReporter

enum class MediaType(val value: String) {
  APPLICATION_EPUB_ZIP("application/epub+zip"), 
  APPLICATION_HTML("application/html"), 
  APPLICATION_LPF_ZIP("application/lpf+zip"), 
  APPLICATION_NCX("application/x-dtbncx+xml"), 
  APPLICATION_OPF_PACKAGE("application/oebps-package+xml"), 
  APPLICATION_PDF("application/pdf"), 
  APPLICATION_SMIL("application/smil+xml"), 
  APPLICATION_XHTML("application/xhtml+xml"), 
  APPLICATION_VND_MS_OPENTYPE("application/vnd.ms-opentype"), 
  APPLICATION_XML("application/xml"), 
  APPLICATION_ZIP("application/zip"), 
  AUDIO_AAC("audio/aac"), 
  AUDIO_MPEG("audio/mpeg"), 
  AUDIO_MP4("audio/mp4"), 
  AUDIO_OGG("audio/ogg"), 
  AUDIO_WEBM("audio/webm"), 
  AUDIO_WAV("audio/wav"), 
  AUDIO_WAVE("audio/wave"), 
  FONT_OTF("font/opentype"), 
  FONT_TTF("font/truetype"), 
  FONT_WOFF("font/woff"), 
  FONT_WOFF2("font/woff2"), 
  IMAGE_BMP("image/bmp"), 
  IMAGE_PNG("image/png"), 
  IMAGE_JPEG("image/jpeg"), 
  IMAGE_SVG("image/svg+xml"), 
  IMAGE_GIF("image/gif"), 
  TEXT_CSS("text/css"), 
  TEXT_JAVASCRIPT("text/javascript"), 
  TEXT_HTML("text/html"), 
  VIDEO_MP4("video/mp4"), 
  VIDEO_WEBM("video/webm");
  companion object {
    /**
     * The table is built on first use from every constant's value. Each value is distinct, so no
     * entry overwrites another.
     */
    private val valueMapper: Map<String, MediaType> by lazy {
      val map = HashMap<String, MediaType>()
      for (option in MediaType.values()) {
        map[option.value] = option
      }
      return@lazy map
    }

    fun parse(node: JsonNode): MediaType? {
      // Matching is exact and case-sensitive, so 'Image/PNG' or a value with parameters finds no
      // entry. It is then reported and null is returned.
      valueMapper[node.asText()]?.let { return it }
      ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for MediaType: '$node'")
      return null
    }
  }
  /**
   * Writes only a bare string, so the caller must already have written a field name or be inside
   * an array.
   */
  fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }
}
