/*
 * Defines the notifications sent over the native bridge to control synchronized media players:
 * play, pause, seek, volume, mute, playback rate and range, and reader view synchronization. Each
 * command is a nested subclass that writes itself as fields into a Jackson stream and can read
 * itself back from a JSON tree. Writing always starts with the base class fields and then adds
 * playerId and the command's own fields. Nested objects are wrapped in explicit start and end
 * object calls, and optional ones are written as JSON null. Each companion parse reads keys in a
 * fixed order, reports the first missing or ill-typed one through ErrorReporter, coerces scalars
 * with Jackson's as* methods and hands nested values to their own parsers.
 */
package com.telnetro.nativebridge.message.syncmedia

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaManagedReaderViewSynchronizationOptions
import com.telnetro.readingsystem.base.SyncMediaPlaybackRangeOptions
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationMethod
import com.telnetro.readingsystem.base.SyncMediaReaderViewSynchronizationWaitBehavior
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter
import unnamed.JsonNumberFieldWriter

/**
 * Outgoing native bridge notifications for synchronized media players.
 */
public sealed class SyncMediaOutgoingNotification: NativeBridgeMessage {
    /**
     * Each subclass passes its own type string here, and all of them in this file are distinct.
     * That string is the only thing that separates commands whose fields match, such as Pause and
     * Play.
     */
    protected constructor(type: String) : super(type)

    /**
     * Asks for a reader view synchronization attempt for the player with the given `playerId`.
     */
    public class AttemptReaderViewSynchronization public constructor(
        /**
         * The ID of the player.
         */
        public val playerId: Int,

        /**
         * The synchronization method to use.
         */
        public val method: SyncMediaReaderViewSynchronizationMethod,

        /**
         * Timeline position to synchronize to, if any.
         */
        public val timelinePosition: SyncMediaTimelinePositionData?,

        /**
         * Locator of the position to synchronize to, if any.
         */
        public val locator: SimpleLocatorData?,
    ) : SyncMediaOutgoingNotification("ISyncMediaAttemptReaderViewSynchronizationNotification") {
        // Writes fields only, not the enclosing braces, so the caller must already have opened the
        // object. The order is base fields, playerId, method, and then the two optional objects.
        // Both optional keys are always written, as JSON null when absent, because parse below
        // rejects a message that leaves either key out.
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("method")
            // The method value follows its field name with no start or end object calls, so its
            // own serialize must write a single JSON value.
            this.method.serialize(generator)
            // The null check lets Kotlin smart-cast the val for the call inside. Nested types
            // write only their fields, which is why they are wrapped in an explicit start and end
            // object pair.
            if (this.timelinePosition != null) {
                generator.writeFieldName("timelinePosition")
                generator.writeStartObject()
                this.timelinePosition.serialize(generator)
                generator.writeEndObject()
            } else {
                // writeNullField writes the key with a null value, e.g. "timelinePosition": null,
                // so the key is still present for parse.
                generator.writeNullField("timelinePosition")
            }
            if (this.locator != null) {
                generator.writeFieldName("locator")
                generator.writeStartObject()
                this.locator.serialize(generator)
                generator.writeEndObject()
            } else {
                generator.writeNullField("locator")
            }
        }

        public companion object {
            /**
             * Reads playerId, method, timelinePosition and locator in that order and stops at the
             * first problem. A missing key is reported through ErrorReporter.throwIOFailure, and
             * if that call returns, the method returns null. A key holding JSON null does not
             * count as missing, because node.get returns a NullNode for it rather than null.
             */
            public fun parse(node: ObjectNode): AttemptReaderViewSynchronization? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing AttemptReaderViewSynchronization: 'playerId'")
                    return null
                }

                // asInt coerces rather than validates. 7 or "7" gives 7, while text such as "abc"
                // gives 0, so a malformed ID becomes player 0 instead of failing.
                val playerId = playerIdNode.asInt()
                
