/*
 * Holds an engine event target for one sync media timeline segment and reads it back from a
 * Jackson object node. Serialization adds nothing of its own, so the JSON shape is whatever the
 * base target writes. The companion parse looks up each constructor argument by name and builds
 * the instance only once all six are assigned. objectType is the only property that may be absent
 * from the input.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseFailure

/**
 * Sync media engine event target data that represents a timeline segment.
 */
class SyncMediaSegmentTargetData(
    frameworkComponent: EngineEventTargetFrameworkComponent,
    locator: SimpleLocatorData?,
    mediaType: String,
    nodeData: SyncMediaEngineEventTargetXmlElementNodeData?,
    objectType: EngineEventTargetObjectType = EngineEventTargetObjectType.SYNC_MEDIA_SEGMENT_TARGET,
    readerDocumentIndexInSpine: Int?,
): EngineEventTargetData(frameworkComponent, locator, mediaType, nodeData, objectType, readerDocumentIndexInSpine) {
    /**
     * Adds no fields, so the output is exactly what the base serialize writes; a new property must
     * be written here and read in parse for it to survive a round trip.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    companion object {
        fun parse(node: ObjectNode): SyncMediaSegmentTargetData? {
            // These vals start unassigned and are set inside inline run blocks, where a return
            // null leaves parse itself, so the constructor call at the end runs only when all six
            // are set.
            val frameworkComponent: EngineEventTargetFrameworkComponent;
            val locator: SimpleLocatorData?;
            val mediaType: String;
            val nodeData: SyncMediaEngineEventTargetXmlElementNodeData?;
            val objectType: EngineEventTargetObjectType?;
            val readerDocumentIndexInSpine: Int?;

            run {
                val nodeField = node.get("frameworkComponent");
                if (nodeField === null) {
                    // A missing key is reported through throwIOFailure, and parse returns null if
                    // that report comes back; every required property below follows this pattern.
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaSegmentTargetData: 'frameworkComponent'");
                    return null;
                }

                // A null from the component parser is not reported as a parse failure; !! turns it
                // into a NullPointerException.
                frameworkComponent = EngineEventTargetFrameworkComponent.parse(nodeField)!!;
            }

            run {
                val nodeField = node.get("locator");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaSegmentTargetData: 'locator'");
                    return null;
                }

                // An explicit JSON null is accepted and gives a null locator, unlike a missing
                // key; a non-object value such as a string is rejected.
                locator = if (nodeField.isNull) null else {
                    if (nodeField is ObjectNode) {
                        SimpleLocatorData.parse(nodeField);
                    } else {
                        JsonParseFailure.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $nodeField");

                        return null;
                    }
                };
            }

            run {
                val nodeField = node.get("mediaType");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaSegmentTargetData: 'mediaType'");
                    return null;
                }

                // asText does not check the node type, so a number such as 3 becomes the text "3"
                // rather than failing.
                mediaType = nodeField.asText();
            }

            run {
                val nodeField = node.get("nodeData");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaSegmentTargetData: 'nodeData'");
                    return null;
                }

                nodeData = if (nodeField.isNull) null else {
                    if (nodeField is ObjectNode) {
                        SyncMediaEngineEventTargetXmlElementNodeData.parse(nodeField);
                    } else {
                        JsonParseFailure.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaEngineEventTargetXmlElementNodeData. Actual: $nodeField");

                        return null;
                    }
                };
            }

            run {
                val nodeField = node.get("objectType");
                if (nodeField === null) {
                    // Absence falls back to SYNC_MEDIA_SEGMENT_TARGET, the same default the
                    // constructor uses.
                    objectType = EngineEventTargetObjectType.SYNC_MEDIA_SEGMENT_TARGET;
                } else {
                    objectType = EngineEventTargetObjectType.parse(nodeField);
                }
            }

            run {
                val nodeField = node.get("readerDocumentIndexInSpine");
                if (nodeField === null) {
                    JsonParseFailure.throwIOFailure("JsonParser: Property missing when parsing SyncMediaSegmentTargetData: 'readerDocumentIndexInSpine'");
                    return null;
                }

                // JSON null gives null; otherwise Jackson's asInt converts, so the text "4" yields
                // 4 and an unconvertible value yields 0.
                readerDocumentIndexInSpine = if (nodeField.isNull) null else nodeField.asInt();
            }

            // If the enum parser returned null for a present objectType, !! here throws a
            // NullPointerException.
            return SyncMediaSegmentTargetData(frameworkComponent, locator, mediaType, nodeData, objectType!!, readerDocumentIndexInSpine);
        }
    }
}
