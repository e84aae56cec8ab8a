/*
 * Represents a text node as NodeData tagged NodeType.TEXT, whose own field is the data string
 * stored under the "data" JSON property.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParserError

public class TextNodeData (
    public val data: String,
) : NodeData(nodeType = NodeType.TEXT) {

    public companion object {
        public fun parse(node: ObjectNode): TextNodeData {
            // asText turns a JSON null into the string "null" and numbers into their text, so only
            // an absent key fails.
            val data: String = (node["data"] ?: JsonParserError.fail("JsonParser: Property missing when parsing TextNodeData: 'data'")).asText()
            return TextNodeData(data)
        }
    }

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("data")
        generator.writeString(data)
    }
}