                val methodNode = node.get("method")
                if (methodNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing AttemptReaderViewSynchronization: 'method'")
                    return null
                }

                // The method parser may return null. Its result is not checked here and reaches
                // the !! when the instance is built.
                val method = SyncMediaReaderViewSynchronizationMethod.parse(methodNode)

                // Presence is checked separately from nullness. {"timelinePosition": null} passes
                // this test, while leaving the key out fails it.
                val timelinePositionNode = node.get("timelinePosition")
                if (timelinePositionNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing AttemptReaderViewSynchronization: 'timelinePosition'")
                    return null
                }

                // There are three outcomes. JSON null gives a null position, an object is parsed,
                // and any other kind of node (a number, string or array) is reported and ends
                // parsing with null.
                val timelinePosition =
                    if (timelinePositionNode.isNull) {
                        null
                    } else {
                        // This runs only after isNull, so a JSON null never reaches the object
                        // check.
                        if (timelinePositionNode !is ObjectNode) {
                            ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $timelinePositionNode")
                            return null
                        }

                        // The parser's result is kept as it is, even if null, so a failed nested
                        // parse looks the same as an explicit JSON null.
                        SyncMediaTimelinePositionData.parse(timelinePositionNode)
                    }

                val locatorNode = node.get("locator")
                if (locatorNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing AttemptReaderViewSynchronization: 'locator'")
                    return null
                }

                // Handled the same three ways as timelinePosition: null stays null, an object goes
                // to SimpleLocatorData.parse, and any other kind of node is rejected.
                val locator =
                    if (locatorNode.isNull) {
                        null
                    } else {
                        if (locatorNode !is ObjectNode) {
                            ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                            return null
                        }

                        SimpleLocatorData.parse(locatorNode)
                    }

