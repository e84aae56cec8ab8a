/*
 * Converts a font set (defaults, font faces and optional selectors) between Jackson JSON and
 * objects. parse reads the fields in order and hands each nested object to the child type's parse.
 * It returns null for the whole set as soon as a required part is missing or malformed and
 * throwIOFailure returns. serialize writes the same three fields and wraps each child in its own
 * start and end object, because the child serializers write bare fields.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class PublicationStyleFontSet(val defaults: PublicationStyleFontDefaults, val fontFaces: List<PublicationStyleFontFace>, val selectors: List<PublicationStyleFontSelector> = listOf()) {
    public companion object {
        public fun parse(node: ObjectNode): PublicationStyleFontSet? {
            // The return inside run exits parse itself, not just the block, so each failure ends
            // the whole parse.
            val defaultsChild = node.get("defaults") ?: run {
                throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontSet: 'defaults'")
                return null
            }
            val defaultsChildObject = (defaultsChild as? ObjectNode) ?: run {
                throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleFontDefaults. Actual: $defaultsChild")
                return null
            }
            val defaults = PublicationStyleFontDefaults.parse(defaultsChildObject)
            val fontFacesChild = node.get("fontFaces") ?: run {
                throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontSet: 'fontFaces'")
                return null
            }
            // Every element must be an object that parses. One bad element makes the whole set
            // null instead of being skipped.
            val fontFaces = fontFacesChild.map { child ->
                (child as? ObjectNode)?.let { PublicationStyleFontFace.parse(it) } ?: run {
                    throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleFontFace. Actual: $child")
                    return null
                }
            }
            // Selectors are optional. An absent key gives an empty list, matching the constructor
            // default.
            val selectorsChild = node.get("selectors")
            val selectors = selectorsChild?.map { child ->
                (child as? ObjectNode)?.let { PublicationStyleFontSelector.parse(it) } ?: run {
                    throwIOFailure("JsonParser: Expected an object when parsing PublicationStyleFontSelector. Actual: $child")
                    return null
                }
            } ?: listOf()
            return PublicationStyleFontSet(defaults!!, fontFaces, selectors)
        }
    }

    @Throws(IOException::class)
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("defaults")
        generator.writeStartObject()
        defaults.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("fontFaces")
        generator.writeStartArray()
        for (fontFace in fontFaces) {
            generator.writeStartObject()
            fontFace.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        // Selectors are written even when the list is empty, so a round trip gives back an empty
        // list rather than an absent key.
        generator.writeFieldName("selectors")
        generator.writeStartArray()
        for (selector in selectors) {
            generator.writeStartObject()
            selector.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
}
