/*
 * Two fixed option variants for a PDF content position timeline, one per timeline unit (documents
 * or pages), each of which only carries its unit. Each variant's parse ignores the JSON node and
 * returns a fresh instance, because there are no other settings to read. Serialization goes
 * through the base serialize, which writes a "unit" field and lets the unit write its own value;
 * the caller must already have opened a JSON object.
 */
package com.telnetro.readingsystem.formatadapter.pdf

import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

sealed class PdfContentPositionTimelineOptions(val unit: ContentPositionTimelineUnit) {
    class Documents() : PdfContentPositionTimelineOptions(ContentPositionTimelineUnit.DOCUMENTS) {
        companion object {
            /**
             * The node's contents are never read, so any object, including an empty one, parses to
             * the same value.
             */
            fun parse(node: ObjectNode): Documents {
                return Documents()
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }
    }

    class Pages() : PdfContentPositionTimelineOptions(ContentPositionTimelineUnit.PAGES) {
        companion object {
            fun parse(node: ObjectNode): Pages {
                return Pages()
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }
    }

    /**
     * Writes only the field name and hands the value to the unit, so the caller owns the
     * surrounding writeStartObject/writeEndObject.
     */
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("unit")
        unit.serialize(generator)
    }
}
