package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Configurable options to customize the mapping rules between the content position timeline and the word position timeline.
 */
data class EpubWordsContentPositionTimelineMappingOptions(
    /**
     * An audio element in the content takes up 10 words (by default)
     * in the word position timeline.
     */
    val audioElementWeight: Int = 10,
    /**
     * An iframe element in the content takes up 10 words (by
     * default) in the word position timeline.
     */
    val iframeElementWeight: Int = 10,
    /**
     * An img element in the content takes up 10 words (by default) in
     * the word position timeline.
     */
    val imageElementWeight: Int = 10,
    /**
     * A video element in the content takes up 10 words (by default)
     * in the word position timeline.
     */
    val videoElementWeight: Int = 10,
) {
    /**
     * Writes only the four fields, so the caller must open and close the enclosing JSON object
     * around this call.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("audioElementWeight")
        generator.writeNumber(audioElementWeight)

        generator.writeFieldName("iframeElementWeight")
        generator.writeNumber(iframeElementWeight)

        generator.writeFieldName("imageElementWeight")
        generator.writeNumber(imageElementWeight)

        generator.writeFieldName("videoElementWeight")
        generator.writeNumber(videoElementWeight)
    }

    companion object {
        fun parse(node: ObjectNode): EpubWordsContentPositionTimelineMappingOptions {
            // A missing key falls back to 10, matching the constructor defaults. An explicit JSON
            // null or a non-numeric value reads as 0 through asInt().
            val audioElementWeight = node["audioElementWeight"]?.asInt() ?: 10
            val iframeElementWeight = node["iframeElementWeight"]?.asInt() ?: 10
            val imageElementWeight = node["imageElementWeight"]?.asInt() ?: 10
            val videoElementWeight = node["videoElementWeight"]?.asInt() ?: 10
            // No range check is made, so zero or negative weights are passed on as given.
            return EpubWordsContentPositionTimelineMappingOptions(
                audioElementWeight = audioElementWeight,
                iframeElementWeight = iframeElementWeight,
                imageElementWeight = imageElementWeight,
                videoElementWeight = videoElementWeight,
            )
        }
    }
}
