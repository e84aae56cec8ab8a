/*
 * Holds the highlight settings for text-to-speech content blocks and maps them to and from JSON
 * object fields. Segment and word highlighting each have an on switch and optional annotation
 * styling. serialize and parse handle the five keys in the same order. The two annotation values
 * are nested objects: they are written as null when unset, and a JSON null or a missing key reads
 * back as null. Only segment highlighting is on by default.
 */
package com.telnetro.readingsystem.engine

import com.telnetro.readingsystem.base.ReaderViewAnnotationOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors
import java.io.IOException

data class SyncMediaTtsContentBlockRendererOptions(
    /** Trigger the first word highlight when a segment becomes active. */
    val highlightFirstWordOnSegmentActive: Boolean = false,

    /** Annotation to apply for the segment highlighting. */
    val segmentHighlightAnnotationOptions: ReaderViewAnnotationOptions? = null,

    /** Whether to highlight the segment. */
    val segmentHighlightEnabled: Boolean = true,

    /** Annotation to apply for the word highlighting. */
    val wordHighlightAnnotationOptions: ReaderViewAnnotationOptions? = null,

    /** Whether to highlight the word. */
    val wordHighlightEnabled: Boolean = false
) {
    /**
     * Writes fields into an object the caller has already opened, and gives each nested annotation
     * its own start and end markers around its fields.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("highlightFirstWordOnSegmentActive")
        generator.writeBoolean(highlightFirstWordOnSegmentActive)
        if (segmentHighlightAnnotationOptions != null) {
            generator.writeFieldName("segmentHighlightAnnotationOptions")
            generator.writeStartObject()
            segmentHighlightAnnotationOptions.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("segmentHighlightAnnotationOptions")
        }
        generator.writeFieldName("segmentHighlightEnabled")
        generator.writeBoolean(segmentHighlightEnabled)
        if (wordHighlightAnnotationOptions != null) {
            generator.writeFieldName("wordHighlightAnnotationOptions")
            generator.writeStartObject()
            wordHighlightAnnotationOptions.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("wordHighlightAnnotationOptions")
        }
        generator.writeFieldName("wordHighlightEnabled")
        generator.writeBoolean(wordHighlightEnabled)
    }

    companion object {
        fun parse(node: ObjectNode): SyncMediaTtsContentBlockRendererOptions {
            val highlightFirstWordOnSegmentActive = node.get("highlightFirstWordOnSegmentActive")?.let { it.asBoolean() } ?: false
            // A JSON null or missing key gives null, and an object is handed to
            // ReaderViewAnnotationOptions.parse. Any other node, such as a string or number, is
            // passed to JsonParseErrors.fail with the node's text in the message.
            val segmentHighlightAnnotationOptions = node.get("segmentHighlightAnnotationOptions")?.let {
                if (it.isNull) null else if (it is ObjectNode) ReaderViewAnnotationOptions.parse(it) else JsonParseErrors.fail("JsonParser: Expected an object when parsing ReaderViewAnnotationOptions. Actual: $it")
            }
            // Defaults to true, unlike the other switches, so omitting this key keeps segment
            // highlighting on.
            val segmentHighlightEnabled = node.get("segmentHighlightEnabled")?.let { it.asBoolean() } ?: true
            // Same three-way handling as the segment annotation above.
            val wordHighlightAnnotationOptions = node.get("wordHighlightAnnotationOptions")?.let {
                if (it.isNull) null else if (it is ObjectNode) ReaderViewAnnotationOptions.parse(it) else JsonParseErrors.fail("JsonParser: Expected an object when parsing ReaderViewAnnotationOptions. Actual: $it")
            }
            val wordHighlightEnabled = node.get("wordHighlightEnabled")?.let { it.asBoolean() } ?: false

            return SyncMediaTtsContentBlockRendererOptions(
                highlightFirstWordOnSegmentActive=highlightFirstWordOnSegmentActive,
                segmentHighlightAnnotationOptions=segmentHighlightAnnotationOptions,
                segmentHighlightEnabled=segmentHighlightEnabled,
                wordHighlightAnnotationOptions=wordHighlightAnnotationOptions,
                wordHighlightEnabled=wordHighlightEnabled
            )
        }
    }
}
