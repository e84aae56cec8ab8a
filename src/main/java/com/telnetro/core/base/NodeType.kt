/*
 * Lists node types by integer code, serialized as JSON numbers: 1 for XML_ELEMENT and 3 for TEXT.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.JsonParseErrors

public enum class NodeType(val value: Int) {
  XML_ELEMENT(1),
  TEXT(3)
;

  public fun serialize(generator: JsonGenerator) {
    generator.writeNumber(this.value)
  }

  public companion object {

    private val valueMapper: Map<Int, NodeType> by lazy {
      val map = HashMap<Int, NodeType>()

      for (instance in NodeType.values()) {
        map.put(instance.value, instance)
      }

      map
    }

    public fun parse(node: JsonNode): NodeType {
      // asInt also parses numeric text, so "3" gives TEXT, while 2, or non-numeric text read as 0,
      // has no entry and fails.
      val value = node.asInt()
      return valueMapper[value]
          ?: JsonParseErrors.throwIOFailure("JsonParser: Unexpected enum value for NodeType: '${node}'")
    }
  }
}
