/*
 * Pairs a locator with the index of its spine document and the timeline position it resolved to,
 * and converts the three to and from JSON. serialize writes them as fields of an object the caller
 * has already opened, each data-class value inside its own braces, and parse reads the same keys
 * from an ObjectNode. Every key is required. A missing key or a non-object locator or timeline
 * position is reported through ErrorReporter.throwIOFailure and yields null, and a failed nested
 * parse also yields null.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter

data class SyncMediaResolvedLocatorData (
                    /**
     * The locator.
     */

    val locator : SimpleLocatorData,
                    /**
     * The index of the document in the spine containing the locator.
     */

    val readerDocumentIndexInSpine : Int,
                    /**
     * The resolved sync media timeline position.
     */

    val syncMediaTimelinePosition : SyncMediaTimelinePositionData,
)
{
    /**
     * Writes fields only, so callers such as SyncMediaReaderViewSynchronizationStateData.serialize
     * wrap the call in writeStartObject and writeEndObject.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("locator")
        generator.writeStartObject()
        locator.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("readerDocumentIndexInSpine")
        // Written as a plain JSON number with no braces, which is the form parse reads back with
        // asInt.
        generator.writeNumber(readerDocumentIndexInSpine)

        generator.writeFieldName("syncMediaTimelinePosition")
        generator.writeStartObject()
        syncMediaTimelinePosition.serialize(generator)
        generator.writeEndObject()
    }

    public companion object {
        public fun parse(node:ObjectNode): SyncMediaResolvedLocatorData? {
            val locator : SimpleLocatorData
            val locatorNode = node.get("locator") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaResolvedLocatorData: 'locator'")
                return null
            }
            val locatorObjectNode : ObjectNode
            if (locatorNode !is ObjectNode) {
                ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                return null
            } else {
                locatorObjectNode = locatorNode
            }
            locator = SimpleLocatorData.parse(locatorObjectNode) ?: run {
                return null
            }

            // The index node's type is not checked: Jackson's asInt converts what it can and
            // otherwise gives 0, so "3" reads as 3, 2.7 as 2, and an explicit null or an object as
            // 0, none of which is reported.
            val readerDocumentIndexInSpine = (node.get("readerDocumentIndexInSpine") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaResolvedLocatorData: 'readerDocumentIndexInSpine'")
                return null
            }).asInt()

            val syncMediaTimelinePosition : SyncMediaTimelinePositionData
            val syncMediaTimelinePositionNode = node.get("syncMediaTimelinePosition") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaResolvedLocatorData: 'syncMediaTimelinePosition'")
                return null
            }
            val syncMediaTimelinePositionObjectNode : ObjectNode
            if (syncMediaTimelinePositionNode !is ObjectNode) {
                ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $syncMediaTimelinePositionNode")
                return null
            } else {
                syncMediaTimelinePositionObjectNode = syncMediaTimelinePositionNode
            }
            syncMediaTimelinePosition = SyncMediaTimelinePositionData.parse(syncMediaTimelinePositionObjectNode) ?: run {
                return null
            }
            // Built only after all three values parsed, in the same order serialize writes them.
            return SyncMediaResolvedLocatorData(locator = locator, readerDocumentIndexInSpine = readerDocumentIndexInSpine, syncMediaTimelinePosition = syncMediaTimelinePosition)
        }
    }
}
