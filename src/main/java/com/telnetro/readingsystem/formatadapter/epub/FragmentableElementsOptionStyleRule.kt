package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * A rule describing the style of the element to match
 */
data class FragmentableElementsOptionStyleRule(
    /**
     * The style property to blacklist.
     */
    val property: FragmentableElementsOptionStyleRuleProperty,
    /**
     * The style values that should make the element to be blacklisted if the style property has any of the values.
     */
    val values: List<String>,
) {
    /**
     * Writes fields only. FragmentableElementsOptions wraps each rule in its own object.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("property")
        property.serialize(generator)

        generator.writeFieldName("values")
        generator.writeStartArray()
        values.forEach { value ->
            generator.writeString(value)
        }
        generator.writeEndArray()
    }

    companion object {
        fun parse(node: ObjectNode): FragmentableElementsOptionStyleRule {
            // Both properties are required, and a missing one throws rather than defaulting.
            val propertyNode = node["property"]?.let { FragmentableElementsOptionStyleRuleProperty.parse(it) }
                ?: throw IOException("JsonParser: Property missing when parsing FragmentableElementsOptionStyleRule: 'property'")
            // This iterates the node's children, so an array yields its items as text. A scalar or
            // JSON null yields an empty list instead of throwing.
            val values = node["values"]?.map { it.asText() } ?: throw IOException("JsonParser: Property missing when parsing FragmentableElementsOptionStyleRule: 'values'")

            return FragmentableElementsOptionStyleRule(
                property = propertyNode,
                values = values,
            )
        }
    }
}
