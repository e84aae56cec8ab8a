/*
 * Maps a playback range context, made of an id, its options and a timeline range, to and from
 * JSON. parse requires all three keys and passes the nested objects to their own parsers.
 * serialize wraps each nested part in its own start and end object and leaves the outer object to
 * the caller.
 */
package com.telnetro.readingsystem.base

import unnamed.IOFailure

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Data for a single playback range context.
 */
public data class SyncMediaPlaybackRangeData(
  /** Context id. */
  val id: Int,

  /** Context options */
  val options: SyncMediaPlaybackRangeOptions,

  /** Playback range. */
  val range: SyncMediaTimelineRangeData
) {
    public companion object {
        public fun parse(node: ObjectNode): SyncMediaPlaybackRangeData {
            // Only a missing key throws here, because Jackson's asInt yields 0 for a value it
            // cannot read as a number, so an id of null or "x" becomes 0.
            val id = node.get("id")?.let{ it.asInt() }
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaPlaybackRangeData: 'id'")
            // A value that is present but not an object, including JSON null, fails with the
            // expected-object message rather than the missing-property one.
            val options = node.get("options")?.let{ if (it is ObjectNode) SyncMediaPlaybackRangeOptions.parse(it) else throw IOFailure("JsonParser: Expected an object when parsing SyncMediaPlaybackRangeOptions. Actual: $it")}
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaPlaybackRangeData: 'options'")
            val range = node.get("range")?.let{ if (it is ObjectNode) SyncMediaTimelineRangeData.parse(it) else throw IOFailure("JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: $it")}
                 ?: throw IOFailure("JsonParser: Property missing when parsing SyncMediaPlaybackRangeData: 'range'")

            return SyncMediaPlaybackRangeData(
                id = id,
                options = options,
                range = range
            )
        }
    }

    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("id")
        generator.writeNumber(this.id)
        generator.writeFieldName("options")
        generator.writeStartObject()
        this.options.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("range")
        generator.writeStartObject()
        this.range.serialize(generator)
        generator.writeEndObject()
    }
}
