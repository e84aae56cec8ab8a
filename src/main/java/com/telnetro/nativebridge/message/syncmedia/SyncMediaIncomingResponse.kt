/*
 * Models the sync-media responses as a closed set of bridge messages, each passing a fixed type
 * string to NativeBridgeMessage. In each subtype, a companion parse reads an ObjectNode and builds
 * the response. It stops through ErrorReporter.throwIOFailure if a property is absent or a nested
 * value is not an object. The matching serialize writes the same property names back into an
 * object the caller has already opened, with the base class output written first. Nested payloads
 * get their own start and end object calls around their own serialize.
 */
package com.telnetro.nativebridge.message.syncmedia

import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.telnetro.readingsystem.base.SyncMediaTimelineRangeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.ErrorReporter
import java.io.IOException

sealed class SyncMediaIncomingResponse(type: String) : NativeBridgeMessage(type) {

    /**
     * Adds nothing to the base output, but every subtype calls it before its own fields, so the
     * base fields always come first.
     */
    @Throws(IOException::class)
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class SetInitialState(val seekStateId: Int, val approximateElapsedTimeMs: Int) : SyncMediaIncomingResponse("ISyncMediaSetInitialStateResponse") {
        companion object {
            /**
             * Only an absent key fails here. Jackson returns a NullNode for an explicit null,
             * which asInt turns into 0, and text such as "12" converts to 12. For example,
             * {"seekStateId":3,"approximateElapsedTimeMs":1500} parses to SetInitialState(3,
             * 1500).
             */
            fun parse(node: ObjectNode): SetInitialState {
                val seekStateId = node.get("seekStateId")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'seekStateId'")
                val approximateElapsedTimeMs = node.get("approximateElapsedTimeMs")?.asInt()
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetInitialState: 'approximateElapsedTimeMs'")

                return SetInitialState(seekStateId, approximateElapsedTimeMs)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            // For the example above this writes "seekStateId":3,"approximateElapsedTimeMs":1500.
            // The order does not matter to parse, which looks each property up by name.
            super.serialize(generator)

            generator.writeFieldName("seekStateId")
            generator.writeNumber(seekStateId)

            generator.writeFieldName("approximateElapsedTimeMs")
            generator.writeNumber(approximateElapsedTimeMs)
        }
    }

    class FetchTimelinePosition(val timelinePositionData: SyncMediaTimelinePositionData) : SyncMediaIncomingResponse("ISyncMediaFetchTimelinePositionResponse") {
        companion object {
            fun parse(node: ObjectNode): FetchTimelinePosition {
                val timelinePositionNode = node.get("timelinePositionData")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'timelinePositionData'")
                // throwIOFailure never returns, so the compiler treats timelinePositionNode as an
                // ObjectNode after this block. An array or a scalar here stops the parse, and the
                // offending node is formatted into the message.
                if (timelinePositionNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: ", timelinePositionNode)
                    )
                }
                val timelinePositionData = SyncMediaTimelinePositionData.parse(timelinePositionNode)

                return FetchTimelinePosition(timelinePositionData!!)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelinePositionData")
            // The payload's serialize writes only fields, so this method supplies the braces
            // around them. Dropping either call leaves the JSON unbalanced for the next field or
            // for the caller's closing brace.
            generator.writeStartObject()
            timelinePositionData.serialize(generator)
            generator.writeEndObject()
        }
    }

    class FetchTimelineRange(val timelineRangeData: SyncMediaTimelineRangeData) : SyncMediaIncomingResponse("ISyncMediaFetchTimelineRangeResponse") {
        companion object {
            fun parse(node: ObjectNode): FetchTimelineRange {
                val timelineRangeNode = node.get("timelineRangeData")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'timelineRangeData'")
                // Same guard as in FetchTimelinePosition: the node must be an object before the
                // typed parser sees it.
                if (timelineRangeNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: ", timelineRangeNode)
                    )
                }
                val timelineRangeData = SyncMediaTimelineRangeData.parse(timelineRangeNode)

                return FetchTimelineRange(timelineRangeData!!)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("timelineRangeData")
            generator.writeStartObject()
            timelineRangeData.serialize(generator)
            generator.writeEndObject()
        }
    }

    /**
     * Carries one required nested object, which parse checks as an ObjectNode and serialize wraps
     * in its own start and end object calls.
     */
    class FetchLocator(val locator: SimpleLocatorData) : SyncMediaIncomingResponse("ISyncMediaFetchLocatorResponse") {
        companion object {
            fun parse(node: ObjectNode): FetchLocator {
                val locatorNode = node.get("locator")
                    ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'locator'")
                if (locatorNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure(
                        JsonMessageFormatter.format("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: ", locatorNode)
                    )
                }
                val locator = SimpleLocatorData.parse(locatorNode)

                return FetchLocator(locator!!)
            }
        }

        @Throws(IOException::class)
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("locator")
            // Opens the object that the locator's fields are written into; the closing call two
            // lines down must stay paired with it.
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }
    }
}
