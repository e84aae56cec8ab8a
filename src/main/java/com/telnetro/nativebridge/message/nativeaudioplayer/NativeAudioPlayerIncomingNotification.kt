/*
 * Defines the notifications sent to the native audio player as a sealed hierarchy. Each subclass
 * hands a fixed type string to NativeBridgeMessage and has a serialize that calls the base class
 * first, then appends its own fields to the JSON object being written. A companion parse rebuilds
 * each instance from an ObjectNode. Parsing checks required properties one at a time and reports
 * the first missing one through JsonParserErrors.throwIOFailure, returning null if that call
 * returns.
 */
package com.telnetro.nativebridge.message.nativeaudioplayer

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonParserErrors

/**
 * Sealed, so the nested classes below are the complete set that an exhaustive when over this type
 * must cover; this level's serialize adds nothing beyond the base call.
 */
sealed class NativeAudioPlayerIncomingNotification(type: String) : NativeBridgeMessage(type) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class Play : NativeAudioPlayerIncomingNotification("INativeAudioPlayerPlayNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * The node is ignored because Play carries no fields, so any object, even one with
             * unrelated properties, yields a new Play.
             */
            fun parse(node: ObjectNode): Play {
                return Play()
            }
        }
    }

    class Pause : NativeAudioPlayerIncomingNotification("INativeAudioPlayerPauseNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * Same as Play.parse: the node's contents are never read.
             */
            fun parse(node: ObjectNode): Pause {
                return Pause()
            }
        }
    }

    class Seek(val timelinePosition: SyncMediaTimelinePositionData, val seekStateId: Int) : NativeAudioPlayerIncomingNotification("INativeAudioPlayerSeekNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The position is written as a nested object: this method opens and closes the braces
            // and calls timelinePosition.serialize between them, giving output shaped like
            // "timelinePosition": {...}, "seekStateId": 3.
            generator.writeFieldName("timelinePosition")
            generator.writeStartObject()
            timelinePosition.serialize(generator)
            generator.writeEndObject()
            generator.writeFieldName("seekStateId")
            generator.writeNumber(seekStateId)
        }

        companion object {
            fun parse(node: ObjectNode): Seek? {
                // timelinePosition is checked before seekStateId, so an object missing both is
                // reported as missing 'timelinePosition'.
                val timelinePositionNode = node.get("timelinePosition")
                if (timelinePositionNode != null) {
                    // A value that is present but not an object, such as a number or an explicit
                    // JSON null (get returns a NullNode, not a Kotlin null), is reported with the
                    // actual node instead of being passed to SyncMediaTimelinePositionData.parse.
                    if (timelinePositionNode is ObjectNode) {
                        // The position is parsed before seekStateId is looked up, so a problem
                        // inside the position surfaces before a missing seekStateId is noticed.
                        val timelinePosition = SyncMediaTimelinePositionData.parse(timelinePositionNode)
                        val seekStateIdNode = node.get("seekStateId")
                        if (seekStateIdNode != null) {
                            // An explicit JSON null passes the presence check above and asInt
                            // turns it into 0, as it does a non-numeric string such as "x"; a
                            // numeric string such as "7" gives 7.
                            val seekStateId = seekStateIdNode.asInt()
                            // The !! throws a NullPointerException if the position parse returned
                            // null, so no Seek is ever built without a position.
                            return Seek(timelinePosition!!, seekStateId)
                        } else {
                            JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Seek: 'seekStateId'")
                            return null
                        }
                    } else {
                        JsonParserErrors.throwIOFailure(
                            JsonMessageFormatter.format(
                                "JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: ",
                                timelinePositionNode,
                            ),
                        )
                        return null
                    }
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Seek: 'timelinePosition'")
                    return null
                }
            }
        }
    }

    class SetVolume(val volume: Double) : NativeAudioPlayerIncomingNotification("INativeAudioPlayerSetVolumeNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("volume")
            generator.writeNumber(volume)
        }

        companion object {
            fun parse(node: ObjectNode): SetVolume? {
                val volumeNode = node.get("volume")
                if (volumeNode != null) {
                    // A numeric string such as "0.5" becomes 0.5. No range is enforced here, so
                    // values like -1 or 7 pass through unchanged.
                    val volume = volumeNode.asDouble()
                    return SetVolume(volume)
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing SetVolume: 'volume'")
                    return null
                }
            }
        }
    }

    class SetMuted(val muted: Boolean) : NativeAudioPlayerIncomingNotification("INativeAudioPlayerSetMutedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("muted")
            generator.writeBoolean(muted)
        }

        companion object {
            fun parse(node: ObjectNode): SetMuted? {
                val mutedNode = node.get("muted")
                if (mutedNode != null) {
                    // A JSON true or the text "true" gives true; a string such as "yes" or an
                    // explicit null falls back to false.
                    val muted = mutedNode.asBoolean()
                    return SetMuted(muted)
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing SetMuted: 'muted'")
                    return null
                }
            }
        }
    }

    class SetPlaybackRate(val playbackRate: Double) : NativeAudioPlayerIncomingNotification("INativeAudioPlayerSetPlaybackRateNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playbackRate")
            generator.writeNumber(playbackRate)
        }

        companion object {
            fun parse(node: ObjectNode): SetPlaybackRate? {
                val playbackRateNode = node.get("playbackRate")
                if (playbackRateNode != null) {
                    // As with volume, no bounds are checked, so 0 or a negative rate is returned
                    // as given.
                    val playbackRate = playbackRateNode.asDouble()
                    return SetPlaybackRate(playbackRate)
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRate: 'playbackRate'")
                    return null
                }
            }
        }
    }


}
