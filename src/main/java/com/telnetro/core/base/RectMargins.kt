/*
 * Holds one Length per side of a rectangle and converts it to and from JSON in which each side is
 * a nested object. parse requires all four keys, checks that each value is an object and passes it
 * to Length.parse. serialize brackets each side's fields in their own object, so its output has
 * the shape parse reads.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParserError

/**
 * Margins for each side of a rectangle.
 */
public data class RectMargins(
    /**
     * Value for the left side of the Rect.
     */
    public val left: Length,

    /**
     * The top margin value.
     */
    public val top: Length,

    /**
     * The right margin value.
     */
    public val right: Length,

    /**
     * The bottom margin value.
     */
    public val bottom: Length,
) {

    public companion object {
        public fun parse(node: ObjectNode): RectMargins {
            // A key that is present but not an object, including JSON null, fails with the
            // expected-object message, while an absent key fails with the property-missing
            // message; the same chain repeats for top, right and bottom.
            val left = node["left"]?.let { value ->
                value as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing Length. Actual: $value")
            }?.let { value -> Length.parse(value) } ?: JsonParserError.fail("JsonParser: Property missing when parsing RectMargins: 'left'")
            val top = node["top"]?.let { value ->
                value as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing Length. Actual: $value")
            }?.let { value -> Length.parse(value) } ?: JsonParserError.fail("JsonParser: Property missing when parsing RectMargins: 'top'")
            val right = node["right"]?.let { value ->
                value as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing Length. Actual: $value")
            }?.let { value -> Length.parse(value) } ?: JsonParserError.fail("JsonParser: Property missing when parsing RectMargins: 'right'")
            val bottom = node["bottom"]?.let { value ->
                value as? ObjectNode ?: JsonParserError.fail("JsonParser: Expected an object when parsing Length. Actual: $value")
            }?.let { value -> Length.parse(value) } ?: JsonParserError.fail("JsonParser: Property missing when parsing RectMargins: 'bottom'")
            return RectMargins(left, top, right, bottom)
        }
    }

    /**
     * Fields are written in the order left, top, right, bottom into an object the caller has
     * opened. Each side gets its own writeStartObject and writeEndObject here, so Length.serialize
     * is always called inside an open object.
     */
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("left")
        generator.writeStartObject()
        left.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("top")
        generator.writeStartObject()
        top.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("right")
        generator.writeStartObject()
        right.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("bottom")
        generator.writeStartObject()
        bottom.serialize(generator)
        generator.writeEndObject()
    }
}
