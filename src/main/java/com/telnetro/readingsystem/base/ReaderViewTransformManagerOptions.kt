/*
 * Holds optional limits and reset settings for the reader view's pan and zoom transform, and
 * converts them to and from JSON with Jackson. serialize writes the five fields into a JSON object
 * that the caller has already opened. parse rebuilds an instance from an ObjectNode, so values
 * written by one can be read back by the other. Unset limits are written as explicit JSON nulls
 * and read back as null. The two non-null settings fall back to their defaults only when their
 * fields are absent.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.Length
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.throwIOFailure

data class ReaderViewTransformManagerOptions(

    /**
    * The maximum allowed horizontal pan offset for the reader view.
    *
    * **Default**: No defined maximum value.
    */
    val maxPanOffsetHorizontal: Length? = null,

    /**
    * The maximum allowed vertical pan offset for the reader view.
    *
    * **Default**: No defined maximum value.
    */
    val maxPanOffsetVertical: Length? = null,

    /**
    * The maximum allowed scale factor for zooming the reader view.
    *
    * **Default**: No defined maximum value.
    */
    val maxScaleFactor: Double? = null,

    /**
    * Duration in milliseconds for the animation to remove the reader view transform.
    *
    * **Default**: 300.
    */
    val removeTransformAnimationDurationMs: Int = 300,

    /**
    * Whether the reader view transform should be removed automatically after navigation.
    *
    * **Default**: `true`.
    */
    val removeTransformOnNavigation: Boolean = true,
) {

    /**
     * Writes fields only, with no surrounding start or end object, so the caller must call it
     * between its own writeStartObject and writeEndObject. Every field is always written, in
     * declaration order.
     */
    fun serialize(generator: JsonGenerator) {
        if (maxPanOffsetHorizontal != null) {
            generator.writeFieldName("maxPanOffsetHorizontal")
            // Length.serialize likewise writes only fields, so this method opens and closes the
            // nested object around it.
            generator.writeStartObject()
            maxPanOffsetHorizontal.serialize(generator)
            generator.writeEndObject()
        } else {
            // An unset limit is written as an explicit JSON null rather than left out, and parse
            // maps that null back to null.
            generator.writeNullField("maxPanOffsetHorizontal")
        }
        if (maxPanOffsetVertical != null) {
            generator.writeFieldName("maxPanOffsetVertical")
            generator.writeStartObject()
            maxPanOffsetVertical.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("maxPanOffsetVertical")
        }
        if (maxScaleFactor != null) {
            generator.writeFieldName("maxScaleFactor")
            generator.writeNumber(maxScaleFactor)
        } else {
            generator.writeNullField("maxScaleFactor")
        }
        generator.writeFieldName("removeTransformAnimationDurationMs")
        generator.writeNumber(removeTransformAnimationDurationMs)
        generator.writeFieldName("removeTransformOnNavigation")
        generator.writeBoolean(removeTransformOnNavigation)
    }

    companion object {
        /**
         * Returns null only when a pan offset is present but is neither null nor an object, and
         * throwIOFailure returns instead of throwing. The other fields never cause a failure.
         */
        fun parse(node: ObjectNode): ReaderViewTransformManagerOptions? {
            val maxPanOffsetHorizontalNode = node.get("maxPanOffsetHorizontal")
            val maxPanOffsetHorizontalResult = if (maxPanOffsetHorizontalNode == null || maxPanOffsetHorizontalNode.isNull) {
                null
            } else if (maxPanOffsetHorizontalNode is ObjectNode) {
                Length.parse(maxPanOffsetHorizontalNode)
            } else {
                throwIOFailure("JsonParser: Expected an object when parsing Length. Actual: $maxPanOffsetHorizontalNode")
                return null
            }
            val maxPanOffsetVerticalNode = node.get("maxPanOffsetVertical")
            val maxPanOffsetVerticalResult = if (maxPanOffsetVerticalNode == null || maxPanOffsetVerticalNode.isNull) {
                null
            } else if (maxPanOffsetVerticalNode is ObjectNode) {
                Length.parse(maxPanOffsetVerticalNode)
            } else {
                throwIOFailure("JsonParser: Expected an object when parsing Length. Actual: $maxPanOffsetVerticalNode")
                return null
            }
            val maxScaleFactorNode = node.get("maxScaleFactor")
            val maxScaleFactorResult = if (maxScaleFactorNode == null || maxScaleFactorNode.isNull) {
                null
            } else {
                // Any non-null node goes through Jackson's asDouble, so a numeric string is
                // converted and a non-numeric value becomes 0.0 rather than an error.
                maxScaleFactorNode.asDouble()
            }
            val removeTransformAnimationDurationMsNode = node.get("removeTransformAnimationDurationMs")
            // Only a missing field takes the default of 300; any present node, even an explicit
            // null, is read through asInt.
            val removeTransformAnimationDurationMsResult = removeTransformAnimationDurationMsNode?.asInt() ?: 300
            val removeTransformOnNavigationNode = node.get("removeTransformOnNavigation")
            val removeTransformOnNavigationResult = removeTransformOnNavigationNode?.asBoolean() ?: true
            return ReaderViewTransformManagerOptions(
                maxPanOffsetHorizontal = maxPanOffsetHorizontalResult,
                maxPanOffsetVertical = maxPanOffsetVerticalResult,
                maxScaleFactor = maxScaleFactorResult,
                removeTransformAnimationDurationMs = removeTransformAnimationDurationMsResult,
                removeTransformOnNavigation = removeTransformOnNavigationResult
            )
        }
    }

}
