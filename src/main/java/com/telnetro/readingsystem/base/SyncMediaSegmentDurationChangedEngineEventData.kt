/*
 * Carries a sync-media engine event reporting that a segment's duration changed, and converts it
 * to and from JSON. It adds the segment index and the old and new durations in milliseconds to the
 * shared fields of SyncMediaEngineEventData. parse reads every field from an ObjectNode: a missing
 * objectType defaults to this class's constant, and every other property is required. serialize
 * writes the base fields through the superclass and then the three integers.
 */
package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.base.SyncMediaEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

public class SyncMediaSegmentDurationChangedEngineEventData(

    objectType: EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT,

    type: EngineEventDataType,

    approximateElapsedTimeMs: Int,

    syncMediaTimelinePosition: SyncMediaTimelinePositionData,

    public val newDurationMs: Int,

    public val oldDurationMs: Int,

    public val segmentIndex: Int
    ) : SyncMediaEngineEventData(objectType, type, approximateElapsedTimeMs, syncMediaTimelinePosition){
    public companion object {
        public fun parse(input: ObjectNode): SyncMediaSegmentDurationChangedEngineEventData? {
            val objectTypeValue = input["objectType"]?.let { EngineEventDataObjectType.parse(it) } ?: EngineEventDataObjectType.SYNC_MEDIA_SEGMENT_DURATION_CHANGED_EVENT
            val typeValue = input["type"]?.let { EngineEventDataType.parse(it) } ?: failIfPropertyIsMissing("type", "SyncMediaSegmentDurationChangedEngineEventData")
            val approximateElapsedTimeMsValue = input["approximateElapsedTimeMs"]?.asInt() ?: failIfPropertyIsMissing("approximateElapsedTimeMs", "SyncMediaSegmentDurationChangedEngineEventData")
            // A position that is present but not an object is passed to failIfWrongType, then
            // becomes null and also reaches failIfPropertyIsMissing.
            val syncMediaTimelinePositionValue = input["syncMediaTimelinePosition"]?.let { if(it is ObjectNode) {
                   SyncMediaTimelinePositionData.parse(it)
                } else {
                    failIfWrongType("SyncMediaTimelinePositionData", it);
                    null
                }} ?: failIfPropertyIsMissing("syncMediaTimelinePosition", "SyncMediaSegmentDurationChangedEngineEventData")
            // The two durations are read independently and nothing here compares them. Equal
            // values, or a new duration below the old one such as 4000 after 5200, parse the same
            // way.
            val newDurationMsValue = input["newDurationMs"]?.asInt() ?: failIfPropertyIsMissing("newDurationMs", "SyncMediaSegmentDurationChangedEngineEventData")
            val oldDurationMsValue = input["oldDurationMs"]?.asInt() ?: failIfPropertyIsMissing("oldDurationMs", "SyncMediaSegmentDurationChangedEngineEventData")
            // asInt turns a present but non-numeric value into 0, so only an absent segmentIndex
            // is treated as missing.
            val segmentIndexValue = input["segmentIndex"]?.asInt() ?: failIfPropertyIsMissing("segmentIndex", "SyncMediaSegmentDurationChangedEngineEventData")
            return SyncMediaSegmentDurationChangedEngineEventData(
                objectType = objectTypeValue,
                type = typeValue,
                approximateElapsedTimeMs = approximateElapsedTimeMsValue,
                syncMediaTimelinePosition = syncMediaTimelinePositionValue,
                newDurationMs = newDurationMsValue,
                oldDurationMs = oldDurationMsValue,
                segmentIndex = segmentIndexValue
            )
        }
    }

    override fun serialize(generator: JsonGenerator) {
        // Base fields are written first, into an object the caller must already have opened, and
        // these field names match the keys parse reads.
        super.serialize(generator)
        generator.writeFieldName("newDurationMs")
        generator.writeNumber(newDurationMs)
        generator.writeFieldName("oldDurationMs")
        generator.writeNumber(oldDurationMs)
        generator.writeFieldName("segmentIndex")
        generator.writeNumber(segmentIndex)
    }
}
