/*
 * Represents a sync media engine event tied to a playback range, adding the range and an optional
 * removal reason to the fields of SyncMediaEngineEventData. serialize calls the parent's serialize
 * first, then writes playbackRange and, when present, reason. parse rebuilds the same fields from
 * a Jackson ObjectNode and reports missing or wrongly typed properties through throwIOFailure.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.throwIOFailure

class SyncMediaRangeEngineEventData(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.SYNC_MEDIA_RANGE_ENGINE_EVENT,
  type: EngineEventDataType,
  approximateElapsedTimeMs: Int,
  syncMediaTimelinePosition: SyncMediaTimelinePositionData,
  val playbackRange: SyncMediaPlaybackRangeData,
  val reason: SyncMediaRangePlaybackRemoveReason? = null
): SyncMediaEngineEventData(objectType, type, approximateElapsedTimeMs, syncMediaTimelinePosition) {

  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)

    // The object braces are written here around playbackRange.serialize, so its output lands
    // inside a nested object.
    generator.writeFieldName("playbackRange")
    generator.writeStartObject()
    playbackRange.serialize(generator)
    generator.writeEndObject()

    // Copied into a local so the null check smart-casts; a null reason writes no field, which
    // parse reads back as null.
    val reason = this.reason
    if (reason != null) {
      generator.writeFieldName("reason")
      reason.serialize(generator)
    }
  }


  companion object {
    fun parse(node: ObjectNode): SyncMediaRangeEngineEventData? {

      // A missing objectType falls back to the constructor's default; if a present value parses to
      // null, the !! throws.
      val objectType: EngineEventDataObjectType =  if (node["objectType"] == null) {
        EngineEventDataObjectType.SYNC_MEDIA_RANGE_ENGINE_EVENT
      } else {
        EngineEventDataObjectType.parse(node["objectType"])!!
      }

      val type: EngineEventDataType = EngineEventDataType.parse(
        node["type"] ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaRangeEngineEventData: 'type'")
      )

      // A present value that is not numeric becomes Jackson's asInt default of 0 rather than a
      // failure.
      val approximateElapsedTimeMs: Int = node["approximateElapsedTimeMs"]?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaRangeEngineEventData: 'approximateElapsedTimeMs'")

      // A missing property and a non-object node both go to throwIOFailure.
      val syncMediaTimelinePosition: SyncMediaTimelinePositionData = SyncMediaTimelinePositionData.parse(
        node["syncMediaTimelinePosition"]?.let { when(it) {
          is ObjectNode -> it
          else -> { return throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $it") }
        } } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaRangeEngineEventData: 'syncMediaTimelinePosition'")
      )!!

      val playbackRange: SyncMediaPlaybackRangeData = SyncMediaPlaybackRangeData.parse(
        node["playbackRange"]?.let { when(it) {
          is ObjectNode -> it
          else -> { return throwIOFailure("JsonParser: Expected an object when parsing SyncMediaPlaybackRangeData. Actual: $it") }
        } } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaRangeEngineEventData: 'playbackRange'")
      )

      // An absent reason stays null; a present value that matches no enum value fails.
      val reason: SyncMediaRangePlaybackRemoveReason? = node["reason"]?.let { SyncMediaRangePlaybackRemoveReason.parse(it) }

      return SyncMediaRangeEngineEventData(
        objectType = objectType,
        type = type,
        approximateElapsedTimeMs = approximateElapsedTimeMs,
        syncMediaTimelinePosition = syncMediaTimelinePosition,
        playbackRange = playbackRange,
        reason = reason
      )
    }
  }

}
