/*
 * Models a node that an engine event targets, as a type code plus an optional chain of parents,
 * and converts it to and from Jackson JSON. parse reads one object and picks the parser for the
 * parent by that parent's nodeType. serialize writes the same fields into an object the caller has
 * already opened.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public open class EngineEventTargetNodeData public constructor(
    public val nodeType: EngineEventTargetNodeType = EngineEventTargetNodeType.UNKNOWN,
    public val parent: EngineEventTargetNodeData?
) {
    public companion object {
        public fun parse(node: ObjectNode): EngineEventTargetNodeData? {
            // A missing nodeType falls back to UNKNOWN, but a value with no matching entry makes
            // EngineEventTargetNodeType.parse throw.
            val nodeType = node["nodeType"]?.let { EngineEventTargetNodeType.parse(it) } ?: EngineEventTargetNodeType.UNKNOWN

            // The parent key must be present; an explicit JSON null gives a null parent, which
            // serialize writes back as a null field.
            val parent = (node["parent"] ?: throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetNodeData: 'parent'")).let {
                when {
                    it.isNull -> null
                    it is ObjectNode -> {
                        val subtypeString = it.get("nodeType")?.asText() ?: EngineEventTargetNodeType.UNKNOWN.value.toString()

                        // nodeType is compared as text, so a numeric 101 reads as "101" and goes
                        // to the sync media parser, and a parent without nodeType is treated as
                        // "0".
                        when (subtypeString) {
                            EngineEventTargetNodeType.UNKNOWN.value.toString() -> EngineEventTargetNodeData.parse(it)
                            EngineEventTargetNodeType.XML_ELEMENT.value.toString() -> EngineEventTargetXmlElementNodeData.parse(it)
                            EngineEventTargetNodeType.SYNC_MEDIA_XML_ELEMENT.value.toString() -> SyncMediaEngineEventTargetXmlElementNodeData.parse(it)
                            else -> throwIOFailure("JsonParser: Unknown subtype value when parsing EngineEventTargetNodeData: '$subtypeString'")
                        }
                    }
                    else -> throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetNodeData. Actual: ${it}")
                }
            }

            return EngineEventTargetNodeData(
                nodeType = nodeType,
                parent = parent,
            )
        }
    }

    public open fun serialize(g: JsonGenerator) {
        g.writeFieldName("nodeType")
        nodeType.serialize(g)

        parent.let {
            if (it != null) {
                g.writeFieldName("parent")
                g.writeStartObject()
                it.serialize(g)
                g.writeEndObject()
            } else {
                g.writeNullField("parent")
            }
        }
    }
}
