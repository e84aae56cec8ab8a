/*
 * Models the requests sent over the native bridge for content-position timelines as a sealed
 * family, each subclass passing its own fixed type string to NativeBridgeMessage. Each subclass
 * pairs a serialize method with a companion parse. Serialize first calls the base serialize and
 * then appends its own fields to a caller-supplied JsonGenerator. Parse rebuilds the request from
 * a Jackson ObjectNode, checking keys in declaration order. At the first missing or malformed key,
 * parse reports through ErrorReporter.throwIOFailure and returns null if that call returns. Nested
 * locations pick their WebClientLocation subtype from their own "type" text.
 */
package com.telnetro.nativebridge.message.contentpositiontimeline

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.nativebridge.message.common.WebClientLocation
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import unnamed.JsonNumberFieldWriter

/**
 * Sealed, so every request is one of the nested classes below; each subclass hands a fixed type
 * string to the NativeBridgeMessage constructor.
 */
internal sealed class ContentPositionTimelineOutgoingRequest(
    type: String,
) : NativeBridgeMessage(type = type) {

    /**
     * Only delegates to NativeBridgeMessage; subclasses call super first so the base output comes
     * before their own fields.
     */
    override fun serialize(generator: JsonGenerator): Unit {
        return super.serialize(generator)
    }

    /**
     * Carries a timeline id and an integer content position; both are always written, and both
     * keys are required on parse.
     */
    class FetchLocator(
        val timelineId: Int,
        val contentPosition: Int,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineFetchLocatorRequest") {

        /**
         * Writes only field/value pairs and never opens or closes the enclosing JSON object
         * itself.
         */
        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            generator.writeNumber(timelineId)
            generator.writeFieldName("contentPosition")
            generator.writeNumber(contentPosition)
        }

        companion object {
            /**
             * Only an absent key is reported; a present but non-numeric value passes, because
             * Jackson's asInt() yields 0 for values it cannot convert, e.g.
             * {"timelineId":null,"contentPosition":5} parses to timelineId 0.
             */
            fun parse(node: ObjectNode): FetchLocator? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'timelineId'")
                    return null
                }

                val contentPosition: Int
                val contentPositionNode = node.get("contentPosition")
                if (contentPositionNode != null) {
                    contentPosition = contentPositionNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'contentPosition'")
                    return null
                }

                // Reached only when both keys were found; the integers are taken as they are, with
                // no range check on either.
                return FetchLocator(
                    timelineId = timelineId,
                    contentPosition = contentPosition,
                )
            }
        }
    }

    /**
     * Like FetchLocator but with a start and an optional end; the endPosition key is always
     * written and always required even when its value is null.
     */
    class FetchLocatorAsRange(
        val timelineId: Int,
        val startPosition: Int,
        val endPosition: Int?,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineFetchLocatorAsRangeRequest") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            generator.writeNumber(timelineId)
            generator.writeFieldName("startPosition")
            generator.writeNumber(startPosition)
            // A null end is written as an explicit JSON null rather than omitted, which matters to
            // parse: it rejects a missing endPosition key but accepts a null value.
            if (endPosition != null) {
                generator.writeFieldName("endPosition")
                generator.writeNumber(endPosition)
            } else {
                generator.writeNullField("endPosition")
            }
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorAsRange? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorAsRange: 'timelineId'")
                    return null
                }

                val startPosition: Int
                val startPositionNode = node.get("startPosition")
                if (startPositionNode != null) {
                    startPosition = startPositionNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorAsRange: 'startPosition'")
                    return null
                }

                // Three cases: key absent reports and returns null, key present with JSON null
                // gives a null end, and anything else goes through asInt(), so {"endPosition":"x"}
                // gives 0.
                val endPosition: Int?
                val endPositionNode = node.get("endPosition")
                if (endPositionNode != null) {
                    endPosition = if (endPositionNode.isNull) {
                                null
                            } else {
                                endPositionNode.asInt()
                            }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchLocatorAsRange: 'endPosition'")
                    return null
                }

                return FetchLocatorAsRange(
                    timelineId = timelineId,
                    startPosition = startPosition,
                    endPosition = endPosition,
                )
            }
        }
    }

    /**
     * Asks about one location within one timeline; the location is a WebClientLocation whose
     * subtype travels in its own "type" field.
     */
    class FetchTimelinePosition(
        val timelineId: Int,
        val location: WebClientLocation,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineFetchTimelinePositionRequest") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            JsonNumberFieldWriter.writeNumber(generator, timelineId, "location")
            location.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Both keys are required, and location must be a JSON object; its "type" text chooses
             * the parser, "LOCATOR" for Locator and "NAVIGATION_ITEM" for NavigationItem.
             */
            fun parse(node: ObjectNode): FetchTimelinePosition? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'timelineId'")
                    return null
                }

                val location: WebClientLocation
                val locationNode = node.get("location")
                if (locationNode != null) {
                    if (locationNode is ObjectNode) {
                        // get("type")?.asText() is null when the key is missing, so a location
                        // without a type falls to the else branch and the message shows 'null';
                        // matching is case-sensitive, so "locator" is rejected too.
                        location = when (val discriminatorValue = locationNode.get("type")?.asText()) {
                            "LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
                            "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
                            else -> {
                                ErrorReporter.throwIOFailure("JsonParser: Unknown subtype value when parsing WebClientLocation: '$discriminatorValue'")
                                return null
                            }
                        }
                    } else {
                        // An array or scalar under "location" is rejected here instead of being
                        // handed to a subtype parser.
                        ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing WebClientLocation. Actual: $locationNode")
                        return null
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'location'")
                    return null
                }

                return FetchTimelinePosition(
                    timelineId = timelineId,
                    location = location,
                )
            }
        }
    }

    /**
     * Batch form of FetchTimelinePosition: one timeline id with a list of locations; an empty list
     * passes through both serialize and parse.
     */
    class FetchTimelinePositions(
        val timelineId: Int,
        val locations: List<WebClientLocation>,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineFetchTimelinePositionsRequest") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            generator.writeNumber(timelineId)
            generator.writeFieldName("locations")
            // Each location gets its own writeStartObject/writeEndObject around it.serialize, so
            // the location writes only its fields; an empty list is still written, as [].
            generator.writeStartArray()
            locations.forEach {
                generator.writeStartObject()
                it.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): FetchTimelinePositions? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePositions: 'timelineId'")
                    return null
                }

                val locations: List<WebClientLocation>
                val locationsNode: JsonNode? = node.get("locations")
                if (locationsNode != null) {
                    // JsonNode is iterable, so map walks an array's elements; an object under
                    // "locations" has its values mapped instead, and a scalar yields an empty
                    // list. Because map is inline, each return null inside the lambda leaves parse
                    // itself, so one bad element discards the whole request.
                    locations = locationsNode.map {
                        if (it is ObjectNode) {
                        when (val discriminatorValue = it.get("type")?.asText()) {
                                "LOCATOR" -> WebClientLocation.Locator.parse(it)
                                "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(it)
                                else -> {
                                    ErrorReporter.throwIOFailure("JsonParser: Unknown subtype value when parsing WebClientLocation: '$discriminatorValue'")
                                    return null
                                }
                        }
                    } else {
                        ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing WebClientLocation. Actual: $it")
                        return null
                    }
                }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePositions: 'locations'")
                    return null
                }

                return FetchTimelinePositions(
                    timelineId = timelineId,
                    locations = locations,
                )
            }
        }
    }

    /**
     * Same fields and parse rules as FetchTimelinePosition, sent under its own type string.
     */
    class FetchTimelineRange(
        val timelineId: Int,
        val location: WebClientLocation,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineFetchTimelineRangeRequest") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            JsonNumberFieldWriter.writeNumber(generator, timelineId, "location")
            location.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * Checks run in the same order as FetchTimelinePosition.parse: timelineId first, then
             * presence, object shape and subtype of location.
             */
            fun parse(node: ObjectNode): FetchTimelineRange? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'timelineId'")
                    return null
                }

                val location: WebClientLocation
                val locationNode = node.get("location")
                if (locationNode != null) {
                    if (locationNode is ObjectNode) {
                        location = when (val discriminatorValue = locationNode.get("type")?.asText()) {
                            "LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
                            "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
                            else -> {
                                ErrorReporter.throwIOFailure("JsonParser: Unknown subtype value when parsing WebClientLocation: '$discriminatorValue'")
                                return null
                            }
                        }
                    } else {
                        ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing WebClientLocation. Actual: $locationNode")
                        return null
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'location'")
                    return null
                }

                return FetchTimelineRange(
                    timelineId = timelineId,
                    location = location,
                )
            }
        }
    }

    /**
     * Same fields and parse rules as FetchTimelineRange, sent under its own type string.
     */
    class IntersectsLocator(
        val timelineId: Int,
        val location: WebClientLocation,
    ) : ContentPositionTimelineOutgoingRequest(type = "IContentPositionTimelineIntersectsLocatorRequest") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("timelineId")
            JsonNumberFieldWriter.writeNumber(generator, timelineId, "location")
            location.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            /**
             * timelineId is checked before location, so a node lacking both reports only the
             * missing timelineId.
             */
            fun parse(node: ObjectNode): IntersectsLocator? {
                val timelineId: Int
                val timelineIdNode = node.get("timelineId")
                if (timelineIdNode != null) {
                    timelineId = timelineIdNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing IntersectsLocator: 'timelineId'")
                    return null
                }

                val location: WebClientLocation
                val locationNode = node.get("location")
                if (locationNode != null) {
                    if (locationNode is ObjectNode) {
                        location = when (val discriminatorValue = locationNode.get("type")?.asText()) {
                            "LOCATOR" -> WebClientLocation.Locator.parse(locationNode)
                            "NAVIGATION_ITEM" -> WebClientLocation.NavigationItem.parse(locationNode)
                            else -> {
                                ErrorReporter.throwIOFailure("JsonParser: Unknown subtype value when parsing WebClientLocation: '$discriminatorValue'")
                                return null
                            }
                        }
                    } else {
                        ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing WebClientLocation. Actual: $locationNode")
                        return null
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing IntersectsLocator: 'location'")
                    return null
                }

                return IntersectsLocator(
                    timelineId = timelineId,
                    location = location,
                )
            }
        }
    }
}
