/*
 * Carries two flags for removing publication-defined font sizes and line heights, written as JSON
 * booleans and read back with false as the fallback.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class PublicationStyleTypographyResetOptions(
    val removePublicationDefinedFontSizes: Boolean = false,
    val removePublicationDefinedLineHeights: Boolean = false
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("removePublicationDefinedFontSizes")
        generator.writeBoolean(removePublicationDefinedFontSizes)
        generator.writeFieldName("removePublicationDefinedLineHeights")
        generator.writeBoolean(removePublicationDefinedLineHeights)
    }

    companion object {
        fun parse(node: ObjectNode): PublicationStyleTypographyResetOptions {
            // An absent key is not an error here, unlike the other parsers in this package, and
            // yields false to match the constructor defaults. A present value that is not a
            // boolean is coerced by asBoolean, so "yes" reads as false.
            val removePublicationDefinedFontSizes: Boolean = node.get("removePublicationDefinedFontSizes")?.let { it.asBoolean() } ?: false
            val removePublicationDefinedLineHeights: Boolean = node.get("removePublicationDefinedLineHeights")?.let { it.asBoolean() } ?: false

            return PublicationStyleTypographyResetOptions(
                removePublicationDefinedFontSizes = removePublicationDefinedFontSizes, removePublicationDefinedLineHeights = removePublicationDefinedLineHeights
            )
        }
    }
}
