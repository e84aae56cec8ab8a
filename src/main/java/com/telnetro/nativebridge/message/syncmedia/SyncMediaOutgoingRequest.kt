/*
 * Models the sync-media requests as a closed set of bridge messages, each tagged with a fixed type
 * string for NativeBridgeMessage. Companion parse functions rebuild a request from an ObjectNode.
 * They stop through ErrorReporter.throwIOFailure if a property is absent, a nested value is not an
 * object, or a location has an unknown "type". serialize writes the fields back into an object the
 * caller has already opened, after the base class output. FetchTimelinePosition picks a
 * WebClientLocation subtype from the nested "type" value. The three requests keyed by timelineId
 * write the id and open their nested object in one JsonNumberFieldWriter call, then close that
 * object themselves.
 */
package com.telnetro.nativebridge.message.syncmedia

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.MessageFormatter
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.telnetro.nativebridge.message.readingsystemengine.SyncMediaDurationChangeData
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.ErrorReporter
import java.io.IOException

sealed class SyncMediaOutgoingRequest(type: String) : NativeBridgeMessage(type) {

    /**
     * Writes nothing beyond the base output; every subtype calls it before adding its own fields.
     */
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * durationChanges keeps the element order of the parsed array and is written back in that
     * order. An empty list serializes as [].
     */
    class SetInitialState(
        val playerId: Int,
        val pausedStateCounter: Int,
        val paused: Boolean,
        val ready: Boolean,
        val timelinePosition: SyncMediaTimelinePositionData,
        val durationChanges: List<SyncMediaDurationChangeData>
    ) : SyncMediaOutgoingRequest("ISyncMediaSetInitialStateRequest") {
        companion object {
            /**
             * Scalars use Jackson's lenient conversions, so only a missing key fails. An explicit
             * null yields 0 or false. asBoolean maps the text "true" to true and other text to
             * false, and it maps a nonzero number to true.
             */
            fun parse(node: ObjectNode): SetInitialState {
                val playerId = node.get("playerId")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'playerId'")
                val pausedStateCounter = node.get("pausedStateCounter")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'pausedStateCounter'")
                val paused = node.get("paused")?.asBoolean()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'paused'")
                val ready = node.get("ready")?.asBoolean()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'ready'")

                val timelinePositionNode = node.get("timelinePosition")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'timelinePosition'")
                if (timelinePositionNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: ", timelinePositionNode)
                    )
                }
                val timelinePosition = SyncMediaTimelinePositionData.parse(timelinePositionNode)

                val durationChangesNode = node.get("durationChanges")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'durationChanges'")
                // map walks the node's elements, so an array gives one entry per element and an
                // empty array gives an empty list. A scalar such as "durationChanges": 5 yields no
                // elements and parses as an empty list rather than failing. An object contributes
                // its values.
                val durationChanges = durationChangesNode.map { durationChangeNode ->
                    if (durationChangeNode !is ObjectNode) {
                        ErrorReporter.throwIOFailure(
                            JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaDurationChangeData. Actual: ", durationChangeNode)
                        )
                    }
                    SyncMediaDurationChangeData.parse(durationChangeNode)!!
                }

                // The flags and counters go into the constructor in declaration order, which is
                // the same order serialize writes them.
                return SetInitialState(playerId, pausedStateCounter, paused, ready, timelinePosition!!, durationChanges)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("playerId")
            generator.writeNumber(playerId)

            generator.writeFieldName("pausedStateCounter")
            generator.writeNumber(pausedStateCounter)

            generator.writeFieldName("paused")
            generator.writeBoolean(paused)

            generator.writeFieldName("ready")
            generator.writeBoolean(ready)

            generator.writeFieldName("timelinePosition")
            generator.writeStartObject()
            timelinePosition.serialize(generator)
            generator.writeEndObject()

            generator.writeFieldName("durationChanges")
            // The start and end object calls around each entry give it its braces, so two changes
            // come out as [{...},{...}]. The array is closed only after the last entry.
            generator.writeStartArray()
            for (value in durationChanges) {
                generator.writeStartObject()
                value.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }
    }

    class FetchTimelinePosition(val timelineId: Int, val location: WebClientLocation) : SyncMediaOutgoingRequest("ISyncMediaFetchTimelinePositionRequest") {
        companion object {
            fun parse(node: ObjectNode): FetchTimelinePosition {
                val timelineId = node.get("timelineId")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'timelineId'")
                val locationNode = node.get("location")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'location'")
                if (locationNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientLocation. Actual: ", locationNode)
                    )
                }

                // The "type" property selects the WebClientLocation subtype
                val locationType = locationNode.get("type")?.asText()
                // The match is exact and case-sensitive. A missing "type" gives null, and a value
                // such as "locator" reaches the failure branch just as an unknown one does. The
                // whole location node, including its "type" property, goes to the chosen subtype
                // parser.
                val location: WebClientLocation = if (locationType == "LOCATOR") {
                    WebClientLocation.Locator.parse(locationNode)
                } else if (locationType == "NAVIGATION_ITEM") {
                    WebClientLocation.NavigationItem.parse(locationNode)
                } else {
                    // throwIOFailure never returns, so this branch gives the if-expression no
                    // value and location is always one of the two subtypes.
                    ErrorReporter.throwIOFailure(
                        MessageFormatter.concat("JsonParser: Unknown subtype value when parsing WebClientLocation: '", locationType, '\'')
                    )
                }

                return FetchTimelinePosition(timelineId, location)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineId")
            // Writes the number, then the next field name and opens its object
            JsonNumberFieldWriter.writeNumberAndStartObjectField(generator, timelineId, "location")
            // location.serialize fills the object that the helper opened, and the next line closes
            // it. For timelineId 7 the output is "timelineId":7,"location":{...}.
            location.serialize(generator)
            generator.writeEndObject()
        }
    }

    class FetchTimelineRange(val timelineId: Int, val locator: SimpleLocatorData) : SyncMediaOutgoingRequest("ISyncMediaFetchTimelineRangeRequest") {
        companion object {
            /**
             * Parses the same way as FetchTimelinePosition, except that the locator goes straight
             * to SimpleLocatorData.parse with no subtype dispatch.
             */
            fun parse(node: ObjectNode): FetchTimelineRange {
                val timelineId = node.get("timelineId")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'timelineId'")
                val locatorNode = node.get("locator")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'locator'")
                if (locatorNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", locatorNode)
                    )
                }
                val locator = SimpleLocatorData.parse(locatorNode)

                return FetchTimelineRange(timelineId, locator!!)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineId")
            // The number, the "locator" name and the opened object all come from this one call.
            // Only the closing brace is left to this method, so a field added after the locator
            // must come after writeEndObject.
            JsonNumberFieldWriter.writeNumberAndStartObjectField(generator, timelineId, "locator")
            locator.serialize(generator)
            generator.writeEndObject()
        }
    }

    class FetchLocator(val timelineId: Int, val timelinePositionData: SyncMediaTimelinePositionData) : SyncMediaOutgoingRequest("ISyncMediaFetchLocatorRequest") {
        companion object {
            /**
             * Reads timelineId leniently, like the other ids, and requires timelinePositionData to
             * be an object before handing it to SyncMediaTimelinePositionData.parse.
             */
            fun parse(node: ObjectNode): FetchLocator {
                val timelineId = node.get("timelineId")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'timelineId'")
                val timelinePositionNode = node.get("timelinePositionData")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'timelinePositionData'")
                if (timelinePositionNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: ", timelinePositionNode)
                    )
                }
                val timelinePositionData = SyncMediaTimelinePositionData.parse(timelinePositionNode)

                return FetchLocator(timelineId, timelinePositionData!!)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineId")
            // Unlike the incoming FetchLocator, which carries a locator, this request carries a
            // position. Its nested object is opened by the helper here and closed by
            // writeEndObject below.
            JsonNumberFieldWriter.writeNumberAndStartObjectField(generator, timelineId, "timelinePositionData")
            timelinePositionData.serialize(generator)
            generator.writeEndObject()
        }
    }
}
