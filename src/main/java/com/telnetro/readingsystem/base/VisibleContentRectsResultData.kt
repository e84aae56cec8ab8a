/*
 * Reads and writes the JSON result of a visible-content-rect fetch: an optional bounding
 * rectangle, a locator and a list of rects. parse checks boundingClientRect, then locator, then
 * each rect entry through VisibleContentRectData.parse, and returns null at the first failure.
 * serialize writes the fields in the same order and shape, so its output can be parsed again.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.Rect
import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class VisibleContentRectsResultData (
    val boundingClientRect: Rect?,
    val locator: SimpleLocatorData,
    val rects: List<VisibleContentRectData>,
) {
    companion object {
        fun parse(node: ObjectNode): VisibleContentRectsResultData? {
            val boundingClientRectJson = node.get("boundingClientRect")
            // boundingClientRect must be present, but an explicit JSON null is accepted and stored
            // as null. A missing key fails.
            val boundingClientRect = if (boundingClientRectJson != null) {
                if (boundingClientRectJson.isNull) {
                    null
                } else if (boundingClientRectJson is ObjectNode) {
                    Rect.parse(boundingClientRectJson)
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing Rect. Actual: " + boundingClientRectJson)
                    return null
                }
            } else {
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectsResultData: 'boundingClientRect'")
                return null
            }
            val locatorJson = node.get("locator")
            val locator = if (locatorJson != null) {
                if (locatorJson is ObjectNode) {
                    SimpleLocatorData.parse(locatorJson)
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: " + locatorJson)
                    return null
                }
            } else {
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectsResultData: 'locator'")
                return null
            }
            val rectslistJson = node.get("rects")
            val rectsList = mutableListOf<VisibleContentRectData>()
            // Parsing is all-or-nothing: one bad entry discards the whole result instead of being
            // skipped. An empty array gives an empty list.
            if (rectslistJson != null) {
                for (listItem in rectslistJson) {
                    if (listItem is ObjectNode) {
                        val parsedItem = VisibleContentRectData.parse(listItem)
                        if (parsedItem != null) {
                            rectsList.add(parsedItem)
                        } else {
                            // VisibleContentRectData.parse has already reported the cause, so this
                            // branch returns without a new message.
                            return null
                        }
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing VisibleContentRectData. Actual: " + listItem)
                        return null
                    }
                }
            } else {
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectsResultData: 'rects'")
                return null
            }
            return VisibleContentRectsResultData(
                boundingClientRect = boundingClientRect,
                locator = locator!!,
                rects = rectsList
            )
        }
    }

    /**
     * Like VisibleContentRectData.serialize, this writes fields only and leaves the outer braces
     * to the caller.
     */
    fun serialize(generator: JsonGenerator) {
        if (this.boundingClientRect != null) {
            generator.writeFieldName("boundingClientRect")
            generator.writeStartObject()
            this.boundingClientRect.serialize(generator)
            generator.writeEndObject()
        } else {
            // A null bounding rectangle is written as an explicit null field rather than left out,
            // because parse rejects a missing boundingClientRect.
            generator.writeNullField("boundingClientRect")
        }


        generator.writeFieldName("locator")
        generator.writeStartObject()
        this.locator.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("rects")
        generator.writeStartArray()
        // Each rect is wrapped in its own braces here, since VisibleContentRectData.serialize
        // writes only the fields.
        for (valueProperty in this.rects) {
            generator.writeStartObject()
            valueProperty.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
}
