/*
 * Carries a sync media event, made of an approximate elapsed time and a timeline position, and
 * converts it to and from Jackson JSON. It extends EngineEventData directly, not the reader view
 * event class used by the selection and swipe events, and the class is open. serialize writes the
 * base fields through the superclass, then the elapsed time and the position as a nested object.
 * parse reads the same keys from an ObjectNode, and objectType is the only key it lets go missing.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Because the class is open and objectType is a parameter, a subclass can pass its own objectType;
 * otherwise the sync media constant is used.
 */
open class SyncMediaEngineEventData(objectType: com.telnetro.readingsystem.base.EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_ENGINE_EVENT, type: com.telnetro.readingsystem.base.EngineEventDataType, val approximateElapsedTimeMs: Int, val syncMediaTimelinePosition: com.telnetro.readingsystem.base.SyncMediaTimelinePositionData) : EngineEventData(objectType, type) {

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
        generator.writeFieldName("approximateElapsedTimeMs")
        generator.writeNumber(this.approximateElapsedTimeMs)
        generator.writeFieldName("syncMediaTimelinePosition")
        // The position is wrapped in braces here so that it appears as a nested object, which
        // parse then requires.
        generator.writeStartObject()
        this.syncMediaTimelinePosition.serialize(generator)
        generator.writeEndObject()
    }

    companion object {

        fun parse(node: ObjectNode): SyncMediaEngineEventData? {
            val objectTypeNode = node.get("objectType")
            val objectType = if (objectTypeNode == null) {
                EngineEventDataObjectType.SYNC_MEDIA_ENGINE_EVENT
            }
            else {
                EngineEventDataObjectType.parse(objectTypeNode)
            }
            val typeNode = node.get("type")
            if (typeNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventData: 'type'")
                return null
            }
            val type = EngineEventDataType.parse(typeNode)
            val approximateElapsedTimeMsNode = node.get("approximateElapsedTimeMs")
            if (approximateElapsedTimeMsNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventData: 'approximateElapsedTimeMs'")
                return null
            }
            // asInt truncates a fractional time, so 1234.9 becomes 1234.
            val approximateElapsedTimeMs = approximateElapsedTimeMsNode.asInt()
            val syncMediaTimelinePositionNode = node.get("syncMediaTimelinePosition")
            if (syncMediaTimelinePositionNode == null) {
                throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventData: 'syncMediaTimelinePosition'")
                return null
            }
            // JSON null arrives as a NullNode, which is not an ObjectNode, so a null or scalar
            // position is rejected; unlike the nullable fields in the other events, there is no
            // null case here.
            if (syncMediaTimelinePositionNode !is ObjectNode) {
                throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $syncMediaTimelinePositionNode")
                return null
            }
            val syncMediaTimelinePosition = SyncMediaTimelinePositionData.parse(syncMediaTimelinePositionNode)
            // syncMediaTimelinePosition!! throws NullPointerException if
            // SyncMediaTimelinePositionData.parse returned null, as objectType!! does for its own
            // parse.
            return SyncMediaEngineEventData(objectType=objectType!!, type=type, approximateElapsedTimeMs=approximateElapsedTimeMs, syncMediaTimelinePosition=syncMediaTimelinePosition!!)
        }
    }
}
