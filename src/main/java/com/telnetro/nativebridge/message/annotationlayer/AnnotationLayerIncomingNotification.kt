/*
 * Defines messages about view annotations on an annotation layer: a visibility change, a click,
 * and a context-menu event, each identified by a layer id and a view annotation id. Each subclass
 * passes a fixed type string to NativeBridgeMessage. Its serialize calls super first and then
 * appends its own fields. Its companion parse rebuilds it from an ObjectNode, checking fields in a
 * fixed order and stopping at the first missing one with a JsonParseErrors report and a null
 * result. The two mouse variants nest a MouseEngineEventData object under a named field.
 */
package com.telnetro.nativebridge.message.annotationlayer

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.MouseEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

/**
 * Sealed, so the three subclasses below are the only kinds, and a when over them needs no else
 * branch.
 */
sealed class AnnotationLayerIncomingNotification(
    type: String,
) : NativeBridgeMessage(type) {
    // Serialization
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class ViewAnnotationInView(
        val layerId: Int,
        val viewAnnotationId: Int,
        val inView: Boolean,
    ) : AnnotationLayerIncomingNotification("IAnnotationLayerViewAnnotationInViewNotification") {
        /**
         * Writes only field names and values, never the enclosing braces, so the caller must
         * already have opened an object; the nested objects further down follow the same rule.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("layerId")
            generator.writeNumber(layerId)
            generator.writeFieldName("viewAnnotationId")
            generator.writeNumber(viewAnnotationId)
            generator.writeFieldName("inView")
            generator.writeBoolean(inView)
        }

        companion object {
            /**
             * Only a missing key counts as an error: an explicit JSON null or a wrong type still
             * passes, because Jackson's get returns a node and asInt converts it, so null or "x"
             * gives 0 while "7" gives 7.
             */
            fun parse(node: ObjectNode): ViewAnnotationInView? {
                val layerIdNode = node.get("layerId")
                if (layerIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationInView: 'layerId'")
                    return null
                }
                val layerId = layerIdNode.asInt()

                val viewAnnotationIdNode = node.get("viewAnnotationId")
                if (viewAnnotationIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationInView: 'viewAnnotationId'")
                    return null
                }
                // Reached only after layerId was found; a missing viewAnnotationId is reported
                // even if inView is also absent, since only the first gap is named.
                val viewAnnotationId = viewAnnotationIdNode.asInt()

                val inViewNode = node.get("inView")
                if (inViewNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationInView: 'inView'")
                    return null
                }
                // asBoolean is lenient, so "inView": 1 or "true" gives true, while 0, "yes" or
                // null give false.
                val inView = inViewNode.asBoolean()

                return ViewAnnotationInView(
                    layerId = layerId,
                    viewAnnotationId = viewAnnotationId,
                    inView = inView,
                )
            }
        }
    }

    class ViewAnnotationClickEvent(
        val layerId: Int,
        val viewAnnotationId: Int,
        val clickEvent: MouseEngineEventData,
    ) : AnnotationLayerIncomingNotification("IAnnotationLayerViewAnnotationClickEventNotification") {
        /**
         * Same field order as the other variants, with layerId first, then viewAnnotationId, then
         * the nested event.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("layerId")
            generator.writeNumber(layerId)
            generator.writeFieldName("viewAnnotationId")
            generator.writeNumber(viewAnnotationId)
            generator.writeFieldName("clickEvent")
            // The braces for the nested event are written here, so the event's serialize is relied
            // on to emit fields only, matching how these classes write their own.
            generator.writeStartObject()
            clickEvent.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): ViewAnnotationClickEvent? {
                val layerIdNode = node.get("layerId")
                if (layerIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationClickEvent: 'layerId'")
                    return null
                }
                val layerId = layerIdNode.asInt()

                val viewAnnotationIdNode = node.get("viewAnnotationId")
                if (viewAnnotationIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationClickEvent: 'viewAnnotationId'")
                    return null
                }
                val viewAnnotationId = viewAnnotationIdNode.asInt()

                // Unlike the scalar fields, the nested event must be present and an object before
                // it is handed on.
                val mouseEvent = node.get("clickEvent")
                if (mouseEvent == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationClickEvent: 'clickEvent'")
                    return null
                }
                // Rejects an array, number, string or JSON null under clickEvent, and puts the
                // offending node's text into the report.
                if (mouseEvent !is ObjectNode) {
                    JsonParseErrors.report("JsonParser: Expected an object when parsing MouseEngineEventData. Actual: $mouseEvent")
                    return null
                }
                // Delegates field-level checks for the event to MouseEngineEventData, which takes
                // the already-narrowed ObjectNode.
                val clickEvent = MouseEngineEventData.parse(mouseEvent)

                return ViewAnnotationClickEvent(
                    layerId = layerId,
                    viewAnnotationId = viewAnnotationId,
                    clickEvent = clickEvent!!,
                )
            }
        }
    }

    /**
     * Same shape and parsing rules as the click variant; only the type string and the field name
     * contextMenuEvent differ.
     */
    class ViewAnnotationContextMenuEvent(
        val layerId: Int,
        val viewAnnotationId: Int,
        val contextMenuEvent: MouseEngineEventData,
    ) : AnnotationLayerIncomingNotification("IAnnotationLayerViewAnnotationContextMenuEventNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("layerId")
            generator.writeNumber(layerId)
            generator.writeFieldName("viewAnnotationId")
            generator.writeNumber(viewAnnotationId)
            generator.writeFieldName("contextMenuEvent")
            // As with clickEvent, the nested object's braces are written around the event's own
            // serialize call.
            generator.writeStartObject()
            contextMenuEvent.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): ViewAnnotationContextMenuEvent? {
                val layerIdNode = node.get("layerId")
                if (layerIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationContextMenuEvent: 'layerId'")
                    return null
                }
                val layerId = layerIdNode.asInt()

                val viewAnnotationIdNode = node.get("viewAnnotationId")
                if (viewAnnotationIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationContextMenuEvent: 'viewAnnotationId'")
                    return null
                }
                val viewAnnotationId = viewAnnotationIdNode.asInt()

                val mouseEvent = node.get("contextMenuEvent")
                if (mouseEvent == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing ViewAnnotationContextMenuEvent: 'contextMenuEvent'")
                    return null
                }
                // The report text names MouseEngineEventData, not contextMenuEvent, and is the
                // same text the click variant produces.
                if (mouseEvent !is ObjectNode) {
                    JsonParseErrors.report("JsonParser: Expected an object when parsing MouseEngineEventData. Actual: $mouseEvent")
                    return null
                }
                val contextMenuEvent = MouseEngineEventData.parse(mouseEvent)

                return ViewAnnotationContextMenuEvent(
                    layerId = layerId,
                    viewAnnotationId = viewAnnotationId,
                    contextMenuEvent = contextMenuEvent!!,
                )
            }
        }
    }
}
