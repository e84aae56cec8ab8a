package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.IOFailures

/**
 * Options for the animation and zoom when zooming to a rect.
 */
data class TransformRectZoomOptions(
    /**
     * The animation options which will be applied during the transition to the new transform.
     */
    val animationOptions: TransformAnimationOptions? = null,
    /**
     * A cap on the scale when zooming to the rect.
     */
    val maxScaleFactor: Double? = null
) {
    fun serialize(generator: JsonGenerator) {
        // Null options are omitted entirely. The nested options get their own braces here because
        // their serialize writes fields only.
        if (this.animationOptions != null) {
            generator.writeFieldName("animationOptions")
            generator.writeStartObject()
            this.animationOptions.serialize(generator)
            generator.writeEndObject()
        }
        if (this.maxScaleFactor != null) {
            generator.writeFieldName("maxScaleFactor")
            generator.writeNumber(this.maxScaleFactor)
        }
    }

    companion object {
        fun parse(node: ObjectNode): TransformRectZoomOptions? {
            // A present but non-object animationOptions fails the whole parse with null instead of
            // being ignored.
            val animationOptions = node.get("animationOptions")?.let { animationOptionsNode ->
                if (animationOptionsNode !is ObjectNode) {
                    IOFailures.throwIOFailure("JsonParser: Expected an object when parsing TransformAnimationOptions. Actual: $animationOptionsNode")
                    return null
                }
                TransformAnimationOptions.parse(animationOptionsNode)
            }
            // An absent maxScaleFactor stays null, which leaves the scale uncapped.
            val maxScaleFactor = node.get("maxScaleFactor")?.asDouble()
            return TransformRectZoomOptions(
                animationOptions = animationOptions,
                maxScaleFactor = maxScaleFactor
            )
        }
    }
}
