/*
 * Lists the sources that can trigger a sync media sync event, each carrying a JSON string
 * identical to its name. serialize writes that string as a bare value, and parse maps text back
 * through a lookup table built lazily on first use.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.JsonParseFailure

/**
 * Describes the source of information that triggered the related [SyncMediaSyncEvent].
 */
enum class SyncMediaSyncEventTrigger(val value: String) {
    READER_VIEW_SCROLL("READER_VIEW_SCROLL"),
    READER_VIEW_NAVIGATION("READER_VIEW_NAVIGATION"),
    SYNC_MEDIA_SEEK("SYNC_MEDIA_SEEK"),
    SYNC_MEDIA_PLAYBACK("SYNC_MEDIA_PLAYBACK");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        private val valueMapper: Map<String, SyncMediaSyncEventTrigger> by lazy {
            val map = HashMap<String, SyncMediaSyncEventTrigger>()

            SyncMediaSyncEventTrigger.values().map { enumValue ->
                map[enumValue.value] = enumValue
            }

            map
        }

        fun parse(nodeField: JsonNode): SyncMediaSyncEventTrigger? {
            valueMapper[nodeField.asText()]?.let {
                return it
            }

            // Text that matches no value, including a non-text node whose asText matches nothing,
            // is reported; parse returns null if the report comes back.
            JsonParseFailure.throwIOFailure("JsonParser: Unexpected enum value for SyncMediaSyncEventTrigger: '${nodeField}'")
            return null
        }
    }
}
