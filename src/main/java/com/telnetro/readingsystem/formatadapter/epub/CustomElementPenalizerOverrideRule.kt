/*
 * Holds one override entry, a penalty and a selector, and converts it to and from JSON. parse
 * reads both fields from an ObjectNode, and serialize writes them back together with a fixed
 * context value.
 */
package com.telnetro.readingsystem.formatadapter.epub

import java.io.IOException
import unnamed.throwIOFailure

data class CustomElementPenalizerOverrideRule(
    val penalty: Int,
    val selector: String,
) {
    /**
     * This is declared in the body, so it is not part of equals, hashCode, copy or toString. parse
     * ignores any context in the input, and serialize always writes "descendant".
     */
    val context = "descendant"

    @Throws(IOException::class)
    fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        generator.writeFieldName("context")
        generator.writeString(this.context)
        generator.writeFieldName("penalty")
        generator.writeNumber(this.penalty)
        generator.writeFieldName("selector")
        generator.writeString(this.selector)
    }
    companion object {
        fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): CustomElementPenalizerOverrideRule? {
            // Only absence is checked. An explicit JSON null yields a NullNode, which passes this
            // check, and asInt then converts it to 0.
            val penalty: com.fasterxml.jackson.databind.JsonNode? = node.get("penalty")
            if(penalty == null) {
                throwIOFailure("JsonParser: Property missing when parsing CustomElementPenalizerOverrideRule: 'penalty'")
                return null
            }
            val penalty2: Int = penalty!!.asInt()
            val selector: com.fasterxml.jackson.databind.JsonNode? = node.get("selector")
            if(selector == null) {
                throwIOFailure("JsonParser: Property missing when parsing CustomElementPenalizerOverrideRule: 'selector'")
                return null
            }
            val selector2: String = selector!!.asText()
            return CustomElementPenalizerOverrideRule(
                penalty = penalty2,
                selector = selector2,
            )
        }
    }

}
