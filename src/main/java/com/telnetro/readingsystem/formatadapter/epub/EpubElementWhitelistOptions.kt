/*
 * Lists the attribute names and tag names to allow for EPUB elements, and converts them to and
 * from JSON arrays of strings. serialize writes both arrays into an object the caller has opened,
 * and parse reads them back.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

public data class EpubElementWhitelistOptions(
    val attributeNames: List<String> = listOf(),
    val tagNames: List<String> = listOf(),
) {

    @Throws(IOException::class)
    fun serialize(g: JsonGenerator) {
        // Both arrays are written even when they are empty, so the output always contains both
        // fields.
        g.writeFieldName("attributeNames")
        g.writeStartArray()
        attributeNames.forEach { attributeName ->
            g.writeString(attributeName)
        }
        g.writeEndArray()
        g.writeFieldName("tagNames")
        g.writeStartArray()
        tagNames.forEach { tagName ->
            g.writeString(tagName)
        }
        g.writeEndArray()
    }

    companion object {
        fun parse(node: ObjectNode): EpubElementWhitelistOptions {
            // A missing field yields an empty list, and each element is read with asText; unlike
            // the other parsers, this one has no failure path.
            val `attributeNames` = node["attributeNames"]?.let { jnAttributeNames ->
                jnAttributeNames.map { jnE ->
                    jnE.asText()
                }
            } ?: listOf()
            val `tagNames` = node["tagNames"]?.let { jnTagNames ->
                jnTagNames.map { jnE ->
                    jnE.asText()
                }
            } ?: listOf()
            return EpubElementWhitelistOptions(
                `attributeNames` = attributeNames,
                `tagNames` = tagNames,
            )
        }
    }
}
