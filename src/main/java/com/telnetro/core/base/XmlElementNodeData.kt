/*
 * Represents an XML element as NodeData tagged NodeType.XML_ELEMENT, with its attributes, child
 * nodes, name, namespace and prefix, converted to and from JSON. parse treats every property as
 * required, builds attributes through AttributeData.parse and builds children by dispatching on
 * each child's nodeType. Nested elements recurse, so a whole tree is read depth-first. serialize
 * writes the same properties, each attribute and child inside its own object, and writes
 * namespaceURI and prefix as null when absent, so its output carries every key parse demands.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParserError

public class XmlElementNodeData (
    public val attributes: List<AttributeData>,
    public val childNodes: List<NodeData>,
    public val namespaceURI: String?,
    public val nodeName: String,
    public val prefix: String?,
) : NodeData(nodeType = NodeType.XML_ELEMENT) {

    public companion object {
        public fun parse(node: ObjectNode): XmlElementNodeData {
            val attributesNode = node["attributes"]
                ?: JsonParserError.fail("JsonParser: Property missing when parsing XmlElementNodeData: 'attributes'")
            // map walks the node's elements, so an empty array yields an empty list, and each
            // element must be an object.
            val attributes = attributesNode.map { child ->
                AttributeData.parse(child as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing AttributeData. Actual: $child"))
            }
            val childNodesNode = node["childNodes"]
                ?: JsonParserError.fail("JsonParser: Property missing when parsing XmlElementNodeData: 'childNodes'")
            val childNodes = childNodesNode.map { child ->
                val value = child as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing NodeData. Actual: $child")
                // asText accepts nodeType as either the number 1 or the string "1".
                val subTypeValue = (value["nodeType"] ?: JsonParserError.fail("JsonParser: Property missing when parsing NodeData: 'nodeType'")).asText()
                // "1" marks an XML element, "3" a text node
                when (subTypeValue) {
                    "1" -> XmlElementNodeData.parse(value)
                    "3" -> TextNodeData.parse(value)
                    else -> JsonParserError.fail("JsonParser: Unknown subtype value when parsing NodeData: '$subTypeValue'")
                }
            }
            // The key must exist but may hold null: {"namespaceURI": null} gives null from the
            // first let, then the elvis branch finds the key present and returns null, while an
            // absent key reaches fail.
            val namespaceURI = node["namespaceURI"]?.let { value -> if (!value.isNull) value.asText() else null }
                ?: if (node["namespaceURI"] == null) JsonParserError.fail("JsonParser: Property missing when parsing XmlElementNodeData: 'namespaceURI'") else null
            val nodeName: String = (node["nodeName"] ?: JsonParserError.fail("JsonParser: Property missing when parsing XmlElementNodeData: 'nodeName'")).asText()
            // This follows the same rule as namespaceURI, written as a plain null check.
            val prefixNode = node["prefix"]
                ?: JsonParserError.fail("JsonParser: Property missing when parsing XmlElementNodeData: 'prefix'")
            val prefix = if (!prefixNode.isNull) prefixNode.asText() else null
            return XmlElementNodeData(attributes, childNodes, namespaceURI, nodeName, prefix)
        }
    }

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("attributes")
        generator.writeStartArray()
        for (value in this.attributes) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("childNodes")
        generator.writeStartArray()
        for (value in this.childNodes) {
            generator.writeStartObject()
            // Each child runs its own override, such as TextNodeData or XmlElementNodeData, which
            // recurses through nested elements.
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        namespaceURI?.let { value ->
            generator.writeFieldName("namespaceURI")
            generator.writeString(value)
        } ?: generator.writeNullField("namespaceURI")
        generator.writeFieldName("nodeName")
        generator.writeString(nodeName)
        prefix?.let { value ->
            generator.writeFieldName("prefix")
            generator.writeString(value)
        } ?: generator.writeNullField("prefix")
    }
}
