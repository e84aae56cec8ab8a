package com.telnetro.readingsystem.base

import com.telnetro.core.base.Length
import com.telnetro.core.base.RectMargins
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/** The user preferred styles for how publications should be formatted and presented. */
data class PublicationStyleOptions(

  /** The font family to use by default when rendering text. Default is `SERIF`. */
  val defaultFontFamily: PublicationStyleOptionsDefaultFontFamily = PublicationStyleOptionsDefaultFontFamily.SERIF,

  /** Indicates whether all CSS animations and transitions should be disabled. Default is `false`. */
  val disableCssAnimations: Boolean = false,

  /** If present, the font faces to use when rendering the publication, otherwise the font faces defined in the publication will be used. */
  val fontSet: PublicationStyleFontSet? = null,

  /** A scale factor that will be applied to the default font sizes defined by CSS. The default is `1`. */
  val fontSizeScaleFactor: Double = 1.0,

  /** If present, specifies the letter spacing used by the rendering context. */
  val letterSpacing: Length? = null,

  /** A scale factor that will be applied to default line heights defined by CSS. The default is `1`. */
  val lineHeightScaleFactor: Double = 1.0,

  /** If present, specifies the page margin used by the rendering context. */
  val pageMargins: RectMargins? = null,

  /** If present, the color styles used to render the text. */
  val palette: PublicationStylePalette? = null,

  /** Indicates whether horizontal page margins defined by the publication should be removed. Default is `false`. */
  val removePublicationDefinedHorizontalPageMargins: Boolean = false,

  /** If present, overrides the text alignment defined by the publication */
  val textAlignment: PublicationStyleTextAlignmentOptions? = null,

  /** Options for resetting the publisher defined typography of the content. */
  val typographyResetOptions: PublicationStyleTypographyResetOptions = PublicationStyleTypographyResetOptions(),

  /** If present, specifies the word spacing used by the rendering context. */
  val wordSpacing: Length? = null,
) {
  companion object {
    /**
     * Reads the object written by serialize. A missing key takes the same default as the
     * constructor, and for the nullable object fields an explicit JSON null also yields null. A
     * field of the wrong shape goes to throwIOFailure; if that returns, the whole result is null,
     * not just that field.
     */
    fun parse(node: ObjectNode): PublicationStyleOptions? {
      val defaultFontFamilyNode = node.get("defaultFontFamily")
      // Unknown names are reported inside the enum's parse, and the !! keeps a null result from
      // reaching the property.
      val defaultFontFamily = if (defaultFontFamilyNode == null) { PublicationStyleOptionsDefaultFontFamily.SERIF } else { PublicationStyleOptionsDefaultFontFamily.parse(defaultFontFamilyNode)!! }
      val disableCssAnimationsNode = node.get("disableCssAnimations")
      // asBoolean is lenient: an explicit null or any text other than "true" reads as false, and a
      // nonzero number reads as true.
      val disableCssAnimations = if (disableCssAnimationsNode == null) { false } else { disableCssAnimationsNode.asBoolean() }
      val fontSetNode = node.get("fontSet")
      val fontSet = if (fontSetNode == null || fontSetNode.isNull) { null } else { if (fontSetNode is ObjectNode) { PublicationStyleFontSet.parse(fontSetNode) } else { throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleFontSet. Actual: ${fontSetNode}"); return null } }
      val fontSizeScaleFactorNode = node.get("fontSizeScaleFactor")
      // Only a missing key gives 1.0. asDouble turns an explicit null into 0.0 and the text "1.5"
      // into 1.5.
      val fontSizeScaleFactor = if (fontSizeScaleFactorNode == null) { 1.0 } else { fontSizeScaleFactorNode.asDouble() }
      val letterSpacingNode = node.get("letterSpacing")
      val letterSpacing = if (letterSpacingNode == null || letterSpacingNode.isNull) { null } else { if (letterSpacingNode is ObjectNode) { Length.parse(letterSpacingNode) } else { throwIOFailure("JsonParser: Expected an object when parsing Length. Actual: ${letterSpacingNode}"); return null } }
      val lineHeightScaleFactorNode = node.get("lineHeightScaleFactor")
      val lineHeightScaleFactor = if (lineHeightScaleFactorNode == null) { 1.0 } else { lineHeightScaleFactorNode.asDouble() }
      val pageMarginsNode = node.get("pageMargins")
      // Unlike the other optional objects, only a missing key means no margins. An explicit JSON
      // null is not an ObjectNode and goes to throwIOFailure.
      val pageMargins = if (pageMarginsNode == null) { null } else { if (pageMarginsNode is ObjectNode) { RectMargins.parse(pageMarginsNode) } else { throwIOFailure("JsonParser: Expected an object when parsing RectMargins. Actual: ${pageMarginsNode}"); return null } }
      val paletteNode = node.get("palette")
      val palette = if (paletteNode == null || paletteNode.isNull) { null } else { if (paletteNode is ObjectNode) { PublicationStylePalette.parse(paletteNode) } else { throwIOFailure("JsonParser: Expected an object when parsing PublicationStylePalette. Actual: ${paletteNode}"); return null } }
      val removePublicationDefinedHorizontalPageMarginsNode = node.get("removePublicationDefinedHorizontalPageMargins")
      val removePublicationDefinedHorizontalPageMargins = if (removePublicationDefinedHorizontalPageMarginsNode == null) { false } else { removePublicationDefinedHorizontalPageMarginsNode.asBoolean() }
      val textAlignmentNode = node.get("textAlignment")
      val textAlignment = if (textAlignmentNode == null || textAlignmentNode.isNull) { null } else { if (textAlignmentNode is ObjectNode) { PublicationStyleTextAlignmentOptions.parse(textAlignmentNode) } else { throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleTextAlignmentOptions. Actual: ${textAlignmentNode}"); return null } }
      val typographyResetOptionsNode = node.get("typographyResetOptions")
      // A missing key gives a default instance. Null is not accepted here because the property is
      // non-nullable.
      val typographyResetOptions = if (typographyResetOptionsNode == null) { PublicationStyleTypographyResetOptions() } else { if (typographyResetOptionsNode is ObjectNode) { PublicationStyleTypographyResetOptions.parse(typographyResetOptionsNode) } else { throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleTypographyResetOptions. Actual: ${typographyResetOptionsNode}"); return null } }
      val wordSpacingNode = node.get("wordSpacing")
      val wordSpacing = if (wordSpacingNode == null || wordSpacingNode.isNull) { null } else { if (wordSpacingNode is ObjectNode) { Length.parse(wordSpacingNode) } else { throwIOFailure("JsonParser: Expected an object when parsing Length. Actual: ${wordSpacingNode}"); return null } }
      return PublicationStyleOptions(defaultFontFamily = defaultFontFamily,disableCssAnimations = disableCssAnimations,fontSet = fontSet,fontSizeScaleFactor = fontSizeScaleFactor,letterSpacing = letterSpacing,lineHeightScaleFactor = lineHeightScaleFactor,pageMargins = pageMargins,palette = palette,removePublicationDefinedHorizontalPageMargins = removePublicationDefinedHorizontalPageMargins,textAlignment = textAlignment,typographyResetOptions = typographyResetOptions,wordSpacing = wordSpacing,)}
  }

  /**
   * Writes only the fields, so the caller must open and close the enclosing object, as this method
   * does around each nested value. Null optional values are written as explicit JSON nulls, which
   * parse reads back as null.
   */
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("defaultFontFamily")
    defaultFontFamily.serialize(generator)
    generator.writeFieldName("disableCssAnimations")
    generator.writeBoolean(disableCssAnimations)
    if (fontSet != null) {
      generator.writeFieldName("fontSet")
      generator.writeStartObject()
      fontSet.serialize(generator)
      generator.writeEndObject()
    } else {
      generator.writeNullField("fontSet")
    }
    generator.writeFieldName("fontSizeScaleFactor")
    generator.writeNumber(fontSizeScaleFactor)
    if (letterSpacing != null) {
      generator.writeFieldName("letterSpacing")
      generator.writeStartObject()
      letterSpacing.serialize(generator)
      generator.writeEndObject()
    } else {
      generator.writeNullField("letterSpacing")
    }
    generator.writeFieldName("lineHeightScaleFactor")
    generator.writeNumber(lineHeightScaleFactor)
    // There is no else branch. Writing null here would be rejected by parse, so the key is left
    // out and parse restores null from its absence.
    if (pageMargins != null) {
      generator.writeFieldName("pageMargins")
      generator.writeStartObject()
      pageMargins.serialize(generator)
      generator.writeEndObject()
    }
    if (palette != null) {
      generator.writeFieldName("palette")
      generator.writeStartObject()
      palette.serialize(generator)
      generator.writeEndObject()
    } else {
      generator.writeNullField("palette")
    }
    generator.writeFieldName("removePublicationDefinedHorizontalPageMargins")
    generator.writeBoolean(removePublicationDefinedHorizontalPageMargins)
    if (textAlignment != null) {
      generator.writeFieldName("textAlignment")
      generator.writeStartObject()
      textAlignment.serialize(generator)
      generator.writeEndObject()
    } else {
      generator.writeNullField("textAlignment")
    }
    generator.writeFieldName("typographyResetOptions")
    generator.writeStartObject()
    typographyResetOptions.serialize(generator)
    generator.writeEndObject()
    if (wordSpacing != null) {
      generator.writeFieldName("wordSpacing")
      generator.writeStartObject()
      wordSpacing.serialize(generator)
      generator.writeEndObject()
    } else {
      generator.writeNullField("wordSpacing")
    }
  }

}
