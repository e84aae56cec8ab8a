/*
 * Carries a node's type and writes or reads it as the nodeType field of a JSON object.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

/**
 * Information about a node
 */
public open class NodeData(
    /**
     * The type of the node.
     */
    val nodeType: NodeType
) {
  /**
   * Open so that an overriding class can write further fields, though parse only ever builds a
   * plain NodeData from nodeType.
   */
  public open fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("nodeType")
    this.nodeType.serialize(generator)
  }

  public companion object {
    public fun parse(node: ObjectNode): NodeData {
      val nodeType: NodeType

      var nodeTypeValue = node.get("nodeType")
      if (nodeTypeValue != null) {
        // Unknown numbers fail inside NodeType.parse.
        nodeType = NodeType.parse(nodeTypeValue)
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing NodeData: 'nodeType'")
      }

      return NodeData(
          nodeType
      )
    }
  }
}
