/*
 * Defines three notification messages: two carry an id with a progress number, and one carries a
 * publication id with a nested storage-change event. Each subclass's serialize runs the base
 * serialize first, then appends its own fields into an object the caller has opened. The companion
 * parse methods read the same fields by name from an ObjectNode and fail through throwIOFailure
 * when a required field is absent. StorageChanged hands its nested event to
 * PublicationStorageChangedEngineEventData in both directions.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.PublicationStorageChangedEngineEventData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

sealed class ReaderPublicationIncomingNotification(type: String) : NativeBridgeMessage(type) {

  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class ContentPositionTimelineCreateProgress(

    val timelineId: Int,

    val progress: Double

  ) : ReaderPublicationIncomingNotification("IReaderPublicationContentPositionTimelineCreateProgressNotification") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("timelineId")
      generator.writeNumber(this.timelineId)
      generator.writeFieldName("progress")
      // progress is written as a JSON double with no range check, so whatever scale the sender
      // uses passes through unchanged.
      generator.writeNumber(this.progress)
    }

    companion object {
      fun parse(node: ObjectNode): ContentPositionTimelineCreateProgress? {
        val timelineId: Int = node.get("timelineId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing ContentPositionTimelineCreateProgress: 'timelineId'")
        // asDouble reads a present but non-numeric progress as 0.0 instead of rejecting it.
        val progress: Double = node.get("progress")?.asDouble() ?: throwIOFailure("JsonParser: Property missing when parsing ContentPositionTimelineCreateProgress: 'progress'")
        return ContentPositionTimelineCreateProgress(timelineId, progress)
      }
    }
  }

  class StorageChanged(

    val publicationId: Int,

    val event: PublicationStorageChangedEngineEventData

  ) : ReaderPublicationIncomingNotification("IReaderPublicationStorageChangedNotification") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("publicationId")
      generator.writeNumber(this.publicationId)
      generator.writeFieldName("event")
      // The braces around the event are written here rather than by event.serialize, so these two
      // calls must stay paired around it.
      generator.writeStartObject()
      this.event.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      fun parse(node: ObjectNode): StorageChanged? {
        val publicationId: Int = node.get("publicationId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing StorageChanged: 'publicationId'")
        // There are three outcomes. An absent field fails as missing, and a non-object value fails
        // with the 'Expected an object' message. If the nested parse returns null, the elvis also
        // reports the field as missing.
        val event: PublicationStorageChangedEngineEventData = node.get("event")?.let { jsonNode ->
          if (jsonNode is ObjectNode) PublicationStorageChangedEngineEventData.parse(jsonNode)
          else throwIOFailure("JsonParser: Expected an object when parsing PublicationStorageChangedEngineEventData. Actual: $jsonNode")
        } ?: throwIOFailure("JsonParser: Property missing when parsing StorageChanged: 'event'")
        return StorageChanged(publicationId, event)
      }
    }
  }

  class SyncMediaTimelineCreateProgress(

    val syncMediaTimelineId: Int,

    val progress: Double

  ) : ReaderPublicationIncomingNotification("IReaderPublicationSyncMediaTimelineCreateProgressNotification") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("syncMediaTimelineId")
      generator.writeNumber(this.syncMediaTimelineId)
      generator.writeFieldName("progress")
      generator.writeNumber(this.progress)
    }

    companion object {
      fun parse(node: ObjectNode): SyncMediaTimelineCreateProgress? {
        // Same shape as ContentPositionTimelineCreateProgress, but keyed by syncMediaTimelineId.
        // Fields are read in this order, so the first absent one is the one reported.
        val syncMediaTimelineId: Int = node.get("syncMediaTimelineId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineCreateProgress: 'syncMediaTimelineId'")
        val progress: Double = node.get("progress")?.asDouble() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaTimelineCreateProgress: 'progress'")
        return SyncMediaTimelineCreateProgress(syncMediaTimelineId, progress)
      }
    }
  }
}
