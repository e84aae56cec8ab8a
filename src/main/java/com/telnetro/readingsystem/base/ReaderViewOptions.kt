/*
 * Holds the reader view's configuration and converts it to and from JSON with Jackson. serialize
 * streams each property as a named field into a JsonGenerator, handing nested option objects and
 * enum-like values to their own serialize methods. The companion parse reads an ObjectNode back
 * field by field. Every property has a default, and parse applies the same defaults as the
 * constructor for keys that are absent, so an empty object still yields a usable instance. A
 * malformed nested value is reported through throwIOFailure, after which parse returns null.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 * Available options for the reader view.
 */
public data class ReaderViewOptions(
  val contentDisplayAreaOptions: ContentDisplayAreaOptions = ContentDisplayAreaOptions.CalculatedFromPublication(),
  val defaultPageProgressionDirection: ReaderViewPageProgressionDirection = ReaderViewPageProgressionDirection.LTR,
  val defaultStartPageSpreadSlot: ReaderViewOptionsDefaultStartPageSpreadSlot = ReaderViewOptionsDefaultStartPageSpreadSlot.AUTO,
  val emitPointerMoveEventsOnHover: Boolean = false,
  val forcePageProgressionDirection: ReaderViewPageProgressionDirection? = null,
  val gestureOptions: ReaderViewGestureOptions = ReaderViewGestureOptions(),
  val pageContainerOptions: PageContainerOptions = PageContainerOptions(),
  val pageProgressionTimelineOptions: PageProgressionTimelineOptions = PageProgressionTimelineOptions(),
  val publicationStyleOptions: PublicationStyleOptions = PublicationStyleOptions(),
  val refreshDelayMs: Int = 200,
  val rendererTransitionAnimationDurationMs: Int? = null,
  val rendererTransitionTimeoutMs: Int = 500,
  val transformManagerOptions: ReaderViewTransformManagerOptions = ReaderViewTransformManagerOptions()
) {
  /**
   * Writes only the fields of this object, not its braces, so the caller must open an object on
   * the generator first and close it afterwards. Nested option classes follow the same convention,
   * which is why each of their serialize calls is wrapped in writeStartObject and writeEndObject
   * here. The direction and slot values write a complete value themselves, so they get no
   * wrapping.
   */
  @Throws(IOException::class)
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("contentDisplayAreaOptions")
    generator.writeStartObject()
    this.contentDisplayAreaOptions.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("defaultPageProgressionDirection")
    this.defaultPageProgressionDirection.serialize(generator)
    generator.writeFieldName("defaultStartPageSpreadSlot")
    this.defaultStartPageSpreadSlot.serialize(generator)
    generator.writeFieldName("emitPointerMoveEventsOnHover")
    generator.writeBoolean(this.emitPointerMoveEventsOnHover)
    // Null is written as an explicit JSON null rather than omitted. parse maps both a null value
    // and a missing key back to null, so this field round-trips.
    if (this.forcePageProgressionDirection == null) {
      generator.writeNullField("forcePageProgressionDirection")
    } else {
      generator.writeFieldName("forcePageProgressionDirection")
      this.forcePageProgressionDirection.serialize(generator)
    }
    generator.writeFieldName("gestureOptions")
    generator.writeStartObject()
    this.gestureOptions.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("pageContainerOptions")
    generator.writeStartObject()
    this.pageContainerOptions.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("pageProgressionTimelineOptions")
    generator.writeStartObject()
    this.pageProgressionTimelineOptions.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("publicationStyleOptions")
    generator.writeStartObject()
    this.publicationStyleOptions.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("refreshDelayMs")
    generator.writeNumber(this.refreshDelayMs)
    // Same explicit-null handling as forcePageProgressionDirection. A non-null value is written as
    // a plain number.
    if (this.rendererTransitionAnimationDurationMs == null) {
      generator.writeNullField("rendererTransitionAnimationDurationMs")
    } else {
      generator.writeFieldName("rendererTransitionAnimationDurationMs")
      generator.writeNumber(this.rendererTransitionAnimationDurationMs)
    }
    generator.writeFieldName("rendererTransitionTimeoutMs")
    generator.writeNumber(this.rendererTransitionTimeoutMs)
    generator.writeFieldName("transformManagerOptions")
    generator.writeStartObject()
    this.transformManagerOptions.serialize(generator)
    generator.writeEndObject()
  }
  public companion object {
    /**
     * Returns null only when a nested value fails validation and throwIOFailure hands control
     * back. The return null statements inside the let blocks are non-local returns from parse
     * itself, because let is inline.
     */
    public fun parse(node: ObjectNode): ReaderViewOptions? {
      val contentDisplayAreaOptions = node.get("contentDisplayAreaOptions")?.let { contentDisplayAreaOptionsValue ->
        if (contentDisplayAreaOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing ContentDisplayAreaOptions. Actual: $contentDisplayAreaOptionsValue")
          return null
        }
        // The variant is chosen by the nested object's type string:
        // CALCULATED_FROM_PUBLICATION_CONTENT maps to CalculatedFromPublication, FILL to Fill and
        // ASPECT_RATIO to AspectRatio. A missing type key makes subType null, which falls into the
        // else branch, and the message then reads 'null'.
        when(val subType = contentDisplayAreaOptionsValue["type"]?.asText()) {
          "CALCULATED_FROM_PUBLICATION_CONTENT" -> {
            ContentDisplayAreaOptions.CalculatedFromPublication.parse(contentDisplayAreaOptionsValue)
          }
          "FILL" -> {
            ContentDisplayAreaOptions.Fill.parse(contentDisplayAreaOptionsValue)
          }
          "ASPECT_RATIO" -> {
            ContentDisplayAreaOptions.AspectRatio.parse(contentDisplayAreaOptionsValue)
          }
          else -> {
            throwIOFailure("JsonParser: Unknown subtype value when parsing ContentDisplayAreaOptions: '$subType'")
            return null
          }
        }
      }
      val defaultPageProgressionDirection = node.get("defaultPageProgressionDirection")?.let { defaultPageProgressionDirectionValue ->
        ReaderViewPageProgressionDirection.parse(defaultPageProgressionDirectionValue)
      }
      val defaultStartPageSpreadSlot = node.get("defaultStartPageSpreadSlot")?.let { defaultStartPageSpreadSlotValue ->
        ReaderViewOptionsDefaultStartPageSpreadSlot.parse(defaultStartPageSpreadSlotValue)
      }
      // asBoolean converts leniently, so a JSON null or unrelated text gives false. Any present
      // key therefore bypasses the elvis default below.
      val emitPointerMoveEventsOnHover = node.get("emitPointerMoveEventsOnHover")?.let { emitPointerMoveEventsOnHoverValue ->
        emitPointerMoveEventsOnHoverValue.asBoolean()
      }
      // Unlike defaultPageProgressionDirection, this field has no fallback. An explicit null and a
      // missing key both leave it null.
      val forcePageProgressionDirection = node.get("forcePageProgressionDirection")?.let { forcePageProgressionDirectionValue ->
        if (forcePageProgressionDirectionValue.isNull) {
          null
        } else {
          ReaderViewPageProgressionDirection.parse(forcePageProgressionDirectionValue)
        }
      }
      // Each nested options block must be a JSON object, so an array, string or number is reported
      // through throwIOFailure instead of being parsed. The same check repeats for the nested
      // blocks below.
      val gestureOptions = node.get("gestureOptions")?.let { gestureOptionsValue ->
        if (gestureOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing ReaderViewGestureOptions. Actual: $gestureOptionsValue")
          return null
        }
        ReaderViewGestureOptions.parse(gestureOptionsValue)
      }
      val pageContainerOptions = node.get("pageContainerOptions")?.let { pageContainerOptionsValue ->
        if (pageContainerOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing PageContainerOptions. Actual: $pageContainerOptionsValue")
          return null
        }
        PageContainerOptions.parse(pageContainerOptionsValue)
      }
      val pageProgressionTimelineOptions = node.get("pageProgressionTimelineOptions")?.let { pageProgressionTimelineOptionsValue ->
        if (pageProgressionTimelineOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing PageProgressionTimelineOptions. Actual: $pageProgressionTimelineOptionsValue")
          return null
        }
        PageProgressionTimelineOptions.parse(pageProgressionTimelineOptionsValue)
      }
      val publicationStyleOptions = node.get("publicationStyleOptions")?.let { publicationStyleOptionsValue ->
        if (publicationStyleOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleOptions. Actual: $publicationStyleOptionsValue")
          return null
        }
        PublicationStyleOptions.parse(publicationStyleOptionsValue)
      }
      // asInt converts leniently: {"refreshDelayMs": "350"} yields 350. An explicit null or
      // non-numeric text yields 0 rather than 200, because only an absent key reaches the elvis
      // default.
      val refreshDelayMs = node.get("refreshDelayMs")?.let { refreshDelayMsValue ->
        refreshDelayMsValue.asInt()
      }
      // The null check runs before asInt, which would otherwise turn an explicit null into 0. This
      // keeps the parsed value null, matching what serialize wrote.
      val rendererTransitionAnimationDurationMs = node.get("rendererTransitionAnimationDurationMs")?.let { rendererTransitionAnimationDurationMsValue ->
        if (rendererTransitionAnimationDurationMsValue.isNull) {
          null
        } else {
          rendererTransitionAnimationDurationMsValue.asInt()
        }
      }
      // Same lenient conversion as refreshDelayMs. Only a missing key produces the 500 default.
      val rendererTransitionTimeoutMs = node.get("rendererTransitionTimeoutMs")?.let { rendererTransitionTimeoutMsValue ->
        rendererTransitionTimeoutMsValue.asInt()
      }
      val transformManagerOptions = node.get("transformManagerOptions")?.let { transformManagerOptionsValue ->
        if (transformManagerOptionsValue !is ObjectNode) {
          throwIOFailure("JsonParser: Expected an object when parsing ReaderViewTransformManagerOptions. Actual: $transformManagerOptionsValue")
          return null
        }
        ReaderViewTransformManagerOptions.parse(transformManagerOptionsValue)
      }
      // Fields parsed as null fall back to the same defaults as the constructor parameters.
      // forcePageProgressionDirection and rendererTransitionAnimationDurationMs are passed through
      // unchanged because null is already their default.
      return ReaderViewOptions(
        contentDisplayAreaOptions = contentDisplayAreaOptions ?: ContentDisplayAreaOptions.CalculatedFromPublication(),
        defaultPageProgressionDirection = defaultPageProgressionDirection ?: ReaderViewPageProgressionDirection.LTR,
        defaultStartPageSpreadSlot = defaultStartPageSpreadSlot ?: ReaderViewOptionsDefaultStartPageSpreadSlot.AUTO,
        emitPointerMoveEventsOnHover = emitPointerMoveEventsOnHover ?: false,
        forcePageProgressionDirection = forcePageProgressionDirection,
        gestureOptions = gestureOptions ?: ReaderViewGestureOptions(),
        pageContainerOptions = pageContainerOptions ?: PageContainerOptions(),
        pageProgressionTimelineOptions = pageProgressionTimelineOptions ?: PageProgressionTimelineOptions(),
        publicationStyleOptions = publicationStyleOptions ?: PublicationStyleOptions(),
        refreshDelayMs = refreshDelayMs ?: 200,
        rendererTransitionAnimationDurationMs = rendererTransitionAnimationDurationMs,
        rendererTransitionTimeoutMs = rendererTransitionTimeoutMs ?: 500,
        transformManagerOptions = transformManagerOptions ?: ReaderViewTransformManagerOptions(),
      )
    }
  }
}
