/*
 * Describes one reader document, meaning its spine indexes, its locator, its reflowable and
 * renderable flags and its available sync media formats, and converts it to and from JSON.
 * serialize writes the fields in alphabetical order into an object that the caller opens. It
 * passes each array element to SyncMediaFormat and the nested locator to SimpleLocatorData. parse
 * requires every field and rebuilds the same structure.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwJsonParserError

data class ReaderDocumentData(
    val availableSyncMediaFormats: List<SyncMediaFormat>,
    val indexInSpine: Int,
    val locator: SimpleLocatorData,
    val reflowable: Boolean,
    val renderable: Boolean,
    val sourceContentDocumentIndexInSpine: Int
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("availableSyncMediaFormats")
        generator.writeStartArray()
        for (element in availableSyncMediaFormats) {
            element.serialize(generator)
        }
        generator.writeEndArray()
        generator.writeFieldName("indexInSpine")
        generator.writeNumber(indexInSpine)
        // The locator is written between its own start and end object, which matches parse: parse
        // accepts only an ObjectNode under this key.
        generator.writeFieldName("locator")
        generator.writeStartObject()
        locator.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("reflowable")
        generator.writeBoolean(reflowable)
        generator.writeFieldName("renderable")
        generator.writeBoolean(renderable)
        generator.writeFieldName("sourceContentDocumentIndexInSpine")
        generator.writeNumber(sourceContentDocumentIndexInSpine)
    }

    companion object {
        fun parse(node: ObjectNode): ReaderDocumentData {
            // As with the other list fields in this package, a node that is not an array is
            // iterated by its children. A null from SyncMediaFormat.parse fails at !!.
            val availableSyncMediaFormats: List<SyncMediaFormat> = (node.get("availableSyncMediaFormats") ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'availableSyncMediaFormats'")).map { SyncMediaFormat.parse(it)!! }
            // asInt coerces the value: text such as "3" gives 3, and text that cannot be parsed
            // gives 0. A present but malformed index is therefore never reported. The same applies
            // to sourceContentDocumentIndexInSpine below.
            val indexInSpine: Int = node.get("indexInSpine")?.let { it.asInt() } ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'indexInSpine'")
            val locator: SimpleLocatorData = node.get("locator")?.let {
                // The two failures are kept apart. A present key holding something other than an
                // object reaches throwJsonParserError with the actual node in the message, while
                // an absent key falls to the elvis branch on the next line.
                if (it is ObjectNode) SimpleLocatorData.parse(it) else throwJsonParserError("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $it")
            } ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'locator'")
            val reflowable: Boolean = node.get("reflowable")?.let { it.asBoolean() } ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'reflowable'")
            val renderable: Boolean = node.get("renderable")?.let { it.asBoolean() } ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'renderable'")
            val sourceContentDocumentIndexInSpine: Int = node.get("sourceContentDocumentIndexInSpine")?.let { it.asInt() } ?: throwJsonParserError("JsonParser: Property missing when parsing ReaderDocumentData: 'sourceContentDocumentIndexInSpine'")

            return ReaderDocumentData(
                availableSyncMediaFormats = availableSyncMediaFormats,
                indexInSpine = indexInSpine,
                locator = locator,
                reflowable = reflowable,
                renderable = renderable,
                sourceContentDocumentIndexInSpine = sourceContentDocumentIndexInSpine
            )
        }
    }
}
