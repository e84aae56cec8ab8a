/*
 * Converts a navigation-intent engine event between Jackson JSON and a Kotlin object that extends
 * the ReaderViewEngineEventData base. parse reads an ObjectNode field by field and hands nested
 * values to SimpleLocatorData.parse and MouseEngineEventData.parse. serialize writes the
 * base-class fields first, then the same field names that parse reads. The three nullable
 * properties are always written, as JSON null when they have no value, which matches parse
 * requiring each of them to be present.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

import unnamed.fail

class NavigationIntentEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.NAVIGATION_INTENT_ENGINE_EVENT,
    type: EngineEventDataType,
    val internalNavigation: Boolean,
    val locator: SimpleLocatorData,
    val readerDocumentIndexInSpine: Int?,
    val relatedEvent: MouseEngineEventData?,
    val sourceReaderDocumentIndexInSpine: Int?
) : ReaderViewEngineEventData(objectType, type) {
    companion object {
        /**
         * Required properties that are absent go to fail with the property name; only objectType
         * falls back to a default. A present JSON null behaves differently: node.get returns a
         * NullNode rather than Kotlin null, so for example "internalNavigation": null reaches
         * asBoolean and yields false instead of going to fail.
         */
        fun parse(node: ObjectNode): NavigationIntentEngineEventData {
            val objectType = node.get("objectType")?.let {
                EngineEventDataObjectType.parse(it)
            } ?: EngineEventDataObjectType.NAVIGATION_INTENT_ENGINE_EVENT
            val type = node.get("type")?.let {
                EngineEventDataType.parse(it)
            } ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'type'")
            val internalNavigation = node.get("internalNavigation")?.let {
                it.asBoolean()
            } ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'internalNavigation'")
            // This is a two-step chain: a locator that is present but not an object (JSON null
            // included) goes to fail with the node's text, while an absent locator reaches the
            // trailing missing-property fail.
            val locator = node.get("locator")?.let {
                if (it is ObjectNode) {it} else {fail(
                    "JsonParser: Expected an object when parsing SimpleLocatorData. Actual: " + it
                )}
            }?.let {
                SimpleLocatorData.parse(it)
            } ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'locator'")
            // A present JSON null is a valid value; only an absent property is an error.
            val readerDocumentIndexInSpine = (node.get("readerDocumentIndexInSpine")
                ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'readerDocumentIndexInSpine'")).let {
                // asInt returns 0 for a value it cannot convert, so a string such as "abc" parses
                // as index 0 rather than going to fail.
                if (it.isNull) { null } else { it.asInt() }
            }
            val relatedEvent = (node.get("relatedEvent")
                ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'relatedEvent'")).let {
                // JSON null maps to null before the object check, so only values that are non-null
                // and not objects go to fail.
                if (it.isNull) { null } else { if (it is ObjectNode) {it} else {fail(
                    "JsonParser: Expected an object when parsing MouseEngineEventData. Actual: " + it
                )}.let {
                    MouseEngineEventData.parse(it)
                }}
            }
            val sourceReaderDocumentIndexInSpine = (node.get("sourceReaderDocumentIndexInSpine")
                ?: fail("JsonParser: Property missing when parsing NavigationIntentEngineEventData: 'sourceReaderDocumentIndexInSpine'")).let {
                if (it.isNull) { null } else { it.asInt() }
            }
            return NavigationIntentEngineEventData(
                objectType,
                type,
                internalNavigation,
                locator,
                readerDocumentIndexInSpine,
                relatedEvent,
                sourceReaderDocumentIndexInSpine
            )
        }
    }
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator);
        generator.writeFieldName("internalNavigation")
        generator.writeBoolean(internalNavigation)
        generator.writeFieldName("locator")
        // locator.serialize writes only the inner fields, so the braces are added here; parse
        // expects exactly this nested object.
        generator.writeStartObject()
        locator.serialize(generator)
        generator.writeEndObject()
        if (readerDocumentIndexInSpine != null) {
            generator.writeFieldName("readerDocumentIndexInSpine")
            generator.writeNumber(readerDocumentIndexInSpine)
        } else {
            generator.writeNullField("readerDocumentIndexInSpine")
        }
        if (relatedEvent != null) {
            generator.writeFieldName("relatedEvent")
            generator.writeStartObject()
            relatedEvent.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("relatedEvent")
        }
        if (sourceReaderDocumentIndexInSpine != null) {
            generator.writeFieldName("sourceReaderDocumentIndexInSpine")
            generator.writeNumber(sourceReaderDocumentIndexInSpine)
        } else {
            generator.writeNullField("sourceReaderDocumentIndexInSpine")
        }
    }
}
