/*
 * Names the channels of the native bridge. Each is written to JSON as a string equal to its
 * constant name and read back by exact lookup in a map built lazily from all constants.
 */
package com.telnetro.nativebridge.message

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

enum class NativeBridgeChannelId(
    val value: String,
) {
    ANNOTATION_LAYER("ANNOTATION_LAYER"),
    CONSOLE("CONSOLE"),
    CONTENT_POSITION_TIMELINE("CONTENT_POSITION_TIMELINE"),
    NATIVE_AUDIO_PLAYER("NATIVE_AUDIO_PLAYER"),
    RANDOM_ACCESS_DATA_SOURCE("RANDOM_ACCESS_DATA_SOURCE"),
    READER_DOCUMENT_SEARCH("READER_DOCUMENT_SEARCH"),
    READER_PUBLICATION("READER_PUBLICATION"),
    READING_SYSTEM_ENGINE("READING_SYSTEM_ENGINE"),
    RESOURCE_PROVIDER("RESOURCE_PROVIDER"),
    SYNC_MEDIA_TIMELINE("SYNC_MEDIA_TIMELINE"),
    TTS("TTS"),
    VIEW("VIEW");

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Every value equals its constant name, so this map acts like valueOf but routes misses to
         * throwIOFailure.
         */
        private val valueMapper: Map<String, NativeBridgeChannelId> by lazy { HashMap<String, NativeBridgeChannelId>().apply {
            for (type in values()) {
                put(type.value, type)
            }
        } }

        fun parse(node: JsonNode): NativeBridgeChannelId {
            // The lookup is case-sensitive: "tts" does not match TTS.
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for NativeBridgeChannelId: '${node}'")
        }
    }
}
