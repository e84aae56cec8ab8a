/*
 * Gives each player error kind a fixed string for JSON: serialize writes that string, and parse
 * turns a node's text back into the constant through a lookup table.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class SyncMediaPlayerErrorType(val value: String) {
    AUDIO_PLAYER_DESTROYED("AUDIO_PLAYER_DESTROYED"),

    MEDIA_NOT_SUPPORTED("MEDIA_NOT_SUPPORTED"),

    PLAYBACK_NOT_ALLOWED("PLAYBACK_NOT_ALLOWED"),

    MEDIA_LOAD_ERROR("MEDIA_LOAD_ERROR"),

    UNKNOWN_ERROR("UNKNOWN_ERROR");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    public companion object {
        private val valueMapper: Map<String, SyncMediaPlayerErrorType> by lazy {
            val mapper: MutableMap<String, SyncMediaPlayerErrorType> = HashMap()
            for (value: SyncMediaPlayerErrorType in values()) {
                mapper[value.value] = value
            }
            mapper
        }

        fun parse(node: JsonNode): SyncMediaPlayerErrorType? {
            // Matching is exact and case-sensitive, so "media_load_error" finds nothing and the
            // result is left to throwIOFailure with a message quoting the node.
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for SyncMediaPlayerErrorType: '$node'")
        }
    }
}
