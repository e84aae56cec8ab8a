/*
 * Describes a text object reference of kind EPUB_MEDIA_OVERLAY_TEXT through four values: a list of
 * ints, two ints and a selector string. serialize lets the base class write its fields first, then
 * adds these four into the same open object. parse reads only these four fields from an ObjectNode
 * and reports any missing one through ErrorReporter.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.telnetro.readingsystem.base.SyncMediaObjectRef
import com.telnetro.readingsystem.base.SyncMediaObjectRefType
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter

public class EpubSyncMediaTextRef(public val moContainerPath: List<Int>, public val moNodeIndex:
        Int, public val objectIndex: Int, public val selector: String) : SyncMediaObjectRef(SyncMediaObjectRefType.EPUB_MEDIA_OVERLAY_TEXT) {
    override public fun serialize(generator: JsonGenerator) {
        // Base fields go first so that all fields share the object the caller opened; this method
        // never opens or closes that object.
        super.serialize(generator)
        generator.writeFieldName("moContainerPath")
        generator.writeStartArray()
        for (value in moContainerPath) {
            generator.writeNumber(value)
        }
        generator.writeEndArray()
        generator.writeFieldName("moNodeIndex")
        generator.writeNumber(moNodeIndex)
        generator.writeFieldName("objectIndex")
        generator.writeNumber(objectIndex)
        generator.writeFieldName("selector")
        generator.writeString(selector)
    }

    public companion object {
        public fun parse(node: ObjectNode): EpubSyncMediaTextRef {
            val tmpMoContainerPath = node.get("moContainerPath") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubSyncMediaTextRef: 'moContainerPath'")
            // asInt truncates and never fails: 2.9 becomes 2 and "x" becomes 0. A non-array node
            // yields an empty path.
            val moContainerPath = tmpMoContainerPath.map() { it.asInt() }
            val tmpMoNodeIndex = node.get("moNodeIndex") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubSyncMediaTextRef: 'moNodeIndex'")
            val moNodeIndex = tmpMoNodeIndex.asInt()
            val tmpObjectIndex = node.get("objectIndex") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubSyncMediaTextRef: 'objectIndex'")
            val objectIndex = tmpObjectIndex.asInt()
            // A field that is present but JSON null does not count as missing; its asText gives
            // "null".
            val tmpSelector = node.get("selector") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubSyncMediaTextRef: 'selector'")
            val selector = tmpSelector.asText()
            return EpubSyncMediaTextRef(moContainerPath, moNodeIndex, objectIndex, selector)
        }
    }
}
