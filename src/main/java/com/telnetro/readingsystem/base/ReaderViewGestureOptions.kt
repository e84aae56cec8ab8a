/*
 * Holds the pan-zoom and swipe-navigation gesture settings and converts them to and from JSON with
 * Jackson. serialize writes both settings as nested objects, and parse reads them back, using
 * default options for any key that is absent.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class ReaderViewGestureOptions(
    val panZoom: ReaderViewPanZoomGestureOptions = ReaderViewPanZoomGestureOptions(),
    val swipeNavigation: ReaderViewSwipeNavigationGestureOptions = ReaderViewSwipeNavigationGestureOptions(),
) {
    /**
     * Writes only fields, so the caller must open the enclosing JSON object before calling this
     * and close it afterwards.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("panZoom")
        // The braces of each sub-object are written here, around the nested serialize call that
        // fills them in.
        generator.writeStartObject()
        this.panZoom.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("swipeNavigation")
        generator.writeStartObject()
        this.swipeNavigation.serialize(generator)
        generator.writeEndObject()
    }

    companion object {
        fun parse(node: ObjectNode): ReaderViewGestureOptions? {
            val panZoomNode = node.get("panZoom")
            // A missing key gives default options. A value that is present but not an object goes
            // to throwIOFailure. That includes an explicit JSON null, because Jackson returns a
            // NullNode for it, not null.
            val panZoom = if (panZoomNode == null) {
                ReaderViewPanZoomGestureOptions()
            } else if (panZoomNode is ObjectNode) {
                ReaderViewPanZoomGestureOptions.parse(panZoomNode)
            } else {
                return throwIOFailure("JsonParser: Expected an object when parsing ReaderViewPanZoomGestureOptions. Actual: $panZoomNode")
            }

            val swipeNavigationNode = node.get("swipeNavigation")
            val swipeNavigation = if (swipeNavigationNode == null) {
                ReaderViewSwipeNavigationGestureOptions()
            } else if (swipeNavigationNode is ObjectNode) {
                ReaderViewSwipeNavigationGestureOptions.parse(swipeNavigationNode)
            } else {
                return throwIOFailure("JsonParser: Expected an object when parsing ReaderViewSwipeNavigationGestureOptions. Actual: $swipeNavigationNode")
            }

            return ReaderViewGestureOptions(
                panZoom = panZoom!!,
                swipeNavigation = swipeNavigation!!,
            )
        }
    }
}
