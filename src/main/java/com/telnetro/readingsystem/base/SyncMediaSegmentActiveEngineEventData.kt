/*
 * Holds a sync-media engine event that carries a segment index and its list of targets, on top of
 * the shared event fields of SyncMediaEngineEventData, and converts it to and from JSON. The
 * companion parse reads the shared fields and then its own two fields from an ObjectNode.
 * serialize writes the shared fields through the base class and then its own, using the same
 * property names that parse reads.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

public class SyncMediaSegmentActiveEngineEventData(

    objectType: EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT,

    type: EngineEventDataType,

    approximateElapsedTimeMs: Int,

    syncMediaTimelinePosition: SyncMediaTimelinePositionData,

    public val segmentIndex: Int,

    public val targets: List<SyncMediaSegmentTargetData>
    ) : SyncMediaEngineEventData(objectType, type, approximateElapsedTimeMs, syncMediaTimelinePosition){
    public companion object {
        public fun parse(input: ObjectNode): SyncMediaSegmentActiveEngineEventData? {
            // A missing objectType is not an error here: it falls back to this class's own
            // constant, which is also the constructor's default.
            val objectTypeValue = input["objectType"]?.let { EngineEventDataObjectType.parse(it) } ?: EngineEventDataObjectType.SYNC_MEDIA_SEGMENT_ACTIVE_ENGINE_EVENT
            val typeValue = input["type"]?.let { EngineEventDataType.parse(it) } ?: failIfPropertyIsMissing("type", "SyncMediaSegmentActiveEngineEventData")
            val approximateElapsedTimeMsValue = input["approximateElapsedTimeMs"]?.asInt() ?: failIfPropertyIsMissing("approximateElapsedTimeMs", "SyncMediaSegmentActiveEngineEventData")
            // A value that is present but not an object is passed to failIfWrongType and then
            // becomes null, so it also reaches the failIfPropertyIsMissing branch.
            val syncMediaTimelinePositionValue = input["syncMediaTimelinePosition"]?.let { if(it is ObjectNode) {
                   SyncMediaTimelinePositionData.parse(it)
                } else {
                    failIfWrongType("SyncMediaTimelinePositionData", it);
                    null
                }} ?: failIfPropertyIsMissing("syncMediaTimelinePosition", "SyncMediaSegmentActiveEngineEventData")
            val segmentIndexValue = input["segmentIndex"]?.asInt() ?: failIfPropertyIsMissing("segmentIndex", "SyncMediaSegmentActiveEngineEventData")
            val targetsValue = input["targets"]?.let {
                // Maps over every element of the node. A non-object element is passed to
                // failIfWrongType and becomes null, and the filterNotNull in the constructor call
                // drops it, so targets can be shorter than the input array.
                it.map{
                    if(it is ObjectNode) {
                       SyncMediaSegmentTargetData.parse(it)!!
                    } else {
                        failIfWrongType("SyncMediaSegmentTargetData", it);
                       null
                    }}
            } ?: failIfPropertyIsMissing("targets", "SyncMediaSegmentActiveEngineEventData")
            return SyncMediaSegmentActiveEngineEventData(
                objectType = objectTypeValue,
                type = typeValue,
                approximateElapsedTimeMs = approximateElapsedTimeMsValue,
                syncMediaTimelinePosition = syncMediaTimelinePositionValue,
                segmentIndex = segmentIndexValue,
                targets = targetsValue.filterNotNull()
            )
        }
    }

    override fun serialize(generator: JsonGenerator) {
        // The base fields come first. Because writeFieldName needs an open object, the caller must
        // already have started the enclosing object.
        super.serialize(generator)
        generator.writeFieldName("segmentIndex")
        generator.writeNumber(segmentIndex)
        generator.writeFieldName("targets")
        generator.writeStartArray()
        targets.forEach {
            // Each target is wrapped in its own object here, around whatever fields its serialize
            // writes.
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
}
