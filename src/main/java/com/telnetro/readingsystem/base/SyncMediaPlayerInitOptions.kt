package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * A set of options for how the default media player should be constructed.
 *
 * @property addDefaultMediaObjectRenderers Controls if the media player should add default media object renderers.
 * The default value is `true`.
 *
 * @property preloadAheadMs How far ahead of the current position, in milliseconds, media should be preloaded.
 * The default value is `20000`.
 *
 * @property preloadBehindMs How far behind the current position, in milliseconds, media should be preloaded.
 * The default value is `5000`.
 */
public data class SyncMediaPlayerInitOptions(
    val addDefaultMediaObjectRenderers: Boolean = true,
    val preloadAheadMs: Int = 20000,
    val preloadBehindMs: Int = 5000,
) {
    /**
     * Writes only fields, so the caller must open and close the enclosing JSON object.
     */
    fun serialize(generator: JsonGenerator) {
        // addDefaultMediaObjectRenderers
        generator.writeFieldName("addDefaultMediaObjectRenderers")
        generator.writeBoolean(this.addDefaultMediaObjectRenderers)

        // preloadAheadMs
        generator.writeFieldName("preloadAheadMs")
        generator.writeNumber(this.preloadAheadMs)

        // preloadBehindMs
        generator.writeFieldName("preloadBehindMs")
        generator.writeNumber(this.preloadBehindMs)
    }

    public companion object {
        /**
         * Missing keys take the constructor's defaults: 20000 ms (20 s) preloaded ahead and 5000
         * ms (5 s) behind. Change both places together.
         */
        fun parse(node: ObjectNode): SyncMediaPlayerInitOptions {
            // addDefaultMediaObjectRenderers
            val addDefaultMediaObjectRenderers = if (node.get("addDefaultMediaObjectRenderers") == null) {
                true
            }
            else {
                node.get("addDefaultMediaObjectRenderers").asBoolean()
            }

            // preloadAheadMs
            val preloadAheadMs = if (node.get("preloadAheadMs") == null) {
                20000
            }
            else {
                // Only a missing key gets the default. A JSON null or non-numeric value becomes 0
                // through asInt(), and a fractional value such as 2500.7 is truncated to 2500. No
                // range check is made, so negative values pass through.
                node.get("preloadAheadMs").asInt()
            }

            // preloadBehindMs
            val preloadBehindMs = if (node.get("preloadBehindMs") == null) {
                5000
            }
            else {
                node.get("preloadBehindMs").asInt()
            }

            return SyncMediaPlayerInitOptions(
                addDefaultMediaObjectRenderers = addDefaultMediaObjectRenderers,
                preloadAheadMs = preloadAheadMs,
                preloadBehindMs = preloadBehindMs,
            )
        }
    }
}
