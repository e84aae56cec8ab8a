/*
 * Holds a transform's scale, x and y translation plus two state flags, and moves them to and from
 * JSON. serialize writes the five fields without opening or closing an object, so the caller must
 * wrap them in writeStartObject and writeEndObject. parse reads the same field names back. scale,
 * x and y are required, while both flags default to false when absent.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.IOFailures

/**
 * The scale and translation of a transform.
 */
data class TransformData(
    /**
     * The scale of the transform.
     */
    val scale: Double,
    /**
     * The x translation of the transform.
     */
    val x: Double,
    /**
     * The y translation of the transform.
     */
    val y: Double,
    /**
     * If the transform is currently animating.
     */
    val animating: Boolean = false,
    /**
     * If a user gesture is currently active.
     */
    val userGestureActive: Boolean = false
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("scale")
        generator.writeNumber(this.scale)
        generator.writeFieldName("x")
        generator.writeNumber(this.x)
        generator.writeFieldName("y")
        generator.writeNumber(this.y)
        generator.writeFieldName("animating")
        generator.writeBoolean(this.animating)
        generator.writeFieldName("userGestureActive")
        generator.writeBoolean(this.userGestureActive)
    }

    companion object {
        fun parse(node: ObjectNode): TransformData? {
            // Only absence is rejected here, because Jackson's asDouble turns a present but
            // non-numeric value into 0.0. A missing field is reported through
            // IOFailures.throwIOFailure, and if that call returns, parse returns null.
            val scale = node.get("scale")?.asDouble() ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TransformData: 'scale'")
                return null
            }
            val x = node.get("x")?.asDouble() ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TransformData: 'x'")
                return null
            }
            val y = node.get("y")?.asDouble() ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TransformData: 'y'")
                return null
            }
            // Both flags fall back to false, matching the constructor defaults.
            val animating = node.get("animating")?.asBoolean() ?: false
            val userGestureActive = node.get("userGestureActive")?.asBoolean() ?: false
            return TransformData(
                scale = scale,
                x = x,
                y = y,
                animating = animating,
                userGestureActive = userGestureActive
            )
        }
    }
}
