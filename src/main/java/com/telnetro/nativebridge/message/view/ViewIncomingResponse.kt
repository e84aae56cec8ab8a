/*
 * Models the replies that come back over the JSON bridge for view commands, with one nested class
 * per reply kind. Each class passes a fixed type string to NativeBridgeMessage and pairs a
 * companion parse, which reads a Jackson ObjectNode, with a serialize method that writes to a
 * JsonGenerator. Most kinds carry no payload. FetchLocatorFromPageIndex,
 * FetchRectsForVisibleContent, FetchPositionFromLocator and FetchLocatorFromPosition each wrap one
 * nested data object, and ScrollBy carries one boolean. For every payload class, parse reads each
 * value from the same field name that serialize writes, so a serialized reply can be parsed back
 * into an equal set of fields.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.PageProgressionTimelinePositionData
import com.telnetro.readingsystem.base.VisibleContentRectsResultData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Because the class is sealed, a when over ViewIncomingResponse can be exhaustive without an else
 * branch.
 */
internal sealed class ViewIncomingResponse(type: String): NativeBridgeMessage(type) {

    /**
     * Only delegates to NativeBridgeMessage. Each subclass calls it first, so whatever the base
     * writes comes before the subclass's own fields.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Reply without payload: serialize adds nothing beyond what the base writes.
     */
    internal class SetContentSelection(): ViewIncomingResponse("IViewSetContentSelectionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * The node is never read, so any fields it holds are ignored, and the returned value
             * is never null.
             */
            fun parse(node: ObjectNode): SetContentSelection? {
                return SetContentSelection()
            }
        }
    }

    /**
     * Reply whose payload is one SimpleLocatorData, written under and read from the field
     * 'locator'.
     */
    internal class FetchLocatorFromPageIndex(val locator: SimpleLocatorData): ViewIncomingResponse("IViewFetchLocatorFromPageIndexResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Serializing 'locator'
            generator.writeFieldName("locator")
            // Jackson only accepts writeFieldName inside an object, so serialize must be called
            // while the enclosing message object is open. The nested object is opened and closed
            // here, and SimpleLocatorData.serialize runs between those calls, supplying only the
            // inner fields.
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * node.get returns null when 'locator' is absent, which reaches the elvis and the
             * 'Property missing' message. A value that is present but not an object, such as a
             * string or a JSON null (NullNode), takes the else branch instead. If
             * SimpleLocatorData.parse can return null, that null also reaches the elvis and is
             * reported as missing.
             */
            fun parse(node: ObjectNode): FetchLocatorFromPageIndex? {
                // Decoding 'locator'
                val locator: SimpleLocatorData = node.get("locator")?.let {
                    // The return inside the let lambda is non-local, so it exits parse itself and
                    // returns whatever throwIOFailure yields.
                    when(it) {
                        is ObjectNode -> SimpleLocatorData.parse(it)
                        else -> return throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it")
                    }
                } ?: return throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromPageIndex: 'locator'")

                // Other fields in the node are ignored; only 'locator' is read.
                return FetchLocatorFromPageIndex(locator = locator)
            }
        }
    }

    /**
     * Reply wrapping a VisibleContentRectsResultData under 'result', serialized as a nested object
     * in the same way as the locator replies.
     */
    internal class FetchRectsForVisibleContent(val result: VisibleContentRectsResultData): ViewIncomingResponse("IViewFetchRectsForVisibleContentResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Serializing 'result'
            generator.writeFieldName("result")
            generator.writeStartObject()
            result.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Follows the same decoding rules as FetchLocatorFromPageIndex.parse: an absent
             * 'result' and a non-object 'result' each produce their own throwIOFailure message.
             */
            fun parse(node: ObjectNode): FetchRectsForVisibleContent? {
                // Decoding 'result'
                val result: VisibleContentRectsResultData = node.get("result")?.let {
                    when(it) {
                        is ObjectNode -> VisibleContentRectsResultData.parse(it)
                        else -> return throwIOFailure("JsonParser: Expected an object when parsing VisibleContentRectsResultData. Actual: $it")
                    }
                } ?: return throwIOFailure("JsonParser: Property missing when parsing FetchRectsForVisibleContent: 'result'")

                return FetchRectsForVisibleContent(result = result)
            }
        }
    }

    /**
     * Reply wrapping a PageProgressionTimelinePositionData under the field 'position'.
     */
    internal class FetchPositionFromLocator(val position: PageProgressionTimelinePositionData): ViewIncomingResponse("IViewFetchPositionFromLocatorResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Serializing 'position'
            generator.writeFieldName("position")
            generator.writeStartObject()
            position.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * A missing or non-object 'position' never reaches the constructor, because both cases
             * return early with throwIOFailure's result.
             */
            fun parse(node: ObjectNode): FetchPositionFromLocator? {
                // Decoding 'position'
                val position: PageProgressionTimelinePositionData = node.get("position")?.let {
                    when(it) {
                        is ObjectNode -> PageProgressionTimelinePositionData.parse(it)
                        else -> return throwIOFailure("JsonParser: Expected an object when parsing PageProgressionTimelinePositionData. Actual: $it")
                    }
                } ?: return throwIOFailure("JsonParser: Property missing when parsing FetchPositionFromLocator: 'position'")

                return FetchPositionFromLocator(position = position)
            }
        }
    }

    /**
     * Has the same payload shape and field name as FetchLocatorFromPageIndex; only the type string
     * passed to the base differs.
     */
    internal class FetchLocatorFromPosition(val locator: SimpleLocatorData): ViewIncomingResponse("IViewFetchLocatorFromPositionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Serializing 'locator'
            generator.writeFieldName("locator")
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Decodes 'locator' exactly as FetchLocatorFromPageIndex.parse does. The failure
             * message names FetchLocatorFromPosition.
             */
            fun parse(node: ObjectNode): FetchLocatorFromPosition? {
                // Decoding 'locator'
                val locator: SimpleLocatorData = node.get("locator")?.let {
                    when(it) {
                        is ObjectNode -> SimpleLocatorData.parse(it)
                        else -> return throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it")
                    }
                } ?: return throwIOFailure("JsonParser: Property missing when parsing FetchLocatorFromPosition: 'locator'")

                return FetchLocatorFromPosition(locator = locator)
            }
        }
    }

    /**
     * Like the other zoom replies that follow, this reply only acknowledges the command and
     * carries no fields of its own.
     */
    internal class ZoomToPublicationViewportPosition(): ViewIncomingResponse("IViewZoomToPublicationViewportPositionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToPublicationViewportPosition? {
                return ZoomToPublicationViewportPosition()
            }
        }
    }

    internal class ZoomToPublicationViewportRect(): ViewIncomingResponse("IViewZoomToPublicationViewportRectResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToPublicationViewportRect? {
                return ZoomToPublicationViewportRect()
            }
        }
    }

    internal class ZoomToClientPosition(): ViewIncomingResponse("IViewZoomToClientPositionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToClientPosition? {
                return ZoomToClientPosition()
            }
        }
    }

    internal class ZoomToClientRect(): ViewIncomingResponse("IViewZoomToClientRectResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToClientRect? {
                return ZoomToClientRect()
            }
        }
    }

    internal class ZoomToEventPosition(): ViewIncomingResponse("IViewZoomToEventPositionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ZoomToEventPosition? {
                return ZoomToEventPosition()
            }
        }
    }

    /**
     * Reply without payload; parse accepts any node unchanged.
     */
    internal class ApplyTransform(): ViewIncomingResponse("IViewApplyTransformResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): ApplyTransform? {
                return ApplyTransform()
            }
        }
    }

    internal class RemoveActiveTransform(): ViewIncomingResponse("IViewRemoveActiveTransformResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): RemoveActiveTransform? {
                return RemoveActiveTransform()
            }
        }
    }

    /**
     * The navigation replies Goto, GotoStart, Previous and Next carry no payload. Only their type
     * strings tell them apart.
     */
    internal class Goto(): ViewIncomingResponse("IViewGotoResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): Goto? {
                return Goto()
            }
        }
    }

    internal class GotoStart(): ViewIncomingResponse("IViewGotoStartResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): GotoStart? {
                return GotoStart()
            }
        }
    }

    /**
     * Reply without payload; parse ignores the node.
     */
    internal class Previous(): ViewIncomingResponse("IViewPreviousResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): Previous? {
                return Previous()
            }
        }
    }

    internal class Next(): ViewIncomingResponse("IViewNextResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): Next? {
                return Next()
            }
        }
    }

    /**
     * The only reply here with a scalar payload, the boolean 'didScroll'.
     */
    internal class ScrollBy(val didScroll: Boolean): ViewIncomingResponse("IViewScrollByResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            // Serializing 'didScroll'
            generator.writeFieldName("didScroll")
            // Written directly as a JSON true or false value, with no nested object around it.
            generator.writeBoolean(didScroll)
        }

        companion object {
            /**
             * Only an absent field leads to throwIOFailure. Jackson's asBoolean converts a present
             * value leniently: "true" as text gives true, a non-zero number gives true, and JSON
             * null or "yes" gives false instead of failing.
             */
            fun parse(node: ObjectNode): ScrollBy? {
                // Decoding 'didScroll'
                val didScroll: Boolean = node.get("didScroll")?.asBoolean() ?: return throwIOFailure("JsonParser: Property missing when parsing ScrollBy: 'didScroll'")

                return ScrollBy(didScroll = didScroll)
            }
        }
    }

    /**
     * Reply without payload; serialize writes only what the base writes.
     */
    internal class FocusOnReadingPosition(): ViewIncomingResponse("IViewFocusOnReadingPositionResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): FocusOnReadingPosition? {
                return FocusOnReadingPosition()
            }
        }
    }

    /**
     * Reply without payload; parse always succeeds and ignores the node.
     */
    internal class RemoveRenderer(): ViewIncomingResponse("IViewRemoveRendererResponse") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): RemoveRenderer? {
                return RemoveRenderer()
            }
        }
    }

}
