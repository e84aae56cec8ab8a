/*
 * Holds one source entry of a TTS content block reference: a content block id, start and end
 * offsets, a ttsOffset and a srcMap string, read and written through Jackson. serialize emits the
 * five fields in alphabetical order without object markers, which leaves those markers to the
 * caller, as SyncMediaTtsContentBlockRef does. parse demands all five fields and reads them in
 * that same order.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public data class SyncMediaTtsContentBlockRefSource(
    public val contentBlockId: Int,
    public val endOffset: Int,
    public val srcMap: String,
    public val startOffset: Int,
    public val ttsOffset: Int,
) {

    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("contentBlockId")
        generator.writeNumber(contentBlockId)

        generator.writeFieldName("endOffset")
        generator.writeNumber(endOffset)

        generator.writeFieldName("srcMap")
        generator.writeString(srcMap)

        generator.writeFieldName("startOffset")
        generator.writeNumber(startOffset)

        generator.writeFieldName("ttsOffset")
        generator.writeNumber(ttsOffset)
    }

    public companion object {
        /**
         * Parsing stops at the first missing field whether throwIOFailure throws or returns, so a
         * node lacking both endOffset and ttsOffset reports only endOffset.
         */
        public fun parse(node: ObjectNode): SyncMediaTtsContentBlockRefSource? {
            val contentBlockId = run {
                val childNode = node["contentBlockId"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRefSource: 'contentBlockId'")
                    return null
                }

                // No range checks apply here: asInt gives 0 for non-numeric text, and nothing
                // enforces an order between startOffset and endOffset.
                childNode.asInt()
            }

            val endOffset = run {
                val childNode = node["endOffset"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRefSource: 'endOffset'")
                    return null
                }

                childNode.asInt()
            }

            val srcMap = run {
                val childNode = node["srcMap"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRefSource: 'srcMap'")
                    return null
                }

                // asText accepts any node kind, so a numeric srcMap such as 12 becomes the string
                // "12" rather than failing.
                childNode.asText()
            }

            val startOffset = run {
                val childNode = node["startOffset"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRefSource: 'startOffset'")
                    return null
                }

                childNode.asInt()
            }

            val ttsOffset = run {
                val childNode = node["ttsOffset"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRefSource: 'ttsOffset'")
                    return null
                }

                childNode.asInt()
            }

            return SyncMediaTtsContentBlockRefSource(
                contentBlockId = contentBlockId,
                endOffset = endOffset,
                srcMap = srcMap,
                startOffset = startOffset,
                ttsOffset = ttsOffset,
            )
        }
    }
}
