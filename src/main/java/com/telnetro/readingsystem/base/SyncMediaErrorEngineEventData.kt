/*
 * Carries a synchronized-media player error event: the shared event fields of
 * SyncMediaEngineEventData plus an error string, an optional message, an error type, a paused flag
 * and a segment index. parse builds the event from a Jackson ObjectNode. serialize writes the same
 * keys back, with the superclass fields before this class's own.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

class SyncMediaErrorEngineEventData constructor(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_ERROR_ENGINE_EVENT,
  type: EngineEventDataType,
  approximateElapsedTimeMs: Int,
  syncMediaTimelinePosition: SyncMediaTimelinePositionData,
  val error: String,
  val errorMessage: String?,
  val errorType: SyncMediaPlayerErrorType,
  val paused: Boolean,
  val segmentIndex: Int,
) : SyncMediaEngineEventData(
  objectType,
  type,
  approximateElapsedTimeMs,
  syncMediaTimelinePosition,
) {
  companion object {
    /**
     * objectType alone may be missing, and it then defaults to SYNC_MEDIA_ERROR_ENGINE_EVENT.
     * Every other key must be present, and syncMediaTimelinePosition must be an object, or parsing
     * goes to throwIOFailure.
     */
    fun parse(node: ObjectNode): SyncMediaErrorEngineEventData? {
      val objectType = node.get("objectType")?.let { EngineEventDataObjectType.parse(it) } ?: EngineEventDataObjectType.SYNC_MEDIA_ERROR_ENGINE_EVENT
      val type = node.get("type")?.let { EngineEventDataType.parse(it) } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'type'")
      val approximateElapsedTimeMs = node.get("approximateElapsedTimeMs")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'approximateElapsedTimeMs'")
      val nodeSyncMediaTimelinePosition = node.get("syncMediaTimelinePosition")?.let {
        if (it is ObjectNode) {
          SyncMediaTimelinePositionData.parse(it)
        } else {
          throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $it")
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'syncMediaTimelinePosition'")
      val error = node.get("error")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'error'")
      // The errorMessage key is required, yet its value may be JSON null, which becomes Kotlin
      // null.
      val errorMessage = (node.get("errorMessage") ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'errorMessage'")).let { if (it.isNull) null else it.asText() }
      val errorType = node.get("errorType")?.let { SyncMediaPlayerErrorType.parse(it) } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'errorType'")
      val paused = node.get("paused")?.asBoolean() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'paused'")
      val segmentIndex = node.get("segmentIndex")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaErrorEngineEventData: 'segmentIndex'")
      return SyncMediaErrorEngineEventData(objectType, type, approximateElapsedTimeMs, nodeSyncMediaTimelinePosition, error, errorMessage, errorType, paused, segmentIndex)
    }
  }

  @Throws(IOException::class)
  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
    generator.writeFieldName("error")
    generator.writeString(error)
    // A null message is still written as an explicit null field instead of being left out, because
    // parse rejects a document that lacks the errorMessage key.
    if (errorMessage != null) {
      generator.writeFieldName("errorMessage")
      generator.writeString(errorMessage)
    } else {
      generator.writeNullField("errorMessage")
    }
    generator.writeFieldName("errorType")
    // The field name is written here, so errorType.serialize supplies only the value that follows
    // it.
    errorType.serialize(generator)
    generator.writeFieldName("paused")
    generator.writeBoolean(paused)
    generator.writeFieldName("segmentIndex")
    generator.writeNumber(segmentIndex)
  }
}
