package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * A set of options that controls the behavior of the [SyncMediaPlayer]'s playback range.
 *
 * @property alwaysInitiallySeekToRangeStart Controls whether or not the playback of the range should
 * always start from its start, or only if the current playback timeline position falls outside of
 * the new range. The default value is `true`.
 * @property pauseOnRangeRemoved Controls whether or not playback should pause when the range is removed.
 * The default value is `false`.
 * @property removeRangeOnEndReached Controls whether or not the range should automatically be removed from the
 * [SyncMediaPlayer] once playback reaches the end of the range. The default value is `true`.
 * @property seekBehaviour Controls how seeking is handled while the range is set.
 */
public data class SyncMediaPlaybackRangeOptions(
    val alwaysInitiallySeekToRangeStart: Boolean = true,
    val pauseOnRangeRemoved: Boolean = false,
    val removeRangeOnEndReached: Boolean = true,
    val seekBehaviour: SyncMediaRangeSeekBehavior = SyncMediaRangeSeekBehavior.ALWAYS_REMOVE_RANGE,
) {
    /**
     * Writes only field names and values, with no start or end of object, so the caller must open
     * and close the enclosing JSON object around this call.
     */
    fun serialize(generator: JsonGenerator) {
        // alwaysInitiallySeekToRangeStart
        generator.writeFieldName("alwaysInitiallySeekToRangeStart")
        generator.writeBoolean(this.alwaysInitiallySeekToRangeStart)

        // pauseOnRangeRemoved
        generator.writeFieldName("pauseOnRangeRemoved")
        generator.writeBoolean(this.pauseOnRangeRemoved)

        // removeRangeOnEndReached
        generator.writeFieldName("removeRangeOnEndReached")
        generator.writeBoolean(this.removeRangeOnEndReached)

        // seekBehaviour
        generator.writeFieldName("seekBehaviour")
        // The enum writes its own value here, so this field name must be followed by exactly that
        // one value.
        this.seekBehaviour.serialize(generator)
    }

    companion object {
        /**
         * A missing key falls back to the same default as the constructor, so a default changed in
         * one place must also change in the other.
         */
        fun parse(node: ObjectNode): SyncMediaPlaybackRangeOptions {
            // alwaysInitiallySeekToRangeStart
            val alwaysInitiallySeekToRangeStart = if (node.get("alwaysInitiallySeekToRangeStart") == null) {
                true
            }
            else {
                // Only a missing key gets the default. An explicit JSON null or a non-boolean
                // value goes through asBoolean(), which gives false, not true.
                node.get("alwaysInitiallySeekToRangeStart").asBoolean()
            }

            // pauseOnRangeRemoved
            val pauseOnRangeRemoved = if (node.get("pauseOnRangeRemoved") == null) {
                false
            }
            else {
                node.get("pauseOnRangeRemoved").asBoolean()
            }

            // removeRangeOnEndReached
            val removeRangeOnEndReached = if (node.get("removeRangeOnEndReached") == null) {
                true
            }
            else {
                node.get("removeRangeOnEndReached").asBoolean()
            }

            // seekBehaviour
            val seekBehaviour = if (node.get("seekBehaviour") == null) {
                SyncMediaRangeSeekBehavior.ALWAYS_REMOVE_RANGE
            }
            else {
                SyncMediaRangeSeekBehavior.parse(node.get("seekBehaviour"))
            }

            return SyncMediaPlaybackRangeOptions(
                alwaysInitiallySeekToRangeStart = alwaysInitiallySeekToRangeStart,
                pauseOnRangeRemoved = pauseOnRangeRemoved,
                removeRangeOnEndReached = removeRangeOnEndReached,
                seekBehaviour = seekBehaviour!!,
            )
        }
    }
}
