package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.throwIOFailure

/**
 * The reason why a sync media playback range was removed.
 */
enum class SyncMediaRangePlaybackRemoveReason(val value: String) {
  SEEK("SEEK"), // Triggered when a seek operation is performed on the sync media.
  RANGE_REPLACED("RANGE_REPLACED"), // Triggered when the range is replaced by a new one.
  READER_VIEW_SYNC("READER_VIEW_SYNC"), // Triggered when a reader view synchronization operation is performed.
  APP_GENERATED("APP_GENERATED"), // Triggered by the app.
  END_REACHED("END_REACHED"); // Triggered when the end of the sync media is reached.

  /**
   * Writes the same string that parse looks up.
   */
  fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }


  companion object {
    /**
     * Built on first use from each constant's value, so a new constant becomes parseable without
     * further changes.
     */
    private val valueMapper: Map<String, SyncMediaRangePlaybackRemoveReason> by lazy {
      HashMap<String, SyncMediaRangePlaybackRemoveReason>().apply {
        SyncMediaRangePlaybackRemoveReason.values().forEach { this[it.value] = it }
      }
    }


    /**
     * Matching on asText() is exact and case-sensitive. Unknown text is passed to throwIOFailure.
     */
    fun parse(node: JsonNode): SyncMediaRangePlaybackRemoveReason? =
      this.valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaRangePlaybackRemoveReason: '$node'")
  }

}
