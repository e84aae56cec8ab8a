/*
 * Maps each notification the view library sends across the native bridge to a subclass of one
 * sealed message type, and turns it back into JSON. Every subclass pairs a fixed type string with
 * one or more payload fields. Its serialize method first lets the base class write its part, then
 * writes each payload under a fixed field name. Its companion parse reads those same names back
 * from an ObjectNode. Parsing can fail in two ways: a property for which getProperty yields null
 * makes parse return null for the whole notification, and a property of the wrong JSON kind throws
 * IllegalArgumentException from require. No parse method reads the type string, so the caller has
 * to choose which subclass's parse to use.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ActiveGestureTypeChangedEngineEventData
import com.telnetro.readingsystem.base.KeyboardEngineEventData
import com.telnetro.readingsystem.base.MouseEngineEventData
import com.telnetro.readingsystem.base.NavigationEndedEngineEventData
import com.telnetro.readingsystem.base.NavigationIntentEngineEventData
import com.telnetro.readingsystem.base.NavigationStartedEngineEventData
import com.telnetro.readingsystem.base.PageProgressionTimelineData
import com.telnetro.readingsystem.base.PageProgressionTimelineRangeData
import com.telnetro.readingsystem.base.PointerEngineEventData
import com.telnetro.readingsystem.base.PublicationMediaElementEngineEventData
import com.telnetro.readingsystem.base.ReaderViewEngineEventData
import com.telnetro.readingsystem.base.ReaderViewStateData
import com.telnetro.readingsystem.base.RendererScrollEngineEventData
import com.telnetro.readingsystem.base.SelectionChangedEngineEventData
import com.telnetro.readingsystem.base.SwipeNavigationGestureProgressEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * The incoming notifications from the view library.
 */
