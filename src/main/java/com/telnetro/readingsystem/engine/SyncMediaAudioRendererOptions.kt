/*
 * Carries the tuning values for the synced-media audio renderer and converts them to and from JSON
 * object fields. Absent keys fall back to the same defaults the constructor declares, and an unset
 * enableBlobUrls makes the round trip as an explicit JSON null.
 */
package com.telnetro.readingsystem.engine

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class SyncMediaAudioRendererOptions(
    /** Seek threshold, in milliseconds, used for aligned segments. */
    val alignedSegmentSeekThresholdMs: Int = 500,

    /** Number of audio elements kept in the pool. */
    val audioElementPoolSize: Int = 10,

    /** Override which method to use for loading audio data. */
    val enableBlobUrls: Boolean? = null,

    /** Enables or disables audio streaming. */
    val enableMediaStreaming: Boolean = false
) {
    /**
     * Writes only name and value pairs, so the caller must already have opened a JSON object and
     * must close it afterwards.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("alignedSegmentSeekThresholdMs")
        generator.writeNumber(alignedSegmentSeekThresholdMs)
        generator.writeFieldName("audioElementPoolSize")
        generator.writeNumber(audioElementPoolSize)
        if (enableBlobUrls != null) {
            generator.writeFieldName("enableBlobUrls")
            generator.writeBoolean(enableBlobUrls)
        } else {
            // An unset override is still written, as a null field, so the key is always present in
            // the output.
            generator.writeNullField("enableBlobUrls")
        }
        generator.writeFieldName("enableMediaStreaming")
        generator.writeBoolean(enableMediaStreaming)
    }

    companion object {
        fun parse(node: ObjectNode): SyncMediaAudioRendererOptions {
            // Jackson's asInt turns a present but non-numeric value into 0, so only a missing key
            // yields the 500 default.
            val alignedSegmentSeekThresholdMs = node.get("alignedSegmentSeekThresholdMs")?.let { it.asInt() } ?: 500
            val audioElementPoolSize = node.get("audioElementPoolSize")?.let { it.asInt() } ?: 10
            val enableBlobUrls = node.get("enableBlobUrls")?.let { if (it.isNull) null else it.asBoolean() }
            val enableMediaStreaming = node.get("enableMediaStreaming")?.let { it.asBoolean() } ?: false

            return SyncMediaAudioRendererOptions(
                alignedSegmentSeekThresholdMs=alignedSegmentSeekThresholdMs,
                audioElementPoolSize=audioElementPoolSize,
                enableBlobUrls=enableBlobUrls,
                enableMediaStreaming=enableMediaStreaming
            )
        }
    }
}
