/*
 * Maps a font family and selector pair to and from Jackson JSON. parse reads both string
 * properties from an object node, and serialize writes them back as bare fields into an object the
 * caller has already opened and will close.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class PublicationStyleFontSelector(val family: String, val selector: String) {
    public companion object {
        public fun parse(node: ObjectNode): PublicationStyleFontSelector? {
            val family = node.get("family")?.asText()
            // A missing key gives null here. Jackson's asText returns a string for any present
            // node, so only absence is reported, never a wrong value type.
            if (family == null) {
                throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontSelector: 'family'")
                return null
            }
            val selector = node.get("selector")?.asText()
            if (selector == null) {
                throwIOFailure("JsonParser: Property missing when parsing PublicationStyleFontSelector: 'selector'")
                return null
            }
            return PublicationStyleFontSelector(family, selector)
        }
    }

    @Throws(IOException::class)
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("family")
        generator.writeString(family)
        generator.writeFieldName("selector")
        generator.writeString(selector)
    }
}
