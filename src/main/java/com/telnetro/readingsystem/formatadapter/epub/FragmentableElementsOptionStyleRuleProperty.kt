package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

/**
 * The CSS style property that a FragmentableElementsOptionStyleRule looks at.
 */
enum class FragmentableElementsOptionStyleRuleProperty(val value: String) {
    DISPLAY("display"),
    FLOAT("float"),
    POSITION("position"),
    OVERFLOW("overflow"),
    BREAK_INSIDE("break-inside"),
    PAGE_BREAK_INSIDE("page-break-inside"),
    ;

    /**
     * Writes a bare string value, so the caller must already have written the field name.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        private val valueMapper: Map<String, FragmentableElementsOptionStyleRuleProperty> by lazy {
            values().associateBy { it.value }
        }

        fun parse(node: JsonNode): FragmentableElementsOptionStyleRuleProperty = valueMapper[node.asText()]
            ?: throw IOException("JsonParser: Unexpected enum value for FragmentableElementsOptionStyleRuleProperty: '$node'")
    }
}
