/*
 * Extends the event target node with the details of an XML element: its attributes, namespace,
 * name and prefix. parse reads these fields from a JSON object, and serialize writes them after
 * the base fields, so both must change together to stay symmetric. Unlike in the base class, every
 * parent in the chain is read as an XML element node, using this same parser recursively.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.AttributeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public open class EngineEventTargetXmlElementNodeData public constructor(
    nodeType: EngineEventTargetNodeType = EngineEventTargetNodeType.XML_ELEMENT,
    parent: EngineEventTargetXmlElementNodeData?,
    public val attributes: List<AttributeData>,
    public val namespaceURI: String?,
    public val nodeName: String,
    public val prefix: String?
) : EngineEventTargetNodeData(
    nodeType = nodeType,
    parent = parent,
) {
    public companion object {
        public fun parse(node: ObjectNode): EngineEventTargetXmlElementNodeData? {
            // An absent nodeType defaults to XML_ELEMENT rather than UNKNOWN.
            val nodeType = node["nodeType"]?.let { EngineEventTargetNodeType.parse(it) } ?: EngineEventTargetNodeType.XML_ELEMENT

            // Each ancestor is read by this same method, so a chain of depth n recurses n levels
            // until it reaches a JSON null parent.
            val parent = (node["parent"] ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetXmlElementNodeData: 'parent'")).let {
                when {
                    it.isNull -> null
                    it is ObjectNode -> EngineEventTargetXmlElementNodeData.parse(it)
                    else -> throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetXmlElementNodeData. Actual: ${it}")
                }
            }

            // attributes must be present, and every element must be an object handed to
            // AttributeData.parse; an empty array gives an empty list.
            val attributes = node["attributes"]?.map {
                when (it) {
                    is ObjectNode -> AttributeData.parse(it)
                    else -> throwIOFailure("JsonParser: Expected an object when parsing AttributeData. Actual: ${it}")
                }
            } ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetXmlElementNodeData: 'attributes'")

            // namespaceURI and prefix must appear as keys but may be JSON null, which becomes
            // Kotlin null; nodeName has no null case.
            val namespaceURI = (node["namespaceURI"] ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetXmlElementNodeData: 'namespaceURI'")).let { it.takeUnless { it.isNull }?.asText() }
            val nodeName = (node["nodeName"] ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetXmlElementNodeData: 'nodeName'")).asText()
            val prefix = (node["prefix"] ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetXmlElementNodeData: 'prefix'")).let { it.takeUnless { it.isNull }?.asText() }

            return EngineEventTargetXmlElementNodeData(
                nodeType = nodeType,
                parent = parent,
                attributes = attributes,
                namespaceURI = namespaceURI,
                nodeName = nodeName,
                prefix = prefix,
            )
        }
    }

    /**
     * The field order is nodeType, parent, attributes, namespaceURI, nodeName, prefix. A null
     * namespaceURI or prefix is written as an explicit null field because parse requires both
     * keys.
     */
    override fun serialize(g: JsonGenerator) {
        super.serialize(g)
        g.writeFieldName("attributes")
        g.writeStartArray()
        attributes.forEach {
            g.writeStartObject()
            it.serialize(g)
            g.writeEndObject()
        }
        g.writeEndArray()

        namespaceURI.let {
            if (it != null) {
                g.writeFieldName("namespaceURI")
                g.writeString(it)
            } else {
                g.writeNullField("namespaceURI")
            }
        }

        g.writeFieldName("nodeName")
        g.writeString(nodeName)

        prefix.let {
            if (it != null) {
                g.writeFieldName("prefix")
                g.writeString(it)
            } else {
                g.writeNullField("prefix")
            }
        }
    }
}
