/*
 * Converts one content block, together with its nested child blocks, between a Jackson ObjectNode
 * tree and streamed JSON output. parse looks up each of the nine properties by name, requires
 * every key to be present, and builds the children subtree by calling itself. serialize writes the
 * same properties in the same alphabetical order as bare fields, leaving the enclosing braces to
 * its caller. The two are meant to round-trip: nullable properties are written as explicit JSON
 * nulls rather than left out, because parse treats an absent key as a failure but accepts a null
 * value.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.AttributeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure
import java.io.IOException

data class ContentBlockData(
    val attributes: List<AttributeData>,
    val blockClass: ContentBlockClass,
    val blockType: ContentBlockDataBlockType,
    val children: List<ContentBlockData>,
    val id: Int,
    val marks: List<ContentBlockMarkData>,
    val parentId: Int?,
    val resourceHrefs: List<String>?,
    val textContent: String,
) {
    companion object {
        /**
         * Every presence check below relies on node.get, which returns null only when the key is
         * absent; a JSON null comes back as a NullNode, so these checks enforce that the key
         * exists, not that its value is non-null.
         */
        @Suppress("NAME_SHADOWING")
        fun parse(node: ObjectNode): ContentBlockData {
            val attributesNode = node.get("attributes")
            if (attributesNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'attributes'")
            }
            val attributes = mutableListOf<AttributeData>()
            // Iterating a JsonNode walks array elements, and a non-container value such as a
            // string or number iterates as empty, so it yields an empty list rather than a
            // failure; only an array element that is not an object is rejected.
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
            val blockClassNode = node.get("blockClass")
            if (blockClassNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'blockClass'")
            }
            // The result of ContentBlockClass.parse is unwrapped with !! only when the block is
            // constructed at the end, after every other property has been read.
            val blockClass = ContentBlockClass.parse(blockClassNode)
            val blockTypeNode = node.get("blockType")
            if (blockTypeNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'blockType'")
            }
            val blockType = ContentBlockDataBlockType.parse(blockTypeNode)
            val childrenNode = node.get("children")
            if (childrenNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'children'")
            }
            val children = mutableListOf<ContentBlockData>()
            for (elemNode in childrenNode) {
                when (elemNode) {
                    is ObjectNode -> {
                        // Each child object is parsed by this same method, so the whole subtree
                        // below this block is built before the parent's remaining properties are
                        // read.
                        val children_ = ContentBlockData.parse(elemNode)
                        children.add(children_)
                    }
                    else -> {
                        throwIOFailure("JsonParser: Expected an object when parsing ContentBlockData. Actual: $elemNode")
                    }
                }
            }
            val idNode = node.get("id")
            if (idNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'id'")
            }
            // asInt coerces rather than validates: a numeric string such as "7" gives 7, while a
            // value that cannot be read as a number, including a JSON null, gives 0.
            val id = idNode.asInt()
            val marksNode = node.get("marks")
            if (marksNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'marks'")
            }
            val marks = mutableListOf<ContentBlockMarkData>()
            for (elemNode in marksNode) {
                when (elemNode) {
                    is ObjectNode -> {
                        val marks_ = ContentBlockMarkData.parse(elemNode)
                        marks.add(marks_)
                    }
                    else -> {
                        throwIOFailure("JsonParser: Expected an object when parsing ContentBlockMarkData. Actual: $elemNode")
                    }
                }
            }
            val parentIdNode = node.get("parentId")
            if (parentIdNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'parentId'")
            }
            // parentId and resourceHrefs are the only properties where a JSON null becomes a
            // Kotlin null, and even for these the key must still be present.
            val parentId = when {
                parentIdNode.isNull -> null
                else -> parentIdNode.asInt()
            }
            val resourceHrefsNode = node.get("resourceHrefs")
            if (resourceHrefsNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'resourceHrefs'")
            }
            val resourceHrefs = when {
                resourceHrefsNode.isNull -> null
                else -> {
                    val list = mutableListOf<String>()
                    for (elemNode in resourceHrefsNode) {
                        // Elements are read through asText, so a number element 3 is stored as "3"
                        // instead of being rejected.
                        list.add(elemNode.asText())
                    }
                    list
                }
            }
            val textContentNode = node.get("textContent")
            if (textContentNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing ContentBlockData: 'textContent'")
            }
            // A JSON null here yields the text "null" rather than a Kotlin null, since textContent
            // is non-nullable.
            val textContent = textContentNode.asText()
            return ContentBlockData(attributes, blockClass!!, blockType, children, id, marks, parentId, resourceHrefs, textContent)
        }
    }

    /**
     * Writes only field names and values. The caller must already have opened an object and must
     * close it afterwards, which is why each nested element below is wrapped in writeStartObject
     * and writeEndObject around its own serialize call.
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
        generator.writeFieldName("blockClass")
        blockClass.serialize(generator)
        generator.writeFieldName("blockType")
        blockType.serialize(generator)
        generator.writeFieldName("children")
        generator.writeStartArray()
        // Children recurse through this same method, emitting the subtree depth-first in list
        // order.
        for (childrenElem in children) {
            generator.writeStartObject()
            childrenElem.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("id")
        generator.writeNumber(id)
        generator.writeFieldName("marks")
        generator.writeStartArray()
        for (marksElem in marks) {
            generator.writeStartObject()
            marksElem.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        // An explicit null is written instead of skipping the field, so the output stays readable
        // by parse, which rejects a missing parentId or resourceHrefs key.
        when (parentId) {
            null -> generator.writeNullField("parentId")
            else -> {
                generator.writeFieldName("parentId")
                generator.writeNumber(parentId)
            }
        }
        when (resourceHrefs) {
            null -> generator.writeNullField("resourceHrefs")
            else -> {
                generator.writeFieldName("resourceHrefs")
                generator.writeStartArray()
                for (resourceHrefsElem in resourceHrefs) {
                    generator.writeString(resourceHrefsElem)
                }
                generator.writeEndArray()
            }
        }
        generator.writeFieldName("textContent")
        generator.writeString(textContent)
    }
}
