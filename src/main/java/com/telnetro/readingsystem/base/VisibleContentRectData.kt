/*
 * Reads and writes the JSON form of one visible content rectangle: a client rectangle, a locator,
 * an optional node-data object and a numeric rect type. parse checks each property in the order
 * clientRect, locator, nodeData, type and stops at the first bad one. It hands nested values to
 * the parse methods of Rect, SimpleLocatorData, the node-data types and VisibleContentRectType.
 * serialize writes the same property names back in the same shape, so its output can be fed to
 * parse.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.Rect
import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class VisibleContentRectData (
    val clientRect: Rect,
    val locator: SimpleLocatorData,
    val nodeData: EngineEventTargetNodeData? = null,
    val type: VisibleContentRectType,
) {
    companion object {
        /**
         * When a required property is missing or is not an object, it calls throwIOFailure with a
         * message naming the property, then returns null if that call returns. A null from
         * VisibleContentRectType.parse also makes the whole result null.
         */
        fun parse(node: ObjectNode): VisibleContentRectData? {
            val clientRectJson = node.get("clientRect")
            val clientRect = if (clientRectJson != null) {
                if (clientRectJson is ObjectNode) {
                    Rect.parse(clientRectJson)
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing Rect. Actual: " + clientRectJson)
                    return null
                }
            } else {
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectData: 'clientRect'")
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
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectData: 'locator'")
                return null
            }
            // nodeData is optional, but only an absent key means no node data. An explicit JSON
            // null is not an ObjectNode, so it takes the failure branch.
            val nodeDataJson = node.get("nodeData")
            val nodeData = if (nodeDataJson != null) {
                if (nodeDataJson is ObjectNode) {
                    // The nodeType text picks the concrete parser; for example, a numeric 1 reads
                    // as "1" and goes to EngineEventTargetXmlElementNodeData. Any value other than
                    // 0, 1 or 101 fails the whole parse, and a missing nodeType fails before the
                    // dispatch.
                    val subType = nodeDataJson.get("nodeType")?.asText() ?: run {
                        throwIOFailure("JsonParser: Property missing when parsing EngineEventTargetNodeData: 'nodeType'")
                        return null
                    }
                    when (subType) {
                        "0" -> EngineEventTargetNodeData.parse(nodeDataJson)
                        "1" -> EngineEventTargetXmlElementNodeData.parse(nodeDataJson)
                        "101" -> SyncMediaEngineEventTargetXmlElementNodeData.parse(nodeDataJson)
                        else -> {
                            throwIOFailure("JsonParser: Unknown subtype value when parsing EngineEventTargetNodeData: '$subType'")
                            return null
                        }
                    }
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetNodeData. Actual: " + nodeDataJson)
                    return null
                }
            } else {
                null
            }
            val typeJson = node.get("type")
            val type = if (typeJson != null) {
                // VisibleContentRectType.parse reports the bad value itself, so no second message
                // is raised here.
                VisibleContentRectType.parse(typeJson) ?: return null
            } else {
                throwIOFailure("JsonParser: Property missing when parsing VisibleContentRectData: 'type'")
                return null
            }
            return VisibleContentRectData(
                clientRect = clientRect,
                locator = locator!!,
                nodeData = nodeData,
                type = type
            )
        }
    }

    /**
     * Writes only the fields, not the enclosing braces, so the caller must open and close the
     * object around it. nodeData is left out when null, and parse reads the absent key back as
     * null.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("clientRect")
        generator.writeStartObject()
        this.clientRect.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("locator")
        generator.writeStartObject()
        this.locator.serialize(generator)
        generator.writeEndObject()

        if (this.nodeData != null) {
            generator.writeFieldName("nodeData")
            generator.writeStartObject()
            this.nodeData.serialize(generator)
            generator.writeEndObject()
        }

        generator.writeFieldName("type")
        this.type.serialize(generator)
    }
}
