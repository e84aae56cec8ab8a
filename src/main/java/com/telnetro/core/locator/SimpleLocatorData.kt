/*
 * Converts a source URL plus a list of selector strings to and from JSON. serialize streams both
 * as fields into an object the caller has already opened, and parse rebuilds the value from a
 * Jackson ObjectNode, requiring both fields.
 */
package com.telnetro.core.locator

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

import unnamed.throwIOFailure

public data class SimpleLocatorData(
    val sourceUrl: String,
    val selectors: List<String>
) {
    /**
     * Writes fields only, with no start or end object, so the caller must call writeStartObject
     * before this and writeEndObject after it.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("sourceUrl")
        generator.writeString(sourceUrl)
        generator.writeFieldName("selectors")
        generator.writeStartArray()
        for (item in selectors) {
            generator.writeString(item)
        }
        generator.writeEndArray()
    }

    public companion object {
        fun parse(node: ObjectNode): SimpleLocatorData? {
            val property_sourceUrl = node.get("sourceUrl")
            val sourceUrl: String
            if (property_sourceUrl != null) {
                sourceUrl = property_sourceUrl.asText()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing SimpleLocatorData: 'sourceUrl'")
                return null
            }
            
            val property_selectors = node.get("selectors")
            val selectors: List<String>
            if (property_selectors != null) {
                // Jackson iterates the children of a node, and a scalar node has none, so a
                // non-array selectors value gives an empty list rather than a failure.
                selectors = property_selectors.map { item ->  
                    item.asText()
                }
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing SimpleLocatorData: 'selectors'")
                return null
            }
            
            return SimpleLocatorData (
                sourceUrl = sourceUrl,
                selectors = selectors
            )
        }
    }
}
