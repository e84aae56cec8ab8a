/*
 * Holds two flags that say whether fixed layout EPUBs allow font set customization and palette
 * customization, and converts them to and from JSON. serialize writes both booleans into an object
 * the caller has opened, and parse reads them back.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

public data class EpubFixedLayoutStyleOptions(
    /**
     * Whether font set customization is allowed for fixed layout EPUBs.
     * @defaultValue `false`
     */
    val allowFontSetCustomization: Boolean = false,
    /**
     * Whether palette customization is allowed for fixed layout EPUBs.
     * @defaultValue `false`
     */
    val allowPaletteCustomization: Boolean = false,
) {

    /**
     * Both flags are always written, even when they hold their default of false.
     */
    @Throws(IOException::class)
    fun serialize(g: JsonGenerator) {
        g.writeFieldName("allowFontSetCustomization")
        g.writeBoolean(allowFontSetCustomization)

        g.writeFieldName("allowPaletteCustomization")
        g.writeBoolean(allowPaletteCustomization)
    }

    companion object {
        fun parse(node: ObjectNode): EpubFixedLayoutStyleOptions {
            // An absent field falls back to false, the same as the constructor default, so a
            // missing field and an explicit false parse the same way; asBoolean also converts
            // non-boolean nodes leniently instead of failing.
            val `allowFontSetCustomization` = node["allowFontSetCustomization"]?.let { jnAllowFontSetCustomization ->
                jnAllowFontSetCustomization.asBoolean()
            } ?: false
            val `allowPaletteCustomization` = node["allowPaletteCustomization"]?.let { jnAllowPaletteCustomization ->
                jnAllowPaletteCustomization.asBoolean()
            } ?: false
            return EpubFixedLayoutStyleOptions(
                `allowFontSetCustomization` = allowFontSetCustomization,
                `allowPaletteCustomization` = allowPaletteCustomization,
            )
        }
    }
}
