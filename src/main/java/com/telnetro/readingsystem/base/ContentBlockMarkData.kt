/*
 * Represents one mark on a content block: a typed range given by start and end offsets, plus its
 * own attribute list. ContentBlockData.parse and serialize call into this type for each element of
 * a block's marks array. It follows the same pattern as the block: parse demands all four keys,
 * and serialize writes them as bare fields in alphabetical order inside an object that its caller
 * opens and closes.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.AttributeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure
import java.io.IOException

data class ContentBlockMarkData(
    val attributes: List<AttributeData>,
    val endOffset: Int,
    val startOffset: Int,
    val type: ContentBlockMarkType,
) {
    companion object {
        @Suppress("NAME_SHADOWING")
        fun parse(node: ObjectNode): ContentBlockMarkData {
            val attributesNode = node.get("attributes")
            if (attributesNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockMarkData: 'attributes'")
            }
            val attributes = mutableListOf<AttributeData>()
            // A non-array attributes value iterates as empty and gives an empty list; any array
            // element that is not an object is rejected.
            for (elemNode in attributesNode) {
                when (elemNode) {
                    is ObjectNode -> {
                        val attributes_ = AttributeData.parse(elemNode)
                        attributes.add(attributes_)
                    }
                    else -> {
                        throwIOFailure("JsonParser: Expected an object when parsing AttributeData. Actual: $elemNode")
                    }
                }
            }
            val endOffsetNode = node.get("endOffset")
            if (endOffsetNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockMarkData: 'endOffset'")
            }
            // Both offsets go through asInt, so a JSON null or text such as "x" becomes 0. The two
            // offsets are read independently and stored exactly as given.
            val endOffset = endOffsetNode.asInt()
            val startOffsetNode = node.get("startOffset")
            if (startOffsetNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockMarkData: 'startOffset'")
            }
            val startOffset = startOffsetNode.asInt()
            val typeNode = node.get("type")
            if (typeNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockMarkData: 'type'")
            }
            val type = ContentBlockMarkType.parse(typeNode)
            return ContentBlockMarkData(attributes, endOffset, startOffset, type)
        }
    }

    /**
     * Emits endOffset before startOffset to follow the same alphabetical order as the constructor.
     * Because parse looks keys up by name, this order does not affect reading the output back.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("attributes")
        generator.writeStartArray()
        for (attributesElem in attributes) {
            generator.writeStartObject()
            attributesElem.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("endOffset")
        generator.writeNumber(endOffset)
        generator.writeFieldName("startOffset")
        generator.writeNumber(startOffset)
        generator.writeFieldName("type")
        type.serialize(generator)
    }
}
