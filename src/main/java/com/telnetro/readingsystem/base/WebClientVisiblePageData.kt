/*
 * Holds a rectangle, a page spread slot, two locators and a spine index, and converts them to and
 * from Jackson JSON. parse reads all five keys, accepts JSON null only for boundingClientRect, and
 * returns null after reporting an absent key or a non-object where an object belongs. serialize
 * writes the fields in the same order for a caller that has already opened the enclosing object.
 * The startLocator object is opened inside a helper call and closed at the very end, so those last
 * steps must stay in that order.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.Rect
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.core.publication.base.PageSpreadSlot
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.ParseErrors

data class WebClientVisiblePageData(val boundingClientRect: Rect?, val pageSpreadSlot: PageSpreadSlot, val rangeLocator: SimpleLocatorData, val readerDocumentIndexInSpine: Int, val startLocator: SimpleLocatorData) {

    companion object {
        fun parse(node: ObjectNode): WebClientVisiblePageData? {
            val boundingClientRect: Rect?
            val boundingClientRectNode = node.get("boundingClientRect") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientVisiblePageData: 'boundingClientRect'")
                return null
            }
            // JSON null and a null result from Rect.parse both leave boundingClientRect null; only
            // a value that is neither null nor an object is reported.
            boundingClientRect = if (boundingClientRectNode.isNull) {
                null
            } else {
                if (boundingClientRectNode is ObjectNode) {
                    Rect.parse(boundingClientRectNode)
                } else {
                    ParseErrors.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing Rect. Actual: ", boundingClientRectNode))
                    return null
                }
            }

            val pageSpreadSlot: PageSpreadSlot
            val pageSpreadSlotNode = node.get("pageSpreadSlot") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientVisiblePageData: 'pageSpreadSlot'")
                return null
            }
            // PageSpreadSlot.parse gets the raw node with no type check, and a null result throws
            // a NullPointerException at !!.
            pageSpreadSlot = PageSpreadSlot.parse(pageSpreadSlotNode)!!

            val rangeLocator: SimpleLocatorData
            val rangeLocatorNode = node.get("rangeLocator") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientVisiblePageData: 'rangeLocator'")
                return null
            }
            // Unlike boundingClientRect, JSON null is not accepted here: a NullNode is not an
            // ObjectNode, so it is reported as the wrong type.
            if (rangeLocatorNode is ObjectNode) {
                rangeLocator = SimpleLocatorData.parse(rangeLocatorNode)!!
            } else {
                ParseErrors.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", rangeLocatorNode))
                return null
            }

            val readerDocumentIndexInSpine: Int
            val readerDocumentIndexInSpineNode = node.get("readerDocumentIndexInSpine") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientVisiblePageData: 'readerDocumentIndexInSpine'")
                return null
            }
            // asInt truncates and coerces, so 2.9 gives 2 and non-numeric text gives 0.
            readerDocumentIndexInSpine = readerDocumentIndexInSpineNode.asInt()

            val startLocator: SimpleLocatorData
            val startLocatorNode = node.get("startLocator") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientVisiblePageData: 'startLocator'")
                return null
            }
            if (startLocatorNode is ObjectNode) {
                startLocator = SimpleLocatorData.parse(startLocatorNode)!!
            } else {
                ParseErrors.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", startLocatorNode))
                return null
            }

            return WebClientVisiblePageData(boundingClientRect, pageSpreadSlot, rangeLocator, readerDocumentIndexInSpine, startLocator)
        }
    }

    fun serialize(generator: JsonGenerator) {
        // A null rect is written as an explicit null field so that the key parse requires is still
        // present.
        if (this.boundingClientRect != null) {
            generator.writeFieldName("boundingClientRect")
            generator.writeStartObject()
            this.boundingClientRect.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("boundingClientRect")
        }
        generator.writeFieldName("pageSpreadSlot")
        this.pageSpreadSlot.serialize(generator)
        generator.writeFieldName("rangeLocator")
        // rangeLocator's serialize writes fields only, so its object is opened and closed around
        // it here.
        generator.writeStartObject()
        this.rangeLocator.serialize(generator)
        generator.writeEndObject()
        // This field name must be written before the helper call, because that call supplies its
        // value.
        generator.writeFieldName("readerDocumentIndexInSpine")
        // Writes the number, then the "startLocator" field name, and opens its object
        JsonNumberFieldWriter.write(
            generator = generator,
            number = this.readerDocumentIndexInSpine,
            fieldName = "startLocator"
        )
        this.startLocator.serialize(generator)
        // Closes the startLocator object. This method has no matching writeStartObject of its own,
        // so this line and the writer call above must change together.
        generator.writeEndObject()
    }

}
