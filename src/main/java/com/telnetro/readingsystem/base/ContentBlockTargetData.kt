/*
 * Holds where a target lies inside a content block and moves it to and from a JSON object.
 * serialize writes the five fields as name/value pairs and hands anchorPoint to its enum. parse
 * reads the same five keys back and requires every one of them.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * The location data of a target within a content block.
 *
 * @property contentBlockId The id of the content block.
 */
public data class ContentBlockTargetData(
  public val anchorPoint: ContentBlockTargetAnchorPoint,
  public val charLength: Int,
  public val charOffset: Int,
  public val contentBlockId: Int,
  public val readerDocumentIndexInSpine: Int
) {
  /**
   * Only field names and values are written, with no writeStartObject or writeEndObject, so the
   * caller must open and close the enclosing object; the key names must match the ones parse
   * reads.
   */
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("anchorPoint")
    anchorPoint.serialize(generator)
    generator.writeFieldName("charLength")
    generator.writeNumber(charLength)
    generator.writeFieldName("charOffset")
    generator.writeNumber(charOffset)
    generator.writeFieldName("contentBlockId")
    generator.writeNumber(contentBlockId)
    generator.writeFieldName("readerDocumentIndexInSpine")
    generator.writeNumber(readerDocumentIndexInSpine)
  }

  public companion object {
    public fun parse(node: ObjectNode): ContentBlockTargetData {
      // Keys are checked in field order and a missing one goes to throwIOFailure naming that key,
      // so when several are absent the first in this order is reported.
      val anchorPointReference = node.get("anchorPoint")
      val anchorPoint: ContentBlockTargetAnchorPoint = if (anchorPointReference != null) ContentBlockTargetAnchorPoint.parse(anchorPointReference)
          else
          throwIOFailure("JsonParser: Property missing when parsing ContentBlockTargetData: 'anchorPoint'")
      val charLengthReference = node.get("charLength")
      // asInt does no strict type check: a present but non-numeric value such as "x" or a JSON
      // null gives 0 instead of failing, and the same holds for the other integer fields.
      val charLength: Int = if (charLengthReference != null) charLengthReference.asInt()
          else
          throwIOFailure("JsonParser: Property missing when parsing ContentBlockTargetData: 'charLength'")
      val charOffsetReference = node.get("charOffset")
      val charOffset: Int = if (charOffsetReference != null) charOffsetReference.asInt()
          else
          throwIOFailure("JsonParser: Property missing when parsing ContentBlockTargetData: 'charOffset'")
      val contentBlockIdReference = node.get("contentBlockId")
      val contentBlockId: Int = if (contentBlockIdReference != null) contentBlockIdReference.asInt()
          else
          throwIOFailure("JsonParser: Property missing when parsing ContentBlockTargetData: 'contentBlockId'")
      val readerDocumentIndexInSpineReference = node.get("readerDocumentIndexInSpine")
      val readerDocumentIndexInSpine: Int = if (readerDocumentIndexInSpineReference != null) readerDocumentIndexInSpineReference.asInt()
          else
          throwIOFailure("JsonParser: Property missing when parsing ContentBlockTargetData: 'readerDocumentIndexInSpine'")
      return ContentBlockTargetData(anchorPoint, charLength, charOffset, contentBlockId, readerDocumentIndexInSpine)
    }
  }
}