                // method!! throws a NullPointerException if the method parser returned null, so
                // that failure shows up as an exception, not as a null result.
                return AttemptReaderViewSynchronization(
                    playerId,
                    method!!,
                    timelinePosition,
                    locator,
                )
            }
        }
    }

    /**
     * Pause notification for the player with the given `playerId`.
     */
    public class Pause public constructor(
        /**
         * The ID of the player.
         */
        public val playerId: Int,

        /**
         * The paused state counter.
         */
        public val pausedStateCounter: Int,
    ) : SyncMediaOutgoingNotification("ISyncMediaPauseNotification") {
        /**
         * Writes the base fields, then playerId and pausedStateCounter as plain numbers. Play
         * writes the same two keys, so only the type string tells a pause from a play.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("pausedStateCounter")
            generator.writeNumber(this.pausedStateCounter)
        }

        public companion object {
            /**
             * Both keys must be present, and each is coerced with asInt. For example, {"playerId":
             * 2, "pausedStateCounter": "5"} yields Pause(2, 5), and a non-numeric counter yields
             * 0.
             */
            public fun parse(node: ObjectNode): Pause? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Pause: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val pausedStateCounterNode = node.get("pausedStateCounter")
                if (pausedStateCounterNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Pause: 'pausedStateCounter'")
                    return null
                }

                val pausedStateCounter = pausedStateCounterNode.asInt()

                return Pause(
                    playerId,
                    pausedStateCounter,
                )
            }
        }
    }

    /**
     * Play notification for the player with the given `playerId`.
     */
    public class Play public constructor(
        /**
         * The ID of the player.
         */
        public val playerId: Int,

        /**
         * The paused state counter.
         */
        public val pausedStateCounter: Int,
    ) : SyncMediaOutgoingNotification("ISyncMediaPlayNotification") {
        /**
         * Same layout as Pause: playerId and then pausedStateCounter, written as numbers after the
         * base fields.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("pausedStateCounter")
            generator.writeNumber(this.pausedStateCounter)
        }

        public companion object {
            /**
             * Mirrors Pause.parse key for key. A missing key is reported and yields null, and
             * present values are coerced with asInt.
             */
            public fun parse(node: ObjectNode): Play? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Play: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val pausedStateCounterNode = node.get("pausedStateCounter")
                if (pausedStateCounterNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Play: 'pausedStateCounter'")
                    return null
                }

                val pausedStateCounter = pausedStateCounterNode.asInt()

                return Play(
                    playerId,
                    pausedStateCounter,
                )
            }
        }
    }

    /**
     * Removes the playback range of the player with the given `playerId`.
     */
    public class RemovePlaybackRange public constructor(
        /**
         * The ID of the player that should remove the current playback range.
         */
        public val playerId: Int,
    ) : SyncMediaOutgoingNotification("ISyncMediaRemovePlaybackRangeNotification") {
        /**
         * Only the player ID is written here. What the command is comes from the type string given
         * to the base class.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
        }

        public companion object {
            /**
             * A missing playerId is the only failure reported. Any value that is present is
             * coerced by asInt, so even JSON null gives player 0.
             */
            public fun parse(node: ObjectNode): RemovePlaybackRange? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing RemovePlaybackRange: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                return RemovePlaybackRange(
                    playerId,
                )
            }
        }
    }

    /**
     * Seeks the player with the given `playerId` to an approximate elapsed time.
     */
    public class SeekToApproximateElapsedTime public constructor(
        /**
         * The ID of the player that should seek to a specific elapsed time.
         */
        public val playerId: Int,

        /**
         * The approximate elapsed time (ms) to seek to.
         */
        public val approximateElapsedTimeMs: Int,
    ) : SyncMediaOutgoingNotification("ISyncMediaSeekToApproximateElapsedTimeNotification") {
        /**
         * The time is written as an Int count of milliseconds, so the largest time it can carry is
         * Int.MAX_VALUE ms, about 24.8 days.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("approximateElapsedTimeMs")
            generator.writeNumber(this.approximateElapsedTimeMs)
        }

        public companion object {
            /**
             * Reads playerId and then approximateElapsedTimeMs, each with asInt. A floating value
             * such as 1500.7 is truncated to 1500, and a missing key is reported and returns null.
             */
            public fun parse(node: ObjectNode): SeekToApproximateElapsedTime? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToApproximateElapsedTime: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val approximateElapsedTimeMsNode = node.get("approximateElapsedTimeMs")
                if (approximateElapsedTimeMsNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToApproximateElapsedTime: 'approximateElapsedTimeMs'")
                    return null
                }

                val approximateElapsedTimeMs = approximateElapsedTimeMsNode.asInt()

                return SeekToApproximateElapsedTime(
                    playerId,
                    approximateElapsedTimeMs,
                )
            }
        }
    }

    /**
     * Seeks the player with the given `playerId` to the next segment.
     */
    public class SeekToNextSegment public constructor(
        /**
         * The ID of the player that should seek to the next segment.
         */
        public val playerId: Int,

        public val snapToVisiblePagesBoundary: Boolean,
    ) : SyncMediaOutgoingNotification("ISyncMediaSeekToNextSegmentNotification") {
        /**
         * snapToVisiblePagesBoundary is written as a JSON boolean after the numeric playerId.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("snapToVisiblePagesBoundary")
            generator.writeBoolean(this.snapToVisiblePagesBoundary)
        }

        public companion object {
            /**
             * asBoolean is lenient. true or the text "true" gives true, and a non-zero number
             * gives true, while "yes" or JSON null gives false.
             */
            public fun parse(node: ObjectNode): SeekToNextSegment? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToNextSegment: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val snapToVisiblePagesBoundaryNode = node.get("snapToVisiblePagesBoundary")
                if (snapToVisiblePagesBoundaryNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToNextSegment: 'snapToVisiblePagesBoundary'")
                    return null
                }

                val snapToVisiblePagesBoundary = snapToVisiblePagesBoundaryNode.asBoolean()

                return SeekToNextSegment(
                    playerId,
                    snapToVisiblePagesBoundary,
                )
            }
        }
    }

    /**
     * Seeks the player with the given `playerId` to the previous segment.
     */
    public class SeekToPreviousSegment public constructor(
        /**
         * The ID of the player that should seek to the previous segment.
         */
        public val playerId: Int,

        public val snapToVisiblePagesBoundary: Boolean,
    ) : SyncMediaOutgoingNotification("ISyncMediaSeekToPreviousSegmentNotification") {
        /**
         * Same layout as SeekToNextSegment. Only the type string separates next from previous.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("snapToVisiblePagesBoundary")
            generator.writeBoolean(this.snapToVisiblePagesBoundary)
        }

        public companion object {
            /**
             * Same parsing rules as SeekToNextSegment.parse, including the lenient boolean
             * coercion.
             */
            public fun parse(node: ObjectNode): SeekToPreviousSegment? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToPreviousSegment: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val snapToVisiblePagesBoundaryNode = node.get("snapToVisiblePagesBoundary")
                if (snapToVisiblePagesBoundaryNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToPreviousSegment: 'snapToVisiblePagesBoundary'")
                    return null
                }

                val snapToVisiblePagesBoundary = snapToVisiblePagesBoundaryNode.asBoolean()

                return SeekToPreviousSegment(
                    playerId,
                    snapToVisiblePagesBoundary,
                )
            }
        }
    }

    /**
     * Seeks the player with the given `playerId` to a timeline position.
     */
    public class SeekToTimelinePosition public constructor(
        /**
         * The ID of the player that should seek to the given timeline position.
         */
        public val playerId: Int,

        /**
         * The timeline position to seek to.
         */
        public val timelinePositionData: SyncMediaTimelinePositionData,
    ) : SyncMediaOutgoingNotification("ISyncMediaSeekToTimelinePositionNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // The field name must be written before the helper call, because the helper only
            // writes the ID value and then opens the next object field. Without this line the
            // number would be written without a key.
            generator.writeFieldName("playerId")
            // Writes the player ID and opens the "timelinePositionData" object.
            JsonNumberFieldWriter.writeNumberAndStartObjectField(generator, this.playerId, "timelinePositionData")
            this.timelinePositionData.serialize(generator)
            // Closes the timelinePositionData object that the helper opened. Without it, the
            // output's braces would not balance.
            generator.writeEndObject()
        }

        public companion object {
            /**
             * Here the position is required, unlike in AttemptReaderViewSynchronization. JSON null
             * is not an ObjectNode, so it is reported like any other non-object.
             */
            public fun parse(node: ObjectNode): SeekToTimelinePosition? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToTimelinePosition: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()
                
                val timelinePositionDataNode = node.get("timelinePositionData")
                if (timelinePositionDataNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SeekToTimelinePosition: 'timelinePositionData'")
                    return null
                }

                if (timelinePositionDataNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $timelinePositionDataNode")
                    return null
                }

                val timelinePositionData = SyncMediaTimelinePositionData.parse(timelinePositionDataNode)

                // timelinePositionData!! throws if SyncMediaTimelinePositionData.parse returned
                // null.
                return SeekToTimelinePosition(
                    playerId,
                    timelinePositionData!!,
                )
            }
        }
    }

    /**
     * Updates the managed reader view synchronization options of the player with the given `playerId`.
     */
    public class SetManagedReaderViewSynchronizationOptions public constructor(
        /**
         * The ID of the player.
         */
        public val playerId: Int,

        /**
         * Managed reader view synchronization options to use.
         */
        public val options: SyncMediaManagedReaderViewSynchronizationOptions?,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetManagedReaderViewSynchronizationOptionsNotification") {
        /**
         * options is always written, either as an object or as an explicit null, because parse
         * treats a missing key as an error but accepts a null value.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            if (this.options != null) {
                generator.writeFieldName("options")
                generator.writeStartObject()
                this.options.serialize(generator)
                generator.writeEndObject()
            } else {
                generator.writeNullField("options")
            }
        }

        public companion object {
            /**
             * Null options parse to null, an object is handed to the options parser, and any other
             * kind of node is reported and returns null.
             */
            public fun parse(node: ObjectNode): SetManagedReaderViewSynchronizationOptions? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetManagedReaderViewSynchronizationOptions: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()
                
                val optionsNode = node.get("options")
                if (optionsNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetManagedReaderViewSynchronizationOptions: 'options'")
                    return null
                }

                val options =
                    if (optionsNode.isNull) {
                        null
                    } else {
                        if (optionsNode !is ObjectNode) {
                            ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaManagedReaderViewSynchronizationOptions. Actual: $optionsNode")
                            return null
                        }

                        SyncMediaManagedReaderViewSynchronizationOptions.parse(optionsNode)
                    }

                return SetManagedReaderViewSynchronizationOptions(
                    playerId,
                    options,
                )
            }
        }
    }

    /**
     * Sets the mute state of the player with the given `playerId`.
     */
    public class SetMuted public constructor(
        /**
         * The ID of the player that should change its mute state.
         */
        public val playerId: Int,

        /**
         * Whether to mute or unmute.
         */
        public val muted: Boolean,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetMutedNotification") {
        /**
         * muted is written as a JSON boolean after playerId.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("muted")
            generator.writeBoolean(this.muted)
        }

        public companion object {
            /**
             * Both keys are required. muted goes through asBoolean, so "false" and "no" both give
             * false, while "true" gives true.
             */
            public fun parse(node: ObjectNode): SetMuted? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetMuted: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val mutedNode = node.get("muted")
                if (mutedNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetMuted: 'muted'")
                    return null
                }

                val muted = mutedNode.asBoolean()

                return SetMuted(
                    playerId,
                    muted,
                )
            }
        }
    }

    /**
     * Sets the playback range of the player with the given `playerId`.
     */
    public class SetPlaybackRange public constructor(
        /**
         * The ID of the player to apply the playback range on.
         */
        public val playerId: Int,

        /**
         * The playback range to set.
         */
        public val range: SyncMediaTimelineRangeData,

        /**
         * Options to use for the playback range.
         */
        public val options: SyncMediaPlaybackRangeOptions,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetPlaybackRangeNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // As in SeekToTimelinePosition, the field name comes before the helper, which writes
            // the ID and opens the range object. The writeEndObject after range.serialize closes
            // that object.
            generator.writeFieldName("playerId")
            // Writes the player ID and opens the "range" object.
            JsonNumberFieldWriter.writeNumberAndStartObjectField(generator, this.playerId, "range")
            this.range.serialize(generator)
            generator.writeEndObject()
            // options has no helper, so it is opened and closed by hand around its own serialize
            // call.
            generator.writeFieldName("options")
            generator.writeStartObject()
            this.options.serialize(generator)
            generator.writeEndObject()
        }

        public companion object {
            /**
             * Both nested values are required objects. range and options must each be present and
             * be an ObjectNode, and JSON null is rejected too. Keys are checked in order, so a bad
             * range is reported before options is looked at.
             */
            public fun parse(node: ObjectNode): SetPlaybackRange? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRange: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()
                
                val rangeNode = node.get("range")
                if (rangeNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRange: 'range'")
                    return null
                }

                if (rangeNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: $rangeNode")
                    return null
                }

                // SyncMediaTimelineRangeData.parse may return null. That case is caught only by
                // the !! when the instance is built.
                val range = SyncMediaTimelineRangeData.parse(rangeNode)
                
                val optionsNode = node.get("options")
                if (optionsNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRange: 'options'")
                    return null
                }

                if (optionsNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing SyncMediaPlaybackRangeOptions. Actual: $optionsNode")
                    return null
                }

                val options = SyncMediaPlaybackRangeOptions.parse(optionsNode)

                // Only range gets !!, which throws if its parser returned null. options is passed
                // on as it is.
                return SetPlaybackRange(
                    playerId,
                    range!!,
                    options,
                )
            }
        }
    }

    /**
     * Sets the playback rate of the player with the given `playerId`.
     */
    public class SetPlaybackRate public constructor(
        /**
         * The ID of the player to change the playback rate of.
         */
        public val playerId: Int,

        /**
         * The new playback rate.
         */
        public val playbackRate: Double,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetPlaybackRateNotification") {
        /**
         * playbackRate is written as a Double number, e.g. 1.25.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("playbackRate")
            generator.writeNumber(this.playbackRate)
        }

        public companion object {
            /**
             * asDouble accepts integers and numeric text, so 2 gives 2.0 and "1.5" gives 1.5.
             * Non-numeric text gives 0.0, which is passed on unchecked.
             */
            public fun parse(node: ObjectNode): SetPlaybackRate? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRate: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val playbackRateNode = node.get("playbackRate")
                if (playbackRateNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRate: 'playbackRate'")
                    return null
                }

                val playbackRate = playbackRateNode.asDouble()

                return SetPlaybackRate(
                    playerId,
                    playbackRate,
                )
            }
        }
    }

    /**
     * Sets the reader view synchronization wait behavior of the player with the given `playerId`.
     */
    public class SetReaderViewSynchronizationWaitBehavior public constructor(
        /**
         * The ID of the player that should change its wait behavior.
         */
        public val playerId: Int,

        /**
         * The new wait behavior.
         */
        public val behavior: SyncMediaReaderViewSynchronizationWaitBehavior,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetReaderViewSynchronizationWaitBehaviorNotification") {
        /**
         * behavior writes itself as a single value right after its key, with no enclosing object
         * calls.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("behavior")
            this.behavior.serialize(generator)
        }

        public companion object {
            /**
             * Reads playerId and then behavior. The behavior node goes to its parser whatever its
             * JSON kind, without the ObjectNode check used for nested objects.
             */
            public fun parse(node: ObjectNode): SetReaderViewSynchronizationWaitBehavior? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetReaderViewSynchronizationWaitBehavior: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()
                
                val behaviorNode = node.get("behavior")
                if (behaviorNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetReaderViewSynchronizationWaitBehavior: 'behavior'")
                    return null
                }

                val behavior = SyncMediaReaderViewSynchronizationWaitBehavior.parse(behaviorNode)

                // behavior!! throws if the behavior parser returned null.
                return SetReaderViewSynchronizationWaitBehavior(
                    playerId,
                    behavior!!,
                )
            }
        }
    }

    /**
     * Sets the volume of the player with the given `playerId`.
     */
    public class SetVolume public constructor(
        /**
         * The ID of the player that should change its volume.
         */
        public val playerId: Int,

        /**
         * The new volume level.
         */
        public val volume: Double,
    ) : SyncMediaOutgoingNotification("ISyncMediaSetVolumeNotification") {
        /**
         * volume is written as a Double number. Neither this method nor parse checks its range.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(this.playerId)
            generator.writeFieldName("volume")
            generator.writeNumber(this.volume)
        }

        public companion object {
            /**
             * Same shape as SetPlaybackRate.parse: both keys are required and volume is coerced
             * with asDouble. For example, {"playerId": 4, "volume": "0.8"} yields SetVolume(4,
             * 0.8).
             */
            public fun parse(node: ObjectNode): SetVolume? {
                val playerIdNode = node.get("playerId")
                if (playerIdNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetVolume: 'playerId'")
                    return null
                }

                val playerId = playerIdNode.asInt()

                val volumeNode = node.get("volume")
                if (volumeNode == null) {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetVolume: 'volume'")
                    return null
                }

                val volume = volumeNode.asDouble()

                return SetVolume(
                    playerId,
                    volume,
                )
            }
        }
    }

    /**
     * Each subclass reaches this through its own super.serialize call before writing its fields.
     * It adds nothing and forwards straight to NativeBridgeMessage, so the base output always
     * comes first.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }
}
