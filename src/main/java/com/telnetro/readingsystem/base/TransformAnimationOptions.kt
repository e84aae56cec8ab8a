/*
 * Holds an optional animation duration and an easing string, and moves them to and from JSON
 * fields inside an enclosing object that the caller opens and closes.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class TransformAnimationOptions(
    val durationMs: Int? = null,
    val easing: String = "cubic-bezier(0.4, 0.0, 0.2, 1)"
) {
    fun serialize(generator: JsonGenerator) {
        // The duration is written only when set, so parse reads its absence back as null.
        if (this.durationMs != null) {
            generator.writeFieldName("durationMs")
            generator.writeNumber(this.durationMs)
        }
        generator.writeFieldName("easing")
        generator.writeString(this.easing)
    }

    companion object {
        fun parse(node: ObjectNode): TransformAnimationOptions {
            val durationMs = node.get("durationMs")?.asInt()
            // A missing easing falls back to the constructor's default string.
            val easing = node.get("easing")?.asText() ?: "cubic-bezier(0.4, 0.0, 0.2, 1)"
            return TransformAnimationOptions(
                durationMs = durationMs,
                easing = easing
            )
        }
    }
}
