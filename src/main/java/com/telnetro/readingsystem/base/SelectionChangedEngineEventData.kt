/*
 * Carries a selection change reported by the reader view engine and converts it to and from
 * Jackson JSON. serialize lets the superclass write the base event fields, then writes isRange,
 * locator, readerDocumentIndexInSpine and selectionText into an object the caller already has
 * open. parse reads the same keys back from an ObjectNode by name, so key order in the input does
 * not matter. The nullable fields are written as explicit JSON nulls rather than left out, and
 * parse requires every key except objectType to exist while still accepting null, so the output of
 * serialize always satisfies parse.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * objectType defaults to the selection-changed constant, so callers normally pass only type and
 * the four payload values; locator, readerDocumentIndexInSpine and selectionText may each be null.
 */
class SelectionChangedEngineEventData(objectType: com.telnetro.readingsystem.base.EngineEventDataObjectType = EngineEventDataObjectType.SELECTION_CHANGED_ENGINE_EVENT, type: com.telnetro.readingsystem.base.EngineEventDataType, val isRange: Boolean, val locator: com.telnetro.core.locator.SimpleLocatorData?, val readerDocumentIndexInSpine: Int?, val selectionText: String?) : ReaderViewEngineEventData(objectType, type) {

    override fun serialize(generator: JsonGenerator) {
        // This method writes no start or end object for itself, so the caller must already have
        // one open, just as this method opens one around locator.
        super.serialize(generator)
        generator.writeFieldName("isRange")
        generator.writeBoolean(this.isRange)
        if (this.locator != null) {
            generator.writeFieldName("locator")
            // Braces are written around the locator's fields here so that it appears as a nested
            // object, which is the shape parse checks for with its ObjectNode test.
            generator.writeStartObject()
            this.locator.serialize(generator)
            generator.writeEndObject()
        }
        else {
            // A null locator is written as an explicit null field, not omitted, because parse
            // fails when the 'locator' key is missing.
            generator.writeNullField("locator")
        }
        if (this.readerDocumentIndexInSpine != null) {
            generator.writeFieldName("readerDocumentIndexInSpine")
            generator.writeNumber(this.readerDocumentIndexInSpine)
        }
        else {
            generator.writeNullField("readerDocumentIndexInSpine")
        }
        if (this.selectionText != null) {
            generator.writeFieldName("selectionText")
            generator.writeString(this.selectionText)
        }
        else {
            generator.writeNullField("selectionText")
        }
    }

    companion object {

        fun parse(node: ObjectNode): SelectionChangedEngineEventData? {
            // A missing objectType falls back to the selection-changed constant instead of
            // failing; every other key below is required.
            val objectTypeNode = node.get("objectType")
            val objectType = if (objectTypeNode == null) {
                EngineEventDataObjectType.SELECTION_CHANGED_ENGINE_EVENT
            }
            else {
                EngineEventDataObjectType.parse(objectTypeNode)
            }
            val typeNode = node.get("type")
            if (typeNode == null) {
                // If throwIOFailure returns, parsing stops with null rather than building a
                // partial event.
                throwIOFailure("JsonParser: Property missing when parsing SelectionChangedEngineEventData: 'type'")
                return null
            }
            val type = EngineEventDataType.parse(typeNode)
            val isRangeNode = node.get("isRange")
            if (isRangeNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SelectionChangedEngineEventData: 'isRange'")
                return null
            }
            // Jackson's asBoolean coerces loosely: true or the text 'true' gives true, while the
            // text 'yes' gives false.
            val isRange = isRangeNode.asBoolean()
            val locatorNode = node.get("locator")
            if (locatorNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SelectionChangedEngineEventData: 'locator'")
                return null
            }
            val locator = if (locatorNode.isNull()) {
                null
            } else {
                // A non-null locator must be a JSON object, so a string or number here is reported
                // as a failure; a null result from SimpleLocatorData.parse is kept as a null
                // locator.
                if (locatorNode !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                    return null
                }
                SimpleLocatorData.parse(locatorNode)
            }
            val readerDocumentIndexInSpineNode = node.get("readerDocumentIndexInSpine")
            if (readerDocumentIndexInSpineNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SelectionChangedEngineEventData: 'readerDocumentIndexInSpine'")
                return null
            }
            val readerDocumentIndexInSpine = if (readerDocumentIndexInSpineNode.isNull()) {
                null
            }
            else {
                // asInt truncates a fractional number, so 3.7 becomes 3, and gives 0 for text that
                // is not a number.
                readerDocumentIndexInSpineNode.asInt()
            }
            val selectionTextNode = node.get("selectionText")
            if (selectionTextNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SelectionChangedEngineEventData: 'selectionText'")
                return null
            }
            val selectionText = if (selectionTextNode.isNull()) {
                null
            }
            else {
                // asText on a non-text node returns its text form, so the number 12 becomes the
                // string '12'.
                selectionTextNode.asText()
            }
            // objectType!! throws NullPointerException if EngineEventDataObjectType.parse returned
            // null.
            return SelectionChangedEngineEventData(objectType=objectType!!, type=type, isRange=isRange, locator=locator, readerDocumentIndexInSpine=readerDocumentIndexInSpine, selectionText=selectionText)
        }
    }
}
