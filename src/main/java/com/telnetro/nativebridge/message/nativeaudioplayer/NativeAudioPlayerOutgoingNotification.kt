/*
 * Defines the notifications the native audio player reports back, again as a sealed hierarchy.
 * Each subclass fixes its type string, serializes its fields after the base class output, and
 * rebuilds itself in a companion parse. Ready, Waiting and PositionChanged carry a seekStateId;
 * Error and DurationChanged carry a segmentIndex; RuntimePaused has no payload. Each parse reads
 * properties in constructor order and stops at the first missing one, calling
 * JsonParserErrors.throwIOFailure and returning null if that call returns.
 */
package com.telnetro.nativebridge.message.nativeaudioplayer

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaPlayerErrorType
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.JsonParserErrors

sealed class NativeAudioPlayerOutgoingNotification(type: String) : NativeBridgeMessage(type) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class RuntimePaused : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerRuntimePausedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * The node is never read, because RuntimePaused has no fields to restore.
             */
            fun parse(node: ObjectNode): RuntimePaused {
                return RuntimePaused()
            }
        }
    }

    class Ready(val seekStateId: Int) : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerReadyNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("seekStateId")
            generator.writeNumber(seekStateId)
        }

        companion object {
            /**
             * A seekStateId that is present but non-numeric, or an explicit JSON null, becomes 0
             * through asInt instead of raising an error. Such input therefore cannot be told apart
             * from a real 0 once parsed.
             */
            fun parse(node: ObjectNode): Ready? {
                val seekStateIdNode = node.get("seekStateId")
                if (seekStateIdNode != null) {
                    val seekStateId = seekStateIdNode.asInt()
                    return Ready(seekStateId)
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Ready: 'seekStateId'")
                    return null
                }
            }
        }
    }

    class Waiting(val seekStateId: Int) : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerWaitingNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("seekStateId")
            generator.writeNumber(seekStateId)
        }

        companion object {
            /**
             * Same shape and rules as Ready.parse; only the type string and the error text differ.
             */
            fun parse(node: ObjectNode): Waiting? {
                val seekStateIdNode = node.get("seekStateId")
                if (seekStateIdNode != null) {
                    val seekStateId = seekStateIdNode.asInt()
                    return Waiting(seekStateId)
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Waiting: 'seekStateId'")
                    return null
                }
            }
        }
    }

    class Error(val segmentIndex: Int, val errorType: SyncMediaPlayerErrorType, val error: String, val paused: Boolean) : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerErrorNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("segmentIndex")
            generator.writeNumber(segmentIndex)
            generator.writeFieldName("errorType")
            // No braces are written around errorType, so SyncMediaPlayerErrorType.serialize must
            // emit exactly one JSON value right after the field name for the output to remain well
            // formed.
            errorType.serialize(generator)
            generator.writeFieldName("error")
            generator.writeString(error)
            generator.writeFieldName("paused")
            generator.writeBoolean(paused)
        }

        companion object {
            fun parse(node: ObjectNode): Error? {
                // Properties are checked in the order segmentIndex, errorType, error, paused. An
                // object missing both error and paused is reported as missing 'error', and paused
                // is never looked at.
                val segmentIndexNode = node.get("segmentIndex")
                if (segmentIndexNode != null) {
                    val segmentIndex = segmentIndexNode.asInt()
                    val errorTypeNode = node.get("errorType")
                    if (errorTypeNode != null) {
                        // Unlike timelinePosition elsewhere, the errorType node is passed on with
                        // no object check, so SyncMediaPlayerErrorType.parse alone decides which
                        // shapes are accepted. A null result becomes a NullPointerException at the
                        // !! below.
                        val errorType = SyncMediaPlayerErrorType.parse(errorTypeNode)
                        val errorNode = node.get("error")
                        if (errorNode != null) {
                            // asText on a number such as 42 yields "42" and on an explicit JSON
                            // null yields "null", so error is never a Kotlin null.
                            val error = errorNode.asText()
                            val pausedNode = node.get("paused")
                            if (pausedNode != null) {
                                // Any value other than a JSON true or the text "true" gives false,
                                // so a malformed paused field reads as not paused.
                                val paused = pausedNode.asBoolean()
                                return Error(segmentIndex, errorType!!, error, paused)
                            } else {
                                JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Error: 'paused'")
                                return null
                            }
                        } else {
                            JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Error: 'error'")
                            return null
                        }
                    } else {
                        JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Error: 'errorType'")
                        return null
                    }
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing Error: 'segmentIndex'")
                    return null
                }
            }
        }
    }

    class PositionChanged(val seekStateId: Int, val timelinePosition: SyncMediaTimelinePositionData) : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerPositionChangedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("seekStateId")
            // Unlike Seek, the seekStateId value and the following "timelinePosition" field name
            // are both handed to JsonNumberFieldWriter.writeNumberField rather than written with
            // direct generator calls.
            JsonNumberFieldWriter.writeNumberField(generator, seekStateId, "timelinePosition")
            timelinePosition.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): PositionChanged? {
                val seekStateIdNode = node.get("seekStateId")
                // Both the presence check and the parse order are the reverse of Seek. Here
                // seekStateId is read first, so an object missing both fields is reported as
                // missing 'seekStateId'.
                if (seekStateIdNode != null) {
                    val seekStateId = seekStateIdNode.asInt()
                    val timelinePositionNode = node.get("timelinePosition")
                    if (timelinePositionNode != null) {
                        // A present value that is not an object, such as a number, a string or an
                        // explicit JSON null, is reported with the actual node rather than handed
                        // to SyncMediaTimelinePositionData.parse.
                        if (timelinePositionNode is ObjectNode) {
                            val timelinePosition = SyncMediaTimelinePositionData.parse(timelinePositionNode)
                            // The !! turns a null position parse result into a
                            // NullPointerException instead of a PositionChanged with no position.
                            return PositionChanged(seekStateId, timelinePosition!!)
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
                        JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing PositionChanged: 'timelinePosition'")
                        return null
                    }
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing PositionChanged: 'seekStateId'")
                    return null
                }
            }
        }
    }

    /**
     * newDurationMs is an Int count of milliseconds, so the largest duration it can hold is
     * Int.MAX_VALUE ms, about 24.8 days (2147483647 / 86400000).
     */
    class DurationChanged(val segmentIndex: Int, val newDurationMs: Int) : NativeAudioPlayerOutgoingNotification("INativeAudioPlayerDurationChangedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("segmentIndex")
            generator.writeNumber(segmentIndex)
            generator.writeFieldName("newDurationMs")
            generator.writeNumber(newDurationMs)
        }

        companion object {
            fun parse(node: ObjectNode): DurationChanged? {
                // segmentIndex is checked before newDurationMs, so an object missing both is
                // reported as missing 'segmentIndex'.
                val segmentIndexNode = node.get("segmentIndex")
                if (segmentIndexNode != null) {
                    val segmentIndex = segmentIndexNode.asInt()
                    val newDurationMsNode = node.get("newDurationMs")
                    if (newDurationMsNode != null) {
                        // A fractional value such as 1500.7 is truncated to 1500 by asInt, and a
                        // non-numeric value becomes 0 rather than raising an error.
                        val newDurationMs = newDurationMsNode.asInt()
                        return DurationChanged(segmentIndex, newDurationMs)
                    } else {
                        JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing DurationChanged: 'newDurationMs'")
                        return null
                    }
                } else {
                    JsonParserErrors.throwIOFailure("JsonParser: Property missing when parsing DurationChanged: 'segmentIndex'")
                    return null
                }
            }
        }
    }


}
