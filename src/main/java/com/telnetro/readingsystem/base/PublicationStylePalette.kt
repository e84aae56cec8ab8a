/*
 * Holds five colour strings of a publication style and moves them to and from JSON through
 * Jackson. serialize emits the five fields in a fixed order into an object that the caller has
 * already opened and will close, so they merge into an enclosing object. parse is its inverse over
 * an ObjectNode and requires every field to be present.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwJsonParserError

data class PublicationStylePalette(
    val accent: String,
    val backgroundDark: String,
    val backgroundLight: String,
    val foregroundDark: String,
    val foregroundLight: String
) {
    /**
     * Writes name/value pairs only, with no start or end object, so it must be called while an
     * object is open on the generator; Jackson rejects a field name written anywhere else.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("accent")
        generator.writeString(accent)
        generator.writeFieldName("backgroundDark")
        generator.writeString(backgroundDark)
        generator.writeFieldName("backgroundLight")
        generator.writeString(backgroundLight)
        generator.writeFieldName("foregroundDark")
        generator.writeString(foregroundDark)
        generator.writeFieldName("foregroundLight")
        generator.writeString(foregroundLight)
    }

    companion object {
        fun parse(node: ObjectNode): PublicationStylePalette {
            // A missing key reaches throwJsonParserError with a message naming that key. A present
            // key is coerced by asText with no type check, so a number such as 5 becomes "5". The
            // next four fields follow the same pattern.
            val accent: String = (node.get("accent") ?: throwJsonParserError("JsonParser: Property missing when parsing PublicationStylePalette: 'accent'")).asText()
            val backgroundDark: String = (node.get("backgroundDark") ?: throwJsonParserError("JsonParser: Property missing when parsing PublicationStylePalette: 'backgroundDark'")).asText()
            val backgroundLight: String = (node.get("backgroundLight") ?: throwJsonParserError("JsonParser: Property missing when parsing PublicationStylePalette: 'backgroundLight'")).asText()
            val foregroundDark: String = (node.get("foregroundDark") ?: throwJsonParserError("JsonParser: Property missing when parsing PublicationStylePalette: 'foregroundDark'")).asText()
            val foregroundLight: String = (node.get("foregroundLight") ?: throwJsonParserError("JsonParser: Property missing when parsing PublicationStylePalette: 'foregroundLight'")).asText()

            return PublicationStylePalette(
                accent = accent,
                backgroundDark = backgroundDark,
                backgroundLight = backgroundLight,
                foregroundDark = foregroundDark,
                foregroundLight = foregroundLight
            )
        }
    }
}
