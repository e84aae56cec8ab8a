/*
 * Holds one snapshot of how the reader view and the media player line up on the sync media
 * timeline, and converts it to and from JSON. serialize writes the seven properties as fields in a
 * fixed alphabetical order into an object the caller has already opened. It wraps each data-class
 * property in its own nested object and lets the other two types write their value themselves. The
 * companion parse reads the same keys back from an ObjectNode, reporting through
 * ErrorReporter.throwIOFailure and returning null at the first missing key, wrong node type or
 * failed nested parse. Because serialize writes explicit nulls for the two optional ranges, its
 * output carries every key that parse requires.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter

/**
 * All seven properties are required when parsing; only nextTimelineRange and previousTimelineRange
 * may hold null, and then only when the JSON value is an explicit null.
 */
data class SyncMediaReaderViewSynchronizationStateData (
                    /**
     * The position of the media player relative to the visible range.
     */

    val mediaPlayerPositionRelativeToVisibleRange : SyncMediaPositionRelativeToVisibleRange,
                    /**
     * The next timeline range directly following the visible range. Can be null.
     */

    val nextTimelineRange : SyncMediaTimelineRangeData?,
                    /**
     * The previous timeline range directly preceding the visible range. Can be null.
     */

    val previousTimelineRange : SyncMediaTimelineRangeData?,
                    /**
     * The resolved position of the media player.
     */

    val resolvedMediaPlayerPosition : SyncMediaResolvedLocatorData,
                    /**
     * The resolved reading position of the reader view.
     */

    val resolvedReaderViewReadingPosition : SyncMediaResolvedLocatorData,
                    /**
     * The sync media sync event that triggered the sync state.
     */

    val triggeredBy : SyncMediaSyncEventTrigger,
                    /**
     * The visible sync media timeline range of the reader view.
     */

    val visibleTimelineRange : SyncMediaTimelineRangeData,
)
{
    /**
     * Writes only field name and value pairs, so it must be called between the caller's
     * writeStartObject and writeEndObject, since JsonGenerator rejects a field name outside an
     * object. Nested data classes get their braces here because their own serialize also writes
     * only fields.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("mediaPlayerPositionRelativeToVisibleRange")
        // No start or end object is written around this value, so
        // SyncMediaPositionRelativeToVisibleRange.serialize must emit a complete JSON value on its
        // own, unlike the data-class properties below.
        mediaPlayerPositionRelativeToVisibleRange.serialize(generator)

        // Null is written as an explicit JSON null rather than dropping the key, because parse
        // treats a missing nextTimelineRange as an error even though the property is nullable.
        if (nextTimelineRange != null) {
            generator.writeFieldName("nextTimelineRange")
            generator.writeStartObject()
            nextTimelineRange.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("nextTimelineRange")
        }

        // Same null handling as nextTimelineRange, for the same reason.
        if (previousTimelineRange != null) {
            generator.writeFieldName("previousTimelineRange")
            generator.writeStartObject()
            previousTimelineRange.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("previousTimelineRange")
        }

        generator.writeFieldName("resolvedMediaPlayerPosition")
        generator.writeStartObject()
        resolvedMediaPlayerPosition.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("resolvedReaderViewReadingPosition")
        generator.writeStartObject()
        resolvedReaderViewReadingPosition.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("triggeredBy")
        // Like the first property, written without surrounding braces, so the trigger writes its
        // own complete value.
        triggeredBy.serialize(generator)

        generator.writeFieldName("visibleTimelineRange")
        generator.writeStartObject()
        visibleTimelineRange.serialize(generator)
        generator.writeEndObject()
    }

    public companion object {
        /**
         * Reads the fields in the same order serialize writes them and stops at the first problem.
         * Problems found here are reported through ErrorReporter.throwIOFailure before returning
         * null, while a nested parse that returns null is passed on with no further report here.
         * Keys other than the seven are ignored.
         */
        public fun parse(node:ObjectNode): SyncMediaReaderViewSynchronizationStateData? {
            val mediaPlayerPositionRelativeToVisibleRange : SyncMediaPositionRelativeToVisibleRange
            val mediaPlayerPositionRelativeToVisibleRangeNode = node.get("mediaPlayerPositionRelativeToVisibleRange") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'mediaPlayerPositionRelativeToVisibleRange'")
                return null
            }
            // Accepts any JSON node type and leaves checking the value to that parse. If that
            // parse fails, null is returned here without another ErrorReporter.throwIOFailure call.
            mediaPlayerPositionRelativeToVisibleRange = SyncMediaPositionRelativeToVisibleRange.parse(mediaPlayerPositionRelativeToVisibleRangeNode) ?: run {
                return null
            }

            val nextTimelineRange : SyncMediaTimelineRangeData?
            val nextTimelineRangeNode = node.get("nextTimelineRange") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'nextTimelineRange'")
                return null
            }
            // node.get gives Kotlin null only for an absent key, which was rejected above; an
            // explicit JSON null arrives as a NullNode, so isNull separates no range from a range
            // object. Example: {"nextTimelineRange": null} yields nextTimelineRange = null, while
            // omitting the key makes the whole parse return null.
            nextTimelineRange = if (nextTimelineRangeNode.isNull) {
                null
            } else {
                val nextTimelineRangeObjectNode : ObjectNode
                // Any other non-object value, such as a string or number, is rejected here before
                // the nested parse, which only takes an ObjectNode.
                if (nextTimelineRangeNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: $nextTimelineRangeNode")
                    return null
                } else {
                    nextTimelineRangeObjectNode = nextTimelineRangeNode
                }

                // The return inside run exits parse itself, not just this if-expression, so no
                // partially filled object is ever built.
                SyncMediaTimelineRangeData.parse(nextTimelineRangeObjectNode) ?: run {
                    return null
                }
            }

            val previousTimelineRange : SyncMediaTimelineRangeData?
            val previousTimelineRangeNode = node.get("previousTimelineRange") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'previousTimelineRange'")
                return null
            }
            // Same null-or-object handling as nextTimelineRange.
            previousTimelineRange = if (previousTimelineRangeNode.isNull) {
                null
            } else {
                val previousTimelineRangeObjectNode : ObjectNode
                if (previousTimelineRangeNode !is ObjectNode) {
                    ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: $previousTimelineRangeNode")
                    return null
                } else {
                    previousTimelineRangeObjectNode = previousTimelineRangeNode
                }

                SyncMediaTimelineRangeData.parse(previousTimelineRangeObjectNode) ?: run {
                    return null
                }
            }

            val resolvedMediaPlayerPosition : SyncMediaResolvedLocatorData
            val resolvedMediaPlayerPositionNode = node.get("resolvedMediaPlayerPosition") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'resolvedMediaPlayerPosition'")
                return null
            }
            val resolvedMediaPlayerPositionObjectNode : ObjectNode
            // Unlike the two optional ranges, a JSON null is not accepted here: a NullNode is not
            // an ObjectNode, so it is reported as the wrong type.
            if (resolvedMediaPlayerPositionNode !is ObjectNode) {
                ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaResolvedLocatorData. Actual: $resolvedMediaPlayerPositionNode")
                return null
            } else {
                resolvedMediaPlayerPositionObjectNode = resolvedMediaPlayerPositionNode
            }
            resolvedMediaPlayerPosition = SyncMediaResolvedLocatorData.parse(resolvedMediaPlayerPositionObjectNode) ?: run {
                return null
            }

            val resolvedReaderViewReadingPosition : SyncMediaResolvedLocatorData
            val resolvedReaderViewReadingPositionNode = node.get("resolvedReaderViewReadingPosition") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'resolvedReaderViewReadingPosition'")
                return null
            }
            val resolvedReaderViewReadingPositionObjectNode : ObjectNode
            if (resolvedReaderViewReadingPositionNode !is ObjectNode) {
                ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaResolvedLocatorData. Actual: $resolvedReaderViewReadingPositionNode")
                return null
            } else {
                resolvedReaderViewReadingPositionObjectNode = resolvedReaderViewReadingPositionNode
            }
            resolvedReaderViewReadingPosition = SyncMediaResolvedLocatorData.parse(resolvedReaderViewReadingPositionObjectNode) ?: run {
                return null
            }

            val triggeredBy : SyncMediaSyncEventTrigger
            val triggeredByNode = node.get("triggeredBy") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'triggeredBy'")
                return null
            }
            triggeredBy = SyncMediaSyncEventTrigger.parse(triggeredByNode) ?: run {
                return null
            }

            val visibleTimelineRange : SyncMediaTimelineRangeData
            val visibleTimelineRangeNode = node.get("visibleTimelineRange") ?: run {
                ErrorReporter.throwIOFailure( "JsonParser: Property missing when parsing SyncMediaReaderViewSynchronizationStateData: 'visibleTimelineRange'")
                return null
            }
            val visibleTimelineRangeObjectNode : ObjectNode
            // Required and non-nullable, so a JSON null or any non-object value fails here just as
            // for the two resolved positions.
            if (visibleTimelineRangeNode !is ObjectNode) {
                ErrorReporter.throwIOFailure( "JsonParser: Expected an object when parsing SyncMediaTimelineRangeData. Actual: $visibleTimelineRangeNode")
                return null
            } else {
                visibleTimelineRangeObjectNode = visibleTimelineRangeNode
            }
            visibleTimelineRange = SyncMediaTimelineRangeData.parse(visibleTimelineRangeObjectNode) ?: run {
                return null
            }
            // Reached only after all seven values parsed; named arguments keep each value matched
            // to its property regardless of constructor order.
            return SyncMediaReaderViewSynchronizationStateData(mediaPlayerPositionRelativeToVisibleRange = mediaPlayerPositionRelativeToVisibleRange, nextTimelineRange = nextTimelineRange, previousTimelineRange = previousTimelineRange, resolvedMediaPlayerPosition = resolvedMediaPlayerPosition, resolvedReaderViewReadingPosition = resolvedReaderViewReadingPosition, triggeredBy = triggeredBy, visibleTimelineRange = visibleTimelineRange)
        }
    }
}
