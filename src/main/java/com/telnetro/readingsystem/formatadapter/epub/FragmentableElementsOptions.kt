package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Options controlling which elements are allowed to be fragmented.
 */
data class FragmentableElementsOptions(
    /**
     * Indicates whether fragmentation is allowed by default or not.
     * If this option is true, fragmentation is always allowed by default and only elements with blacklisted attributes should be prevented to be fragmented.
     * If this option is false, nothing is fragmented by default and only elements matching the whitelisted selectors should be allowed to be fragmented.
     */
    val allowByDefault: Boolean,
    /**
     * A list of blacklisted selectors. If an element matches one of these selectors, it can't be fragmented. The whitelisting takes precedence over the blacklisting.
     */
    val blacklistSelectors: List<String> = emptyList(),
    /**
     * A list of CSS styles. If an element has one of these styles, it can't be fragmented. The whitelisting takes precedence over the blacklisting.
     */
    val blacklistStyles: List<FragmentableElementsOptionStyleRule> = emptyList(),
    /**
     * A list of whitelisted selectors. If an element matches one of these selectors that's allowed to be fragmented. The whitelisting takes precedence over the blacklisting.
     */
    val whitelistSelectors: List<String> = emptyList(),
) {
    /**
     * All four arrays are always written, even when empty, so parsing the output gives back equal
     * lists.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("allowByDefault")
        generator.writeBoolean(allowByDefault)

        generator.writeFieldName("blacklistSelectors")
        generator.writeStartArray()
        blacklistSelectors.forEach { value ->
            generator.writeString(value)
        }
        generator.writeEndArray()

        generator.writeFieldName("blacklistStyles")
        generator.writeStartArray()
        // The rule's serialize writes only fields, so each rule needs its own start and end object
        // here.
        blacklistStyles.forEach { value ->
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()

        generator.writeFieldName("whitelistSelectors")
        generator.writeStartArray()
        whitelistSelectors.forEach { value ->
            generator.writeString(value)
        }
        generator.writeEndArray()
    }

    companion object {
        fun parse(node: ObjectNode): FragmentableElementsOptions {
            // Only allowByDefault is required, and the three lists fall back to empty when absent.
            // A value that isn't a boolean is coerced by asBoolean(), so JSON null reads as false.
            val allowByDefault = node["allowByDefault"]?.asBoolean() ?: throw IOException("JsonParser: Property missing when parsing FragmentableElementsOptions: 'allowByDefault'")
            // Non-text items are turned into text by asText(), so a number 3 becomes "3".
            val blacklistSelectors = node["blacklistSelectors"]?.map { it.asText() } ?: emptyList()
            // Every item must be an object. A single bad entry fails the whole parse rather than
            // being skipped.
            val blacklistStyles = node["blacklistStyles"]?.map {
                when (it) {
                    is ObjectNode -> FragmentableElementsOptionStyleRule.parse(it)
                    else -> throw IOException("JsonParser: Expected an object when parsing FragmentableElementsOptionStyleRule. Actual: $it")
                }
            } ?: emptyList()
            val whitelistSelectors = node["whitelistSelectors"]?.map { it.asText() } ?: emptyList()

            return FragmentableElementsOptions(
                allowByDefault = allowByDefault,
                blacklistSelectors = blacklistSelectors,
                blacklistStyles = blacklistStyles,
                whitelistSelectors = whitelistSelectors,
            )
        }
    }
}
