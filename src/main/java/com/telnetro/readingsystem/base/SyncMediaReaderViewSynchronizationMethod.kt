package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.throwIOFailure

/**
 * The way a reader view synchronization operation was performed.
 */
enum class SyncMediaReaderViewSynchronizationMethod(val value: String) {
  READER_VIEW_GOTO("READER_VIEW_GOTO"), // Navigated using a goto operation.
  READER_VIEW_NEXT("READER_VIEW_NEXT"), // Went to the next page.
  READER_VIEW_PREVIOUS("READER_VIEW_PREVIOUS"), // Went to the previous page.
  SYNC_MEDIA_SEEK("SYNC_MEDIA_SEEK"); // The sync media position was changed due to a seek operation.

  fun serialize(generator: JsonGenerator) {
    generator.writeString(this.value)
  }


  companion object {
    /**
     * Filled on the first parse call. If two constants shared a value, the later one would replace
     * the earlier one.
     */
    private val valueMapper: Map<String, SyncMediaReaderViewSynchronizationMethod> by lazy {
      HashMap<String, SyncMediaReaderViewSynchronizationMethod>().apply {
        SyncMediaReaderViewSynchronizationMethod.values().forEach { this[it.value] = it }
      }
    }


    /**
     * asText() of an object or array node is empty, so such input fails like any unmatched text.
     */
    fun parse(node: JsonNode): SyncMediaReaderViewSynchronizationMethod? =
      this.valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaReaderViewSynchronizationMethod: '$node'")
  }

}
