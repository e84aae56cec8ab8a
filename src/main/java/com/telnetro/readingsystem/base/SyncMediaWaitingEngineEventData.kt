/*
 * Carries a sync media engine event that reports waiting. It adds two flags,
 * waitingForMediaObjectRenderers and waitingForReaderViewSynchronization, to the fields of
 * SyncMediaEngineEventData. The constructor forwards objectType, type, approximateElapsedTimeMs
 * and the timeline position to the base class, and objectType defaults to
 * SYNC_MEDIA_WAITING_ENGINE_EVENT. serialize writes the base part first and the two flags after
 * it. parse reads every field back from one ObjectNode and passes them all to the constructor.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

public class SyncMediaWaitingEngineEventData(
    objectType: EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_WAITING_ENGINE_EVENT,
    type: EngineEventDataType,
    approximateElapsedTimeMs: Int,
    syncMediaTimelinePosition: SyncMediaTimelinePositionData,
    public val waitingForMediaObjectRenderers: Boolean,
    public val waitingForReaderViewSynchronization: Boolean,
) : SyncMediaEngineEventData(
    objectType = objectType,
    type = type,
    approximateElapsedTimeMs = approximateElapsedTimeMs,
    syncMediaTimelinePosition = syncMediaTimelinePosition,
) {

    public override fun serialize(generator: JsonGenerator) {
        // Calling super first keeps the base fields ahead of the flags, and the caller still owns
        // the enclosing object markers.
        super.serialize(generator)

        generator.writeFieldName("waitingForMediaObjectRenderers")
        generator.writeBoolean(waitingForMediaObjectRenderers)

        generator.writeFieldName("waitingForReaderViewSynchronization")
        generator.writeBoolean(waitingForReaderViewSynchronization)
    }

    public companion object {
        public fun parse(node: ObjectNode): SyncMediaWaitingEngineEventData? {
            // objectType is the only optional field. An absent node falls back to the same default
            // the constructor uses, while a present node must parse, or the !! throws a
            // NullPointerException.
            val objectType = run {
                val childNode = node["objectType"]

                if (childNode == null) {
                    EngineEventDataObjectType.SYNC_MEDIA_WAITING_ENGINE_EVENT
                } else {
                    EngineEventDataObjectType.parse(childNode)!!
                }
            }

            val type = run {
                val childNode = node["type"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaWaitingEngineEventData: 'type'")
                    return null
                }

                // Unlike the timeline position, type is handed to EngineEventDataType.parse
                // without an ObjectNode check, so that parser decides which node kinds it accepts.
                EngineEventDataType.parse(childNode)!!
            }

            val approximateElapsedTimeMs = run {
                val childNode = node["approximateElapsedTimeMs"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaWaitingEngineEventData: 'approximateElapsedTimeMs'")
                    return null
                }

                childNode.asInt()
            }

            val syncMediaTimelinePosition = run {
                val childNode = node["syncMediaTimelinePosition"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaWaitingEngineEventData: 'syncMediaTimelinePosition'")
                    return null
                }

                // The position must arrive as a nested object under its own key, not as loose
                // fields beside the others.
                if (childNode is ObjectNode) {
                    SyncMediaTimelinePositionData.parse(childNode)!!
                } else {
                    throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $childNode")
                    return null
                }
            }

            val waitingForMediaObjectRenderers = run {
                val childNode = node["waitingForMediaObjectRenderers"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaWaitingEngineEventData: 'waitingForMediaObjectRenderers'")
                    return null
                }

                // asBoolean is lenient: the text "true" and any nonzero number give true, while
                // anything else, including "yes", gives false.
                childNode.asBoolean()
            }

            val waitingForReaderViewSynchronization = run {
                val childNode = node["waitingForReaderViewSynchronization"] ?: run {
                    throwIOFailure("JsonParser: Property missing when parsing SyncMediaWaitingEngineEventData: 'waitingForReaderViewSynchronization'")
                    return null
                }

                childNode.asBoolean()
            }

            return SyncMediaWaitingEngineEventData(
                objectType = objectType,
                type = type,
                approximateElapsedTimeMs = approximateElapsedTimeMs,
                syncMediaTimelinePosition = syncMediaTimelinePosition,
                waitingForMediaObjectRenderers = waitingForMediaObjectRenderers,
                waitingForReaderViewSynchronization = waitingForReaderViewSynchronization,
            )
        }
    }
}
