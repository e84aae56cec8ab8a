/*
 * Holds the settings for EPUB content processing and converts them to and from JSON with Jackson.
 * serialize writes the six settings as named fields and hands the three overflow strategies to
 * EpubContentOverflowStrategy.serialize. parse reads the same keys back from an ObjectNode. For
 * any key that is absent, parse uses the constructor's default, so an empty object parses to the
 * same value as EpubContentProcessingOptions().
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Allows configuring how the EPUB content should be processed.
 *
 * @property addTabIndexToMediaElements If set to true, a tabindex is added to media elements. Defaults to false.
 * @property horizontalOverflowMitigationMinFontSize The minimum font size to allow when mitigating
 * horizontal overflow. Defaults to 16.
 * @property skipUnusedImagesInScriptedPublicationCss If set to true, unused images in scripted publication CSS
 * are skipped. Defaults to false.
 */
public data class EpubContentProcessingOptions(
  val addTabIndexToMediaElements: Boolean = false,
  val horizontalOverflowMathMLStrategy: EpubContentOverflowStrategy = EpubContentOverflowStrategy.SCROLL,
  val horizontalOverflowMitigationMinFontSize: Double = 16.0,
  val horizontalOverflowTableStrategy: EpubContentOverflowStrategy = EpubContentOverflowStrategy.SCROLL,
  val skipUnusedImagesInScriptedPublicationCss: Boolean = false,
  val verticalOverflowMitigationStrategy: EpubContentOverflowStrategy = EpubContentOverflowStrategy.SCROLL,
) {
  /**
   * Writes only field names and values, with no writeStartObject or writeEndObject, so the caller
   * must open the enclosing JSON object before this call and close it afterwards.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("addTabIndexToMediaElements")
    generator.writeBoolean(addTabIndexToMediaElements)

    generator.writeFieldName("horizontalOverflowMathMLStrategy")
    horizontalOverflowMathMLStrategy.serialize(generator)

    generator.writeFieldName("horizontalOverflowMitigationMinFontSize")
    generator.writeNumber(horizontalOverflowMitigationMinFontSize)

    generator.writeFieldName("horizontalOverflowTableStrategy")
    horizontalOverflowTableStrategy.serialize(generator)

    generator.writeFieldName("skipUnusedImagesInScriptedPublicationCss")
    generator.writeBoolean(skipUnusedImagesInScriptedPublicationCss)

    generator.writeFieldName("verticalOverflowMitigationStrategy")
    verticalOverflowMitigationStrategy.serialize(generator)
  }

  public companion object {
    public fun parse(node: ObjectNode): EpubContentProcessingOptions {
      // ObjectNode.get returns Kotlin null only when the key is missing, and only then does the
      // elvis default apply; an explicit JSON null comes back as a NullNode, which asBoolean turns
      // into false. The fallback values here repeat the constructor defaults and must stay in step
      // with them.
      val addTabIndexToMediaElements = node.get("addTabIndexToMediaElements")?.asBoolean() ?: false
      val horizontalOverflowMathMLStrategy = node.get("horizontalOverflowMathMLStrategy")?.let { EpubContentOverflowStrategy.parse(it) } ?: EpubContentOverflowStrategy.SCROLL
      // A numeric node keeps its value, so 12 gives 12.0. Text is parsed as a number, and text
      // that is not a number gives 0.0 rather than the default 16.0.
      val horizontalOverflowMitigationMinFontSize = node.get("horizontalOverflowMitigationMinFontSize")?.asDouble() ?: 16.0
      val horizontalOverflowTableStrategy = node.get("horizontalOverflowTableStrategy")?.let { EpubContentOverflowStrategy.parse(it) } ?: EpubContentOverflowStrategy.SCROLL
      val skipUnusedImagesInScriptedPublicationCss = node.get("skipUnusedImagesInScriptedPublicationCss")?.asBoolean() ?: false
      val verticalOverflowMitigationStrategy = node.get("verticalOverflowMitigationStrategy")?.let { EpubContentOverflowStrategy.parse(it) } ?: EpubContentOverflowStrategy.SCROLL

      // The arguments are passed by position in declaration order, so reordering the constructor's
      // properties would silently swap values of the same type, such as the three strategies.
      return EpubContentProcessingOptions(
        addTabIndexToMediaElements,
        horizontalOverflowMathMLStrategy,
        horizontalOverflowMitigationMinFontSize,
        horizontalOverflowTableStrategy,
        skipUnusedImagesInScriptedPublicationCss,
        verticalOverflowMitigationStrategy,
      )
    }
  }
}
