/*
 * Describes one sectioning rule, made of a selector string and the break position to use, and
 * converts it to and from JSON. serialize writes both fields into an object the caller has opened,
 * and parse requires both fields, handing off to throwIOFailure when either one is absent.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

import unnamed.throwIOFailure

public data class EpubDocumentSectioningSelector(
    /**
     * The position in the document where the break should be inserted.
     */
    val breakPosition: SectionBreakPosition,
    val selector: String,
) {

    @Throws(IOException::class)
    fun serialize(g: JsonGenerator) {
        g.writeFieldName("breakPosition")
        breakPosition.serialize(g)

        g.writeFieldName("selector")
        g.writeString(selector)
    }

    companion object {
        fun parse(node: ObjectNode): EpubDocumentSectioningSelector? {
            // Neither field has a default here: unlike the options class, a missing property ends
            // parsing through throwIOFailure.
            val `breakPosition` = node["breakPosition"]?.let { jnBreakPosition ->
                SectionBreakPosition.parse(jnBreakPosition)
            } ?: return throwIOFailure("JsonParser: Property missing when parsing EpubDocumentSectioningSelector: 'breakPosition'")
            val `selector`: String = node["selector"]?.let { jnSelector ->
                jnSelector.asText()
            } ?: return throwIOFailure("JsonParser: Property missing when parsing EpubDocumentSectioningSelector: 'selector'")
            return EpubDocumentSectioningSelector(
                `breakPosition` = breakPosition,
                `selector` = selector,
            )
        }
    }
}
