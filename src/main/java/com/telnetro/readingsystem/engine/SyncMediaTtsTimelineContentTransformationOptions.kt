/*
 * Stores how timeline text is prepared for speech, with an optional prefix for image alternative
 * text and a switch for quotation-mark normalization, and converts it to and from JSON fields.
 * Unlike the sibling options, an unset prefix is left out of the output entirely instead of being
 * written as null.
 */
package com.telnetro.readingsystem.engine

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class SyncMediaTtsTimelineContentTransformationOptions(
    /** Prefix used when the alternative text of an image is read. **/
    val imageAltTextPrefix: String? = null,

    /** Whether to normalize quotation marks. */
    val normalizeQuotationMarks: Boolean = true
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // Leaving the key out when the prefix is unset means parse finds it absent and restores
        // null.
        if (imageAltTextPrefix != null) {
            generator.writeFieldName("imageAltTextPrefix")
            generator.writeString(imageAltTextPrefix)
        }
        generator.writeFieldName("normalizeQuotationMarks")
        generator.writeBoolean(normalizeQuotationMarks)
    }

    companion object {
        fun parse(node: ObjectNode): SyncMediaTtsTimelineContentTransformationOptions {
            val imageAltTextPrefix = node.get("imageAltTextPrefix")?.let { it.asText() }
            val normalizeQuotationMarks = node.get("normalizeQuotationMarks")?.let { it.asBoolean() } ?: true

            return SyncMediaTtsTimelineContentTransformationOptions(
                imageAltTextPrefix=imageAltTextPrefix,
                normalizeQuotationMarks=normalizeQuotationMarks
            )
        }
    }
}
