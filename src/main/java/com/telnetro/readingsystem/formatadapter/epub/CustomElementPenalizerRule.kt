/*
 * Describes one penalizer rule and converts it to and from JSON. The rule has a required penalty
 * and selector, plus optional overrides and skipIfFragmented. parse fills overrides through
 * CustomElementPenalizerOverrideRule.parse, and serialize writes them back through that class's
 * serialize, so both optional fields stay null across a round trip when they are absent. For
 * example, {"penalty":5,"selector":"p"} parses to overrides=null and skipIfFragmented=null, and
 * serializing that result writes only penalty and selector.
 */
package com.telnetro.readingsystem.formatadapter.epub

import java.io.IOException
import unnamed.throwIOFailure

data class CustomElementPenalizerRule(
    val overrides: List<CustomElementPenalizerOverrideRule>? = null,
    val penalty: Int,
    val selector: String,
    val skipIfFragmented: Boolean? = null,
) {

    @Throws(IOException::class)
    fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        // Optional fields are left out rather than written as JSON null, which keeps them null
        // after a later parse.
        if(this.overrides != null) {
            generator.writeFieldName("overrides")
            generator.writeStartArray()
            for (value in this.overrides) {
                generator.writeStartObject()
                value.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        }
        generator.writeFieldName("penalty")
        generator.writeNumber(this.penalty)
        generator.writeFieldName("selector")
        generator.writeString(this.selector)
        if(this.skipIfFragmented != null) {
            generator.writeFieldName("skipIfFragmented")
            generator.writeBoolean(this.skipIfFragmented)
        }
    }
    companion object {
        fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): CustomElementPenalizerRule? {
            // Unlike the options classes, a missing overrides field stays null instead of becoming
            // an empty list. If a non-object element reaches throwIOFailure and that call returns,
            // the inline map's non-local return ends parse with null.
            val overrides: List<CustomElementPenalizerOverrideRule>? = node.get("overrides")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomElementPenalizerOverrideRule.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomElementPenalizerOverrideRule. Actual: $child")
                return null
            }}
            val penalty: com.fasterxml.jackson.databind.JsonNode? = node.get("penalty")
            if(penalty == null) {
                throwIOFailure("JsonParser: Property missing when parsing CustomElementPenalizerRule: 'penalty'")
                return null
            }
            val penalty2: Int = penalty!!.asInt()
            val selector: com.fasterxml.jackson.databind.JsonNode? = node.get("selector")
            if(selector == null) {
                throwIOFailure("JsonParser: Property missing when parsing CustomElementPenalizerRule: 'selector'")
                return null
            }
            val selector2: String = selector!!.asText()
            val skipIfFragmented: com.fasterxml.jackson.databind.JsonNode? = node.get("skipIfFragmented")
            // An explicit JSON null here becomes false rather than null, because get returns a
            // NullNode and asBoolean gives false for it.
            val skipIfFragmented2: Boolean? = skipIfFragmented?.asBoolean()
            return CustomElementPenalizerRule(
                overrides = overrides,
                penalty = penalty2,
                selector = selector2,
                skipIfFragmented = skipIfFragmented2,
            )
        }
    }

}
