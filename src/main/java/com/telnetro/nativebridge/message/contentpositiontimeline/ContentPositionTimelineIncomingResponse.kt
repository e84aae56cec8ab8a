/*
 * Defines the responses the content position timeline sends back over the native bridge, one
 * subclass per request kind, each tagged with its own message type string passed up to
 * NativeBridgeMessage. Each subclass serializes by letting the parent write the shared fields,
 * then appending its payload fields into an object the caller has already opened. Nested payloads
 * such as locators and ranges are wrapped in their own start and end object calls. Each companion
 * parse reads only its payload from an ObjectNode and does not check the type field, so the
 * subclass must be chosen before parse is called. Missing or wrongly shaped fields end in
 * throwIOFailure, which does not return.
 */
package com.telnetro.nativebridge.message.contentpositiontimeline

import com.telnetro.core.base.IntegerRange
import com.telnetro.core.locator.SimpleLocatorData
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Forwards each subclass's type string unchanged to NativeBridgeMessage.
 */
sealed class ContentPositionTimelineIncomingResponse(
    type: String
) : NativeBridgeMessage(
    type = type
) {
    /**
     * Adds no fields of its own and only delegates, so subclasses calling super get exactly the
     * parent's output.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    class FetchLocator(
        val locator: SimpleLocatorData
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineFetchLocatorResponse"
    ) {
        /**
         * Wrapping the locator's fields in start and end object calls makes "locator" a nested
         * object rather than spreading its fields into the message.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("locator")
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocator {
                val locatorNode = node.get("locator")
                    if (locatorNode != null) {
                    // Arrays and scalars are rejected here, so SimpleLocatorData.parse only
                    // receives an object.
                    if (locatorNode is ObjectNode) {
                        val locator = SimpleLocatorData.parse(locatorNode)
                        return FetchLocator(
                            locator = locator!!
                        )
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchLocator: 'locator'")
                }
            }
        }
    }
    /**
     * Has the same payload shape as FetchLocator, and only the type string differs, so the two are
     * told apart solely by the discriminator the caller reads.
     */
    class FetchLocatorAsRange(
        val locator: SimpleLocatorData
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineFetchLocatorAsRangeResponse"
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("locator")
            generator.writeStartObject()
            locator.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchLocatorAsRange {
                val locatorNode = node.get("locator")
                    if (locatorNode != null) {
                    if (locatorNode is ObjectNode) {
                        val locator = SimpleLocatorData.parse(locatorNode)
                        return FetchLocatorAsRange(
                            locator = locator!!
                        )
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchLocatorAsRange: 'locator'")
                }
            }
        }
    }
    class FetchTimelinePosition(
        val timelinePosition: Int
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineFetchTimelinePositionResponse"
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // A single position is written as a bare number, not as an object.
            generator.writeFieldName("timelinePosition")
            generator.writeNumber(timelinePosition)
        }

        companion object {
            fun parse(node: ObjectNode): FetchTimelinePosition {
                val timelinePositionNode = node.get("timelinePosition")
                    if (timelinePositionNode != null) {
                    // asInt coerces instead of failing: "7" gives 7, true gives 1, and non-numeric
                    // text such as "x" gives 0.
                    val timelinePosition = timelinePositionNode.asInt()
                    return FetchTimelinePosition(
                        timelinePosition = timelinePosition
                    )
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePosition: 'timelinePosition'")
                }
            }
        }
    }
    class FetchTimelinePositions(
        val items: List<ContentPositionTimelinePositionResult>
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineFetchTimelinePositionsResponse"
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("items")
            // Each result becomes its own object inside the array, so two results give
            // "items":[{...},{...}]. The fields inside come from the result's own serialize.
            generator.writeStartArray()
            for (i in items) {
                generator.writeStartObject()
                i.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }

        companion object {
            fun parse(node: ObjectNode): FetchTimelinePositions {
                val itemsNode = node.get("items")
                    if (itemsNode != null) {
                    // map walks the node's children. An array yields one result per element, while
                    // a scalar such as 5 has no children and yields an empty list instead of an
                    // error.
                    val items = itemsNode.map {
                        if (it is ObjectNode) {
                            // The item's own "type" picks the variant, "success" or "error". A
                            // missing type reads as null and reaches the else branch, and any
                            // other value, including different casing, is rejected.
                            when (val type = it.get("type")?.asText()) {
                                "success" -> ContentPositionTimelinePositionResult.Success.parse(it)!!
                                "error" -> ContentPositionTimelinePositionResult.Error.parse(it)!!
                                else -> throwIOFailure("JsonParser: Unknown subtype value when parsing ContentPositionTimelinePositionResult: '$type'")
                            }
                        } else {
                            throwIOFailure("JsonParser: Expected an object when parsing ContentPositionTimelinePositionResult. Actual: $it")
                        }
                    }
                    // Items keep the order of the JSON array.
                    return FetchTimelinePositions(
                        items = items
                    )
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchTimelinePositions: 'items'")
                }
            }
        }
    }
    class FetchTimelineRange(
        val timelineRange: IntegerRange
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineFetchTimelineRangeResponse"
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("timelineRange")
            // The range is written as a nested object, matching parse below, which requires
            // timelineRange to be an ObjectNode.
            generator.writeStartObject()
            timelineRange.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): FetchTimelineRange {
                val timelineRangeNode = node.get("timelineRange")
                    if (timelineRangeNode != null) {
                    if (timelineRangeNode is ObjectNode) {
                        val timelineRange = IntegerRange.parse(timelineRangeNode)
                        return FetchTimelineRange(
                            timelineRange = timelineRange
                        )
                    } else {
                        throwIOFailure("JsonParser: Expected an object when parsing IntegerRange. Actual: $timelineRangeNode")
                    }
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing FetchTimelineRange: 'timelineRange'")
                }
            }
        }
    }
    class IntersectsLocator(
        val result: Boolean
    ) : ContentPositionTimelineIncomingResponse(
        type = "IContentPositionTimelineIntersectsLocatorResponse"
    ) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("result")
            generator.writeBoolean(result)
        }

        companion object {
            fun parse(node: ObjectNode): IntersectsLocator {
                val resultNode = node.get("result")
                    if (resultNode != null) {
                    // asBoolean coerces: true stays true, the text "true" gives true, a non-zero
                    // number gives true, and anything else, such as "yes", gives false.
                    val result = resultNode.asBoolean()
                    return IntersectsLocator(
                        result = result
                    )
                } else {
                    throwIOFailure("JsonParser: Property missing when parsing IntersectsLocator: 'result'")
                }
            }
        }
    }
}
