/*
 * Holds a rectangle as four doubles and maps it to and from Jackson JSON: parse reads the x, y,
 * width and height properties of an object node, and serialize writes them back under the same
 * names.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParserError

public data class Rect(
    public val x: Double,
    public val y: Double,
    public val width: Double,
    public val height: Double,
) {

    public companion object {
        public fun parse(node: ObjectNode): Rect {
            // An absent key goes to JsonParserError.fail, but a present JSON null or non-numeric
            // string yields 0.0 from asDouble, so {"x": null} parses as x = 0.0.
            val x = node["x"]?.asDouble() ?: JsonParserError.fail("JsonParser: Property missing when parsing Rect: 'x'")
            val y = node["y"]?.asDouble() ?: JsonParserError.fail("JsonParser: Property missing when parsing Rect: 'y'")
            val width = node["width"]?.asDouble() ?: JsonParserError.fail("JsonParser: Property missing when parsing Rect: 'width'")
            val height = node["height"]?.asDouble() ?: JsonParserError.fail("JsonParser: Property missing when parsing Rect: 'height'")
            return Rect(x, y, width, height)
        }
    }

    /**
     * Writes only field name and value pairs, so the caller must open and close the enclosing
     * object around this call.
     */
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("x")
        generator.writeNumber(x)
        generator.writeFieldName("y")
        generator.writeNumber(y)
        generator.writeFieldName("width")
        generator.writeNumber(width)
        generator.writeFieldName("height")
        generator.writeNumber(height)
    }
}