internal sealed class ViewIncomingNotification(type: String) : NativeBridgeMessage(type) {
  /**
   * Wraps one NavigationIntentEngineEventData under one field name; most subclasses below repeat
   * this single-payload shape with a different type string, field name and payload type.
   */
  class NavigationIntent(val navigationIntentEvent: NavigationIntentEngineEventData) :
    ViewIncomingNotification("IViewNavigationIntentNotification") {
    /**
     * Writes fields only and never opens an enclosing object, so the caller must already have an
     * object open on the generator; Jackson rejects writeFieldName outside an object.
     */
    override fun serialize(generator: JsonGenerator) {
      // Runs first so that the base class's output comes before the payload field within the same
      // JSON object.
      super.serialize(generator)
      generator.writeFieldName("navigationIntentEvent")
      // The braces for the nested value are written here, around the payload's serialize call, so
      // this call must stay paired with the writeEndObject below or the output is left unbalanced.
      generator.writeStartObject()
      navigationIntentEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      /**
       * Checks the JSON kind before delegating. For input {"navigationIntentEvent": 5}, the node 5
       * fails require and the thrown IllegalArgumentException's message ends with "Actual: 5".
       */
      private fun doParse(propertyValue: JsonNode): NavigationIntentEngineEventData = run {
        // The message lambda runs only when the check fails, so the node is turned into text only
        // on the error path.
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing NavigationIntentEngineEventData. Actual: $actual"
        }
        // The smart cast from require lets the ObjectNode go straight to the payload parser, whose
        // result is used as is with no null assertion.
        NavigationIntentEngineEventData.parse(propertyValue)
      }

      /**
       * The elvis return null exits parse itself, not only the lambda, so a null from getProperty
       * means no NavigationIntent is built and the caller gets null.
       */
      fun parse(node: ObjectNode): NavigationIntent? { return NavigationIntent(
        navigationIntentEvent = node.getProperty("navigationIntentEvent", "NavigationIntent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Same shape as NavigationIntent, with its payload under navigationStartedEvent.
   */
  class NavigationStartedEngineEvent(val navigationStartedEvent: NavigationStartedEngineEventData) :
    ViewIncomingNotification("IViewNavigationStartedEngineEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("navigationStartedEvent")
      generator.writeStartObject()
      navigationStartedEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): NavigationStartedEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing NavigationStartedEngineEventData. Actual: $actual"
        }
        NavigationStartedEngineEventData.parse(propertyValue)
      }

      /**
       * As above, a null from getProperty yields a null notification and a value that is not an
       * object throws.
       */
      fun parse(node: ObjectNode): NavigationStartedEngineEvent? { return NavigationStartedEngineEvent(
        navigationStartedEvent = node.getProperty("navigationStartedEvent", "NavigationStartedEngineEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Same shape again; its parse differs from the two above only in the non-null assertion after
   * the payload parser.
   */
  class NavigationEndedEngineEvent(val navigationEndedEvent: NavigationEndedEngineEventData) :
    ViewIncomingNotification("IViewNavigationEndedEngineEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("navigationEndedEvent")
      generator.writeStartObject()
      navigationEndedEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): NavigationEndedEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing NavigationEndedEngineEventData. Actual: $actual"
        }
        // The !! turns a null result from NavigationEndedEngineEventData.parse into a
        // NullPointerException. A payload that is present but yields null therefore surfaces as an
        // exception, not as a null notification.
        NavigationEndedEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): NavigationEndedEngineEvent? { return NavigationEndedEngineEvent(
        navigationEndedEvent = node.getProperty("navigationEndedEvent", "NavigationEndedEngineEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * The literal pointerEngineEvent appears in both serialize and parse; the two must stay
   * identical, or a round trip loses the payload.
   */
  class PointerEngineEvent(val pointerEngineEvent: PointerEngineEventData) :
    ViewIncomingNotification("IViewPointerEngineEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("pointerEngineEvent")
      generator.writeStartObject()
      pointerEngineEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): PointerEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing PointerEngineEventData. Actual: $actual"
        }
        // As in the ended-navigation case, a null from the payload parser surfaces as a
        // NullPointerException.
        PointerEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): PointerEngineEvent? { return PointerEngineEvent(
        pointerEngineEvent = node.getProperty("pointerEngineEvent", "PointerEngineEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Uses the generic field name event, as several other subclasses here do, so the field name
   * alone does not tell the notification kinds apart.
   */
  class KeyboardEngineEvent(val event: KeyboardEngineEventData) :
    ViewIncomingNotification("IViewKeyboardEngineEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): KeyboardEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing KeyboardEngineEventData. Actual: $actual"
        }
        // No !! here, so the result of KeyboardEngineEventData.parse becomes the field value
        // directly.
        KeyboardEngineEventData.parse(propertyValue)
      }

      fun parse(node: ObjectNode): KeyboardEngineEvent? { return KeyboardEngineEvent(
        event = node.getProperty("event", "KeyboardEngineEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Same single-payload shape, with the literal mouseEngineEvent shared by the write side and the
   * read side.
   */
  class MouseEngineEvent(val mouseEngineEvent: MouseEngineEventData) :
    ViewIncomingNotification("IViewMouseEngineEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("mouseEngineEvent")
      generator.writeStartObject()
      mouseEngineEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): MouseEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing MouseEngineEventData. Actual: $actual"
        }
        MouseEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): MouseEngineEvent? { return MouseEngineEvent(
        mouseEngineEvent = node.getProperty("mouseEngineEvent", "MouseEngineEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * The payload type is the general ReaderViewEngineEventData and the field is the generic event,
   * so within this class only the type string passed to the base class marks it as the copy
   * notification.
   */
  class CopyEvent(val event: ReaderViewEngineEventData) :
    ViewIncomingNotification("IViewCopyEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): ReaderViewEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing ReaderViewEngineEventData. Actual: $actual"
        }
        ReaderViewEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): CopyEvent? { return CopyEvent(
        event = node.getProperty("event", "CopyEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  class SelectionChanged(val selectionChangedEvent: SelectionChangedEngineEventData) :
    ViewIncomingNotification("IViewSelectionChangedNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("selectionChangedEvent")
      generator.writeStartObject()
      selectionChangedEvent.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): SelectionChangedEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing SelectionChangedEngineEventData. Actual: $actual"
        }
        // Like the other asserted payload parsers, a selection payload that is present but yields
        // null ends in a NullPointerException.
        SelectionChangedEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): SelectionChanged? { return SelectionChanged(
        selectionChangedEvent = node.getProperty("selectionChangedEvent", "SelectionChanged")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Wraps a PublicationMediaElementEngineEventData under the generic event field, with an asserted
   * payload parse.
   */
  class MediaElementEvent(val event: PublicationMediaElementEngineEventData) :
    ViewIncomingNotification("IViewMediaElementEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): PublicationMediaElementEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing PublicationMediaElementEngineEventData. Actual: $actual"
        }
        PublicationMediaElementEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): MediaElementEvent? { return MediaElementEvent(
        event = node.getProperty("event", "MediaElementEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * This class and SwipeNavigationGestureProgress below follow the single-payload shape exactly: a
   * generic event field and a payload parse asserted with !!.
   */
  class ActiveGestureTypeChanged(val event: ActiveGestureTypeChangedEngineEventData) :
    ViewIncomingNotification("IViewActiveGestureTypeChangedNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): ActiveGestureTypeChangedEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing ActiveGestureTypeChangedEngineEventData. Actual: $actual"
        }
        ActiveGestureTypeChangedEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): ActiveGestureTypeChanged? { return ActiveGestureTypeChanged(
        event = node.getProperty("event", "ActiveGestureTypeChanged")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  class SwipeNavigationGestureProgress(val event: SwipeNavigationGestureProgressEngineEventData) :
    ViewIncomingNotification("IViewSwipeNavigationGestureProgressNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): SwipeNavigationGestureProgressEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing SwipeNavigationGestureProgressEngineEventData. Actual: $actual"
        }
        SwipeNavigationGestureProgressEngineEventData.parse(propertyValue)!!
      }

      fun parse(node: ObjectNode): SwipeNavigationGestureProgress? { return SwipeNavigationGestureProgress(
        event = node.getProperty("event", "SwipeNavigationGestureProgress")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * The only subclass with several fields: a view state object, an ordered list of visible pages,
   * an optional renderer id and five change flags. Its parse requires every field except the
   * renderer id.
   */
  class ModelStateDataChanged(
    val viewData: ReaderViewStateData,
    val identifiableVisiblePages: List<IdentifiableVisiblePage>,
    val activeRendererId: Int?,
    val activeTransformChanged: Boolean,
    val readingPositionChanged: Boolean,
    val visiblePagesChanged: Boolean,
    val visiblePagesRectsChanged: Boolean,
    val visibleRangeChanged: Boolean
  ) : ViewIncomingNotification("IViewModelStateDataChangedNotification") {
    /**
     * Fields are written in declaration order: viewData, identifiableVisiblePages,
     * activeRendererId, then the five flags.
     */
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("viewData")
      generator.writeStartObject()
      viewData.serialize(generator)
      generator.writeEndObject()
      // The list becomes a JSON array with one object per page, in list order; an empty list is
      // written as [].
      generator.writeFieldName("identifiableVisiblePages")
      generator.writeStartArray()
      for (visiblePage in identifiableVisiblePages) {
        // Each page gets its own braces here, because IdentifiableVisiblePage.serialize is called
        // between them in the same way as the other payloads.
        generator.writeStartObject()
        visiblePage.serialize(generator)
        generator.writeEndObject()
      }
      generator.writeEndArray()
      // activeRendererId is a val, so the null check smart-casts it to Int for writeNumber. For
      // example, 3 is written as "activeRendererId":3.
      if (activeRendererId != null) {
        generator.writeFieldName("activeRendererId")
        generator.writeNumber(activeRendererId)
      } else {
        // A null id is written as an explicit "activeRendererId":null and not omitted, so the key
        // appears in the output in both cases.
        generator.writeNullField("activeRendererId")
      }
      // Each flag is written as a JSON boolean, and all five are written on every call.
      generator.writeFieldName("activeTransformChanged")
      generator.writeBoolean(activeTransformChanged)
      generator.writeFieldName("readingPositionChanged")
      generator.writeBoolean(readingPositionChanged)
      generator.writeFieldName("visiblePagesChanged")
      generator.writeBoolean(visiblePagesChanged)
      generator.writeFieldName("visiblePagesRectsChanged")
      generator.writeBoolean(visiblePagesRectsChanged)
      generator.writeFieldName("visibleRangeChanged")
      generator.writeBoolean(visibleRangeChanged)
    }

    companion object {
      /**
       * Only viewData goes through this object check; the flags and the renderer id are converted
       * by lambdas passed to getProperty.
       */
      private fun doParse(propertyValue: JsonNode): ReaderViewStateData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing ReaderViewStateData. Actual: $actual"
        }
        ReaderViewStateData.parse(propertyValue)!!
      }

      /**
       * Called once for each element of the identifiableVisiblePages value, so a single element
       * that is not an object throws and aborts the whole parse.
       */
      private fun doParseVisiblePage(propertyValue: JsonNode): IdentifiableVisiblePage = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing IdentifiableVisiblePage. Actual: $actual"
        }
        // A null from IdentifiableVisiblePage.parse throws a NullPointerException here, so one
        // unreadable page fails the whole notification and is not skipped.
        IdentifiableVisiblePage.parse(propertyValue)!!
      }

      /**
       * Reads the fields in constructor order. identifiableVisiblePages is mapped by iterating the
       * JsonNode, which Jackson makes Iterable over an array's elements, so [] yields an empty
       * list. activeRendererId is read with nullable = true and has no elvis, so a null is kept in
       * the Int? field. Each flag goes through asBoolean, which gives true for the text "true" or
       * a nonzero number and false for values it cannot convert, without throwing. Any flag for
       * which getProperty yields null makes parse return null.
       */
      fun parse(node: ObjectNode): ModelStateDataChanged? { return ModelStateDataChanged(
        viewData = node.getProperty("viewData", "ModelStateDataChanged")
          ?.let { doParse(it) } ?: return null,
        identifiableVisiblePages = node.getProperty("identifiableVisiblePages", "ModelStateDataChanged")
          ?.map { doParseVisiblePage(it) } ?: return null,
        activeRendererId = node.getProperty(
          "activeRendererId",
          "ModelStateDataChanged",
          nullable = true
        ) { jsonNode: JsonNode -> jsonNode.asInt() },
        activeTransformChanged = node.getProperty("activeTransformChanged", "ModelStateDataChanged") { jsonNode: JsonNode ->
          jsonNode.asBoolean()
        } ?: return null,
        readingPositionChanged = node.getProperty("readingPositionChanged", "ModelStateDataChanged") { jsonNode: JsonNode ->
          jsonNode.asBoolean()
        } ?: return null,
        visiblePagesChanged = node.getProperty("visiblePagesChanged", "ModelStateDataChanged") { jsonNode: JsonNode ->
          jsonNode.asBoolean()
        } ?: return null,
        visiblePagesRectsChanged = node.getProperty("visiblePagesRectsChanged", "ModelStateDataChanged") { jsonNode: JsonNode ->
          jsonNode.asBoolean()
        } ?: return null,
        visibleRangeChanged = node.getProperty("visibleRangeChanged", "ModelStateDataChanged") { jsonNode: JsonNode ->
          jsonNode.asBoolean()
        } ?: return null
      ) }
    }
  }

  /**
   * Single-payload case whose payload is the recalculated PageProgressionTimelineData.
   */
  class PageProgressionTimelineRecalculated(val pageProgressionTimeline: PageProgressionTimelineData) :
    ViewIncomingNotification("IViewPageProgressionTimelineRecalculatedNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("pageProgressionTimeline")
      generator.writeStartObject()
      pageProgressionTimeline.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): PageProgressionTimelineData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing PageProgressionTimelineData. Actual: $actual"
        }
        // Parsed without !!, like the keyboard and navigation-started cases.
        PageProgressionTimelineData.parse(propertyValue)
      }

      fun parse(node: ObjectNode): PageProgressionTimelineRecalculated? { return PageProgressionTimelineRecalculated(
        pageProgressionTimeline = node.getProperty("pageProgressionTimeline", "PageProgressionTimelineRecalculated")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Carries a bare number instead of an object, so there is no doParse helper and no object check.
   */
  class PageProgressionTimelineRecalculating(val progress: Double) :
    ViewIncomingNotification("IViewPageProgressionTimelineRecalculatingNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("progress")
      // No range is checked; the double is passed to writeNumber exactly as held, so 0.5 is
      // written as 0.5.
      generator.writeNumber(progress)
    }

    companion object {
      /**
       * asDouble also converts numeric text: "0.25" reads as 0.25, while text that is not a number
       * reads as 0.0 and does not fail.
       */
      fun parse(node: ObjectNode): PageProgressionTimelineRecalculating? { return PageProgressionTimelineRecalculating(
        progress = node.getProperty("progress", "PageProgressionTimelineRecalculating") { jsonNode: JsonNode ->
          jsonNode.asDouble()
        } ?: return null
      ) }
    }
  }

  /**
   * Single-payload case for a range of the page-progression timeline, stored under visibleRange.
   */
  class PageProgressionTimelineVisibleRangeChanged(val visibleRange: PageProgressionTimelineRangeData) :
    ViewIncomingNotification("IViewPageProgressionTimelineVisibleRangeChangedNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("visibleRange")
      generator.writeStartObject()
      visibleRange.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): PageProgressionTimelineRangeData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing PageProgressionTimelineRangeData. Actual: $actual"
        }
        PageProgressionTimelineRangeData.parse(propertyValue)
      }

      fun parse(node: ObjectNode): PageProgressionTimelineVisibleRangeChanged? { return PageProgressionTimelineVisibleRangeChanged(
        visibleRange = node.getProperty("visibleRange", "PageProgressionTimelineVisibleRangeChanged")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * The payload is a ViewRendererScrollEventNotificationEventType, not an engine data object, and
   * it is written without an enclosing object.
   */
  class RendererScrollEvent(val eventType: ViewRendererScrollEventNotificationEventType) :
      ViewIncomingNotification("IViewRendererScrollEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("eventType")
      // No writeStartObject here, so eventType.serialize must write exactly one complete JSON
      // value after the field name; otherwise the generator is left waiting for a value.
      eventType.serialize(generator)
    }

    companion object {
      /**
       * The eventType node is handed whole to the type's own parse, with no ObjectNode check, so a
       * node of any JSON kind reaches it.
       */
      fun parse(node: ObjectNode): RendererScrollEvent? { return RendererScrollEvent(
          eventType = node.getProperty("eventType", "RendererScrollEvent"){
            jsonNode: JsonNode -> ViewRendererScrollEventNotificationEventType.parse(jsonNode) } ?: return null
      ) }
    }
  }

  /**
   * Single-payload case under the generic event field, carrying RendererScrollEngineEventData.
   */
  class RendererScrollEndedEvent(val event: RendererScrollEngineEventData) :
    ViewIncomingNotification("IViewRendererScrollEndedEventNotification") {
    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("event")
      generator.writeStartObject()
      event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      private fun doParse(propertyValue: JsonNode): RendererScrollEngineEventData = run {
        require(propertyValue is ObjectNode) {
          val actual = propertyValue
          "JsonParser: Expected an object when parsing RendererScrollEngineEventData. Actual: $actual"
        }
        // Taken without !!, like the other payload parsers that are not asserted.
        RendererScrollEngineEventData.parse(propertyValue)
      }

      fun parse(node: ObjectNode): RendererScrollEndedEvent? { return RendererScrollEndedEvent(
        event = node.getProperty("event", "RendererScrollEndedEvent")
          ?.let { doParse(it) } ?: return null
      ) }
    }
  }

  /**
   * Adds nothing of its own; each subclass's super.serialize call reaches
   * NativeBridgeMessage.serialize through this method.
   */
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }
}
