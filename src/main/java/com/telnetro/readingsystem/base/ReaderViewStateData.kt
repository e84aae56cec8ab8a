/*
 * Converts one snapshot of reader view state to and from JSON with Jackson. serialize writes the
 * fields in alphabetical order through a JsonGenerator. parse reads them back from an ObjectNode.
 * Both walk the same fixed sequence of twenty-one keys. Nested values are handed to each type's
 * own serialize or parse. serialize writes an explicit JSON null for every absent optional value,
 * because parse treats a missing key as a failure; a serialized instance therefore has every key
 * parse needs. Failures in parse go through JsonParserErrors.fail and end in a null result, except
 * for list elements, where the result of parse is asserted non-null.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.JsonParserErrors

/**
 * Immutable value type, so equality, hashCode and copy come from the data class and cover all
 * twenty-one properties. Nullable properties are the optional ones: on the wire they are written
 * as explicit JSON null, never left out. The two list properties are never null, but they may be
 * empty.
 */
public data class ReaderViewStateData(
    public val activeGestureType: ReaderViewGestureType?,
    public val activeNavigationAction: NavigationAction?,
    public val activeTransform: TransformData?,
    public val allowedGestureTypes: List<ReaderViewGestureType>,
    public val atEnd: Boolean,
    public val atStart: Boolean,
    public val canPerformGoTo: Boolean,
    public val canPerformNext: Boolean,
    public val canPerformPrevious: Boolean,
    public val canTransform: Boolean,
    public val contentSelectionEnabled: Boolean,
    public val destroyed: Boolean,
    public val offscreenContentRendering: Boolean,
    public val pageProgressionDirection: ReaderViewPageProgressionDirection?,
    public val readingPosition: SimpleLocatorData?,
    public val responsiveRendererSelectionEnabled: Boolean,
    public val scriptedContentDocumentEventHandlersEnabled: Boolean,
    public val scrollState: ReaderViewScrollStateData?,
    public val visibleContentRendering: Boolean,
    public val visiblePages: List<WebClientVisiblePageData>,
    public val visibleRange: SimpleLocatorData?,
) {
    /**
     * Writes only the member fields, not the surrounding braces. The caller must call
     * writeStartObject before this and writeEndObject after it, as this class does itself when
     * nesting object-typed values. Any IOException from the generator propagates unchanged,
     * possibly leaving a partly written object.
     */
    @Throws(IOException::class)
    public fun serialize(generator: JsonGenerator) {
        // Gesture type, navigation action and page progression direction are written by their own
        // serialize directly after the field name, with no object wrapper added here. Each of them
        // must therefore emit exactly one JSON value.
        if (this.activeGestureType != null) {
            generator.writeFieldName("activeGestureType")
            this.activeGestureType.serialize(generator)
        } else {
            // An explicit null is required, not an omitted key: parse fails with a
            // missing-property error when this key is absent.
            generator.writeNullField("activeGestureType")
        }
        if (this.activeNavigationAction != null) {
            generator.writeFieldName("activeNavigationAction")
            this.activeNavigationAction.serialize(generator)
        } else {
            generator.writeNullField("activeNavigationAction")
        }
        // Object-typed values get their braces here, because their serialize writes only member
        // fields, matching the contract of this method. A null transform becomes
        // "activeTransform":null.
        if (this.activeTransform != null) {
            generator.writeFieldName("activeTransform")
            generator.writeStartObject()
            this.activeTransform.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("activeTransform")
        }
        // Always written, even when the list is empty; an empty list produces
        // "allowedGestureTypes":[] and parse reads that back as an empty list.
        generator.writeFieldName("allowedGestureTypes")
        generator.writeStartArray()
        for (item in this.allowedGestureTypes) {
            item.serialize(generator)
        }
        generator.writeEndArray()
        // Boolean flags are written as JSON true or false in declaration order; parse reads them
        // by key, so their order here does not matter to it.
        generator.writeFieldName("atEnd")
        generator.writeBoolean(this.atEnd)
        generator.writeFieldName("atStart")
        generator.writeBoolean(this.atStart)
        generator.writeFieldName("canPerformGoTo")
        generator.writeBoolean(this.canPerformGoTo)
        generator.writeFieldName("canPerformNext")
        generator.writeBoolean(this.canPerformNext)
        generator.writeFieldName("canPerformPrevious")
        generator.writeBoolean(this.canPerformPrevious)
        generator.writeFieldName("canTransform")
        generator.writeBoolean(this.canTransform)
        generator.writeFieldName("contentSelectionEnabled")
        generator.writeBoolean(this.contentSelectionEnabled)
        generator.writeFieldName("destroyed")
        generator.writeBoolean(this.destroyed)
        generator.writeFieldName("offscreenContentRendering")
        generator.writeBoolean(this.offscreenContentRendering)
        // Same scalar pattern as activeGestureType: the direction type writes its own single
        // value, and a null direction becomes an explicit null field.
        if (this.pageProgressionDirection != null) {
            generator.writeFieldName("pageProgressionDirection")
            this.pageProgressionDirection.serialize(generator)
        } else {
            generator.writeNullField("pageProgressionDirection")
        }
        // Locator values are wrapped in braces here, like activeTransform; visibleRange below uses
        // the same pattern.
        if (this.readingPosition != null) {
            generator.writeFieldName("readingPosition")
            generator.writeStartObject()
            this.readingPosition.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("readingPosition")
        }
        generator.writeFieldName("responsiveRendererSelectionEnabled")
        generator.writeBoolean(this.responsiveRendererSelectionEnabled)
        generator.writeFieldName("scriptedContentDocumentEventHandlersEnabled")
        generator.writeBoolean(this.scriptedContentDocumentEventHandlersEnabled)
        if (this.scrollState != null) {
            generator.writeFieldName("scrollState")
            generator.writeStartObject()
            this.scrollState.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("scrollState")
        }
        generator.writeFieldName("visibleContentRendering")
        generator.writeBoolean(this.visibleContentRendering)
        generator.writeFieldName("visiblePages")
        generator.writeStartArray()
        // Each visible page gets its own object wrapper, so a list of two pages yields
        // "visiblePages":[{...},{...}].
        for (item in this.visiblePages) {
            generator.writeStartObject()
            item.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        // Last field written; on return the generator is still inside the caller's object.
        if (this.visibleRange != null) {
            generator.writeFieldName("visibleRange")
            generator.writeStartObject()
            this.visibleRange.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("visibleRange")
        }
    }

    public companion object {
        /**
         * Reads each key in declaration order and stops at the first problem: a missing key, or a
         * non-object where an object is required. It reports that problem to JsonParserErrors.fail
         * and returns null, so only the first error is reported. Keys not listed here are ignored.
         * A null return from fail's caller does not throw, but the list branches below can throw
         * NullPointerException.
         */
        public fun parse(node: ObjectNode): ReaderViewStateData? {
            var activeGestureType: ReaderViewGestureType?
            var activeNavigationAction: NavigationAction?
            var activeTransform: TransformData?
            var allowedGestureTypes: List<ReaderViewGestureType>
            var atEnd: Boolean
            var atStart: Boolean
            var canPerformGoTo: Boolean
            var canPerformNext: Boolean
            var canPerformPrevious: Boolean
            var canTransform: Boolean
            var contentSelectionEnabled: Boolean
            var destroyed: Boolean
            var offscreenContentRendering: Boolean
            var pageProgressionDirection: ReaderViewPageProgressionDirection?
            var readingPosition: SimpleLocatorData?
            var responsiveRendererSelectionEnabled: Boolean
            var scriptedContentDocumentEventHandlersEnabled: Boolean
            var scrollState: ReaderViewScrollStateData?
            var visibleContentRendering: Boolean
            var visiblePages: List<WebClientVisiblePageData>
            var visibleRange: SimpleLocatorData?
            val propertyNodeactiveGestureType = node.get("activeGestureType") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'activeGestureType'"); return null }
            // Whatever ReaderViewGestureType.parse returns for a non-null node is stored as is,
            // since the property is nullable.
            activeGestureType = if (propertyNodeactiveGestureType.isNull()) null else ReaderViewGestureType.parse(propertyNodeactiveGestureType)
            val propertyNodeactiveNavigationAction = node.get("activeNavigationAction") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'activeNavigationAction'"); return null }
            activeNavigationAction = if (propertyNodeactiveNavigationAction.isNull()) null else NavigationAction.parse(propertyNodeactiveNavigationAction)
            val propertyNodeactiveTransform = node.get("activeTransform") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'activeTransform'"); return null }
            // The return null inside run exits parse itself, not just this block, so an array or
            // number here aborts the whole parse.
            activeTransform = if (propertyNodeactiveTransform.isNull()) null else run {
                if (propertyNodeactiveTransform !is ObjectNode) {
                    JsonParserErrors.fail("JsonParser: Expected an object when parsing TransformData. Actual: $propertyNodeactiveTransform")
                    return null
                }
                // The result of TransformData.parse is stored directly; a null result from it
                // would be indistinguishable from an explicit JSON null.
                TransformData.parse(propertyNodeactiveTransform)
            }
            val propertyNodeallowedGestureTypes = node.get("allowedGestureTypes") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'allowedGestureTypes'"); return null }
            // JsonNode is iterable, so map walks array elements. For a non-container node,
            // including JSON null, the iteration is empty and the list comes out empty rather than
            // failing. The !! throws NullPointerException if any element parse returns null,
            // instead of reporting through JsonParserErrors.
            allowedGestureTypes = propertyNodeallowedGestureTypes.map{ ReaderViewGestureType.parse(it)!! }
            val propertyNodeatEnd = node.get("atEnd") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'atEnd'"); return null }
            // asBoolean coerces instead of rejecting: a value that is not a boolean converts where
            // Jackson can convert it, and otherwise defaults to false, with no error reported. The
            // same applies to every boolean flag below.
            atEnd = propertyNodeatEnd.asBoolean()
            val propertyNodeatStart = node.get("atStart") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'atStart'"); return null }
            atStart = propertyNodeatStart.asBoolean()
            val propertyNodecanPerformGoTo = node.get("canPerformGoTo") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'canPerformGoTo'"); return null }
            canPerformGoTo = propertyNodecanPerformGoTo.asBoolean()
            val propertyNodecanPerformNext = node.get("canPerformNext") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'canPerformNext'"); return null }
            canPerformNext = propertyNodecanPerformNext.asBoolean()
            val propertyNodecanPerformPrevious = node.get("canPerformPrevious") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'canPerformPrevious'"); return null }
            canPerformPrevious = propertyNodecanPerformPrevious.asBoolean()
            val propertyNodecanTransform = node.get("canTransform") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'canTransform'"); return null }
            canTransform = propertyNodecanTransform.asBoolean()
            val propertyNodecontentSelectionEnabled = node.get("contentSelectionEnabled") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'contentSelectionEnabled'"); return null }
            contentSelectionEnabled = propertyNodecontentSelectionEnabled.asBoolean()
            val propertyNodedestroyed = node.get("destroyed") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'destroyed'"); return null }
            destroyed = propertyNodedestroyed.asBoolean()
            val propertyNodeoffscreenContentRendering = node.get("offscreenContentRendering") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'offscreenContentRendering'"); return null }
            offscreenContentRendering = propertyNodeoffscreenContentRendering.asBoolean()
            val propertyNodepageProgressionDirection = node.get("pageProgressionDirection") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'pageProgressionDirection'"); return null }
            // A non-null direction node is passed to the direction type's parse unchecked, since
            // that type handles scalar values itself.
            pageProgressionDirection = if (propertyNodepageProgressionDirection.isNull()) null else ReaderViewPageProgressionDirection.parse(propertyNodepageProgressionDirection)
            val propertyNodereadingPosition = node.get("readingPosition") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'readingPosition'"); return null }
            // Same object check as activeTransform: a non-object, non-null value fails the parse,
            // while JSON null gives a null reading position.
            readingPosition = if (propertyNodereadingPosition.isNull()) null else run {
                if (propertyNodereadingPosition !is ObjectNode) {
                    JsonParserErrors.fail("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $propertyNodereadingPosition")
                    return null
                }
                SimpleLocatorData.parse(propertyNodereadingPosition)
            }
            val propertyNoderesponsiveRendererSelectionEnabled = node.get("responsiveRendererSelectionEnabled") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'responsiveRendererSelectionEnabled'"); return null }
            responsiveRendererSelectionEnabled = propertyNoderesponsiveRendererSelectionEnabled.asBoolean()
            val propertyNodescriptedContentDocumentEventHandlersEnabled = node.get("scriptedContentDocumentEventHandlersEnabled") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'scriptedContentDocumentEventHandlersEnabled'"); return null }
            scriptedContentDocumentEventHandlersEnabled = propertyNodescriptedContentDocumentEventHandlersEnabled.asBoolean()
            val propertyNodescrollState = node.get("scrollState") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'scrollState'"); return null }
            // The scroll state must be an object or null; any other node type reports the actual
            // node text and aborts.
            scrollState = if (propertyNodescrollState.isNull()) null else run {
                if (propertyNodescrollState !is ObjectNode) {
                    JsonParserErrors.fail("JsonParser: Expected an object when parsing ReaderViewScrollStateData. Actual: $propertyNodescrollState")
                    return null
                }
                ReaderViewScrollStateData.parse(propertyNodescrollState)
            }
            val propertyNodevisibleContentRendering = node.get("visibleContentRendering") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'visibleContentRendering'"); return null }
            visibleContentRendering = propertyNodevisibleContentRendering.asBoolean()
            val propertyNodevisiblePages = node.get("visiblePages") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'visiblePages'"); return null }
            // map is inline, so the return null in this lambda returns from parse. One non-object
            // element, such as [{...}, 3], discards the whole result. An element whose parse
            // yields null still throws through the !!.
            visiblePages = propertyNodevisiblePages.map{
                if (it !is ObjectNode) {
                    JsonParserErrors.fail("JsonParser: Expected an object when parsing WebClientVisiblePageData. Actual: $it")
                    return null
                }
                WebClientVisiblePageData.parse(it)!!
            }
            val propertyNodevisibleRange = node.get("visibleRange") ?: run { JsonParserErrors.fail("JsonParser: Property missing when parsing ReaderViewStateData: 'visibleRange'"); return null }
            // Parsed exactly like readingPosition, by the same SimpleLocatorData parser.
            visibleRange = if (propertyNodevisibleRange.isNull()) null else run {
                if (propertyNodevisibleRange !is ObjectNode) {
                    JsonParserErrors.fail("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $propertyNodevisibleRange")
                    return null
                }
                SimpleLocatorData.parse(propertyNodevisibleRange)
            }
            // Reached only when all twenty-one keys were present and every object-typed value had
            // the right node type. Named arguments keep each value tied to its property, whatever
            // the order of the locals.
            return ReaderViewStateData(
                activeGestureType = activeGestureType,
                activeNavigationAction = activeNavigationAction,
                activeTransform = activeTransform,
                allowedGestureTypes = allowedGestureTypes,
                atEnd = atEnd,
                atStart = atStart,
                canPerformGoTo = canPerformGoTo,
                canPerformNext = canPerformNext,
                canPerformPrevious = canPerformPrevious,
                canTransform = canTransform,
                contentSelectionEnabled = contentSelectionEnabled,
                destroyed = destroyed,
                offscreenContentRendering = offscreenContentRendering,
                pageProgressionDirection = pageProgressionDirection,
                readingPosition = readingPosition,
                responsiveRendererSelectionEnabled = responsiveRendererSelectionEnabled,
                scriptedContentDocumentEventHandlersEnabled = scriptedContentDocumentEventHandlersEnabled,
                scrollState = scrollState,
                visibleContentRendering = visibleContentRendering,
                visiblePages = visiblePages,
                visibleRange = visibleRange,
            )
        }
    }
}
