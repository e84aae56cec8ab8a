/*
 * Holds the reader-specific data computed for a publication and converts it to and from Jackson
 * JSON trees. serialize writes the five properties as named fields into an object the caller has
 * already opened, and parse reads them back from an ObjectNode by field name, so the two must
 * agree on names but not on order. The constructor and the companion are both internal, so only
 * code in this module can build instances. Each list element is written and read by its own type's
 * serialize or parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * A computed publication represents data generated for a publication that is tailored for the reading system.
 */
data class ReaderPublicationData internal constructor(
                                                                   val availableContentPositionTimelineUnits: List<ContentPositionTimelineUnit>,
                                                                   val availableSyncMediaFormats: List<SyncMediaFormat>,
                                                                   val defaultLocatorUrl: String,
                                                                   val sourcePublicationHashSignature: String,
                                                                   val spine: List<ReaderDocumentData>
) {
    /**
     * Writes only field names and values. The caller must emit the surrounding writeStartObject
     * and writeEndObject, or the generator receives fields outside an object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("availableContentPositionTimelineUnits")
        generator.writeStartArray()
        // Each unit writes its own JSON value. No object wrapper is added here, unlike in the
        // spine loop below.
        this.availableContentPositionTimelineUnits.forEach { availableContentPositionTimelineUnitsElement1 ->
            availableContentPositionTimelineUnitsElement1.serialize(generator)
        };

        generator.writeEndArray()
        generator.writeFieldName("availableSyncMediaFormats")
        generator.writeStartArray()
        this.availableSyncMediaFormats.forEach { availableSyncMediaFormatsElement1 ->
            availableSyncMediaFormatsElement1.serialize(generator)
        };

        generator.writeEndArray();

        generator.writeFieldName("defaultLocatorUrl")
        generator.writeString(this.defaultLocatorUrl)

        generator.writeFieldName("sourcePublicationHashSignature")
        generator.writeString(this.sourcePublicationHashSignature)

        generator.writeFieldName("spine")
        generator.writeStartArray()
        // Each spine entry is wrapped in its own object around ReaderDocumentData.serialize. This
        // matches parse, which accepts only ObjectNode spine elements.
        this.spine.forEach { spineElement1 ->
            generator.writeStartObject()
            spineElement1.serialize(generator);
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }

    internal companion object {
        /**
         * Checks the five properties in declaration order. The first one absent from node stops
         * parsing and returns whatever throwIOFailure gives back for its message, so later
         * properties are not examined.
         */
        fun parse(node: ObjectNode): ReaderPublicationData? {
            val availableContentPositionTimelineUnitsNode = node.get("availableContentPositionTimelineUnits")

            val availableContentPositionTimelineUnitsValue: List<ContentPositionTimelineUnit>
            if (availableContentPositionTimelineUnitsNode !== null) {
                val availableSyncMediaFormatsElements = mutableListOf<ContentPositionTimelineUnit>()
                // Each element must parse to a non-null unit. A null result makes !! throw
                // NullPointerException, which aborts the whole parse. An empty array yields an
                // empty list, which is accepted.
                availableContentPositionTimelineUnitsNode.forEach { availableHighlightToolsElement ->
                    availableSyncMediaFormatsElements.add(ContentPositionTimelineUnit.parse( availableHighlightToolsElement)!!)
                }
                availableContentPositionTimelineUnitsValue = availableSyncMediaFormatsElements
            } else {
                return throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationData: 'availableContentPositionTimelineUnits'");
            }

            val availableSyncMediaFormatsNode = node.get("availableSyncMediaFormats")

            val availableSyncMediaFormatsValue: List<SyncMediaFormat>
            if (availableSyncMediaFormatsNode !== null) {
                val availableSyncMediaFormatsElements = mutableListOf<SyncMediaFormat>()
                availableSyncMediaFormatsNode.forEach { availableHighlightToolsElement ->
                    availableSyncMediaFormatsElements.add(SyncMediaFormat.parse( availableHighlightToolsElement)!!)
                }
                availableSyncMediaFormatsValue = availableSyncMediaFormatsElements
            } else {
                return throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationData: 'availableSyncMediaFormats'");
            }

            val defaultLocatorUrlNode = node.get("defaultLocatorUrl")
            // Presence is tested only against a missing field. A JSON null is a NullNode, so it
            // passes this check and is read through asText.
            val defaultLocatorUrlValue = if (defaultLocatorUrlNode !== null)
                defaultLocatorUrlNode.asText()
            else {
                return throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationData: 'defaultLocatorUrl'");
            }

            val sourcePublicationHashSignatureNode = node.get("sourcePublicationHashSignature")
            val sourcePublicationHashSignatureValue = if (sourcePublicationHashSignatureNode !== null)
                sourcePublicationHashSignatureNode.asText()
            else {
                return throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationData: 'sourcePublicationHashSignature'");
            }

            val spineNode = node.get("spine")

            val spineValue: List<ReaderDocumentData>
            if (spineNode !== null) {
                val spineElements = mutableListOf<ReaderDocumentData>()
                // The return inside this inline forEach leaves parse itself. One non-object
                // element therefore discards all spine entries parsed so far.
                spineNode.forEach { spineElement ->
                    if (spineElement is ObjectNode) {
                        spineElements.add(ReaderDocumentData.parse(spineElement))
                    } else {
                        return throwIOFailure("JsonParser: Expected an object when parsing ReaderDocumentData. Actual: $spineElement")
                    }
                }
                spineValue = spineElements
            } else {
                return throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationData: 'spine'");
            }

            // Reached only when all five properties were present and every element parsed. The
            // lists passed in are the mutable lists built above.
            return ReaderPublicationData(
                availableContentPositionTimelineUnits = availableContentPositionTimelineUnitsValue,
                availableSyncMediaFormats = availableSyncMediaFormatsValue,
                defaultLocatorUrl = defaultLocatorUrlValue,
                sourcePublicationHashSignature = sourcePublicationHashSignatureValue,
                spine = spineValue,
            )
        }
    }
}
