/*
 * Describes a TTS content block reference made of a list of source entries and a LocalizableString
 * text, with its object ref type fixed to TTS_CONTENT_BLOCK by the constructor. serialize lets the
 * base SyncMediaObjectRef write its part first, then appends the sources array and the text
 * object. parse rebuilds only sources and text, because the type is never read from the node. Each
 * element and the text are delegated to their own parse methods.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.LocalizableString
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public class SyncMediaTtsContentBlockRef(
    public val sources: List<SyncMediaTtsContentBlockRefSource>,
    public val text: LocalizableString,
) : SyncMediaObjectRef(
    type = SyncMediaObjectRefType.TTS_CONTENT_BLOCK,
) {

    public override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)

        generator.writeFieldName("sources")
        // Each source is wrapped in its own object because
        // SyncMediaTtsContentBlockRefSource.serialize writes only bare fields, and an empty list
        // comes out as [].
        generator.writeStartArray()

        for (arrayElement in this.sources) {
            generator.writeStartObject()
            arrayElement.serialize(generator)
            generator.writeEndObject()
        }

        generator.writeEndArray()

        generator.writeFieldName("text")
        generator.writeStartObject()
        this.text.serialize(generator)
        generator.writeEndObject()
    }

    public companion object {
        public fun parse(node: ObjectNode): SyncMediaTtsContentBlockRef? {
            val sources = run {
                val childNode = node["sources"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRef: 'sources'")
                    return null
                }

                // map walks the node's children. Because map is inline, the return null in the
                // else branch exits parse itself, not just the lambda, so one bad element drops
                // the whole list. For example, [ {...}, 3 ] fails at the second element.
                childNode.map { arrayElement ->
                    if (arrayElement is ObjectNode) {
                        SyncMediaTtsContentBlockRefSource.parse(arrayElement)!!
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTtsContentBlockRefSource. Actual: $arrayElement")
                        return null
                    }
                }
            }

            val text = run {
                val childNode = node["text"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaTtsContentBlockRef: 'text'")
                    return null
                }

                if (childNode is ObjectNode) {
                    LocalizableString.parse(childNode)!!
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing LocalizableString. Actual: $childNode")
                    return null
                }
            }

            return SyncMediaTtsContentBlockRef(
                sources = sources,
                text = text,
            )
        }
    }
}
