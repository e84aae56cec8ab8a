/*
 * Holds three lists of CustomElementPenalizerRule and converts them to and from JSON with Jackson.
 * serialize writes each list as a named array of objects and leaves each element's fields to
 * CustomElementPenalizerRule.serialize. parse reads the same three fields from an ObjectNode and
 * builds each element with CustomElementPenalizerRule.parse. The two mirror each other, except
 * that a missing field and an empty array both come back as an empty list.
 */
package com.telnetro.readingsystem.formatadapter.epub

import java.io.IOException
import unnamed.throwIOFailure

data class CustomElementPenalizerOptions(
    val fragmentation: List<CustomElementPenalizerRule> = listOf(),
    val orphans: List<CustomElementPenalizerRule> = listOf(),
    val widows: List<CustomElementPenalizerRule> = listOf(),
) {

    /**
     * Writes only field-name/value pairs, so the caller must already have opened the enclosing
     * JSON object and must close it afterwards. All three arrays are written even when they are
     * empty.
     */
    @Throws(IOException::class)
    fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        generator.writeFieldName("fragmentation")
        generator.writeStartArray()
        for (value in this.fragmentation) {
            // The element's serialize writes only fields, so the braces around each element are
            // opened and closed here.
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("orphans")
        generator.writeStartArray()
        for (value in this.orphans) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("widows")
        generator.writeStartArray()
        for (value in this.widows) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
    companion object {
        fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): CustomElementPenalizerOptions? {
            // A missing field gives an empty list. An element that is not an object reaches
            // throwIOFailure, and because map is inline, the following return null leaves parse
            // itself rather than just the lambda. The !! turns a null from the element parser into
            // a NullPointerException.
            val fragmentation: List<CustomElementPenalizerRule> = node.get("fragmentation")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomElementPenalizerRule.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomElementPenalizerRule. Actual: $child")
                return null
            }} ?: emptyList()
            val orphans: List<CustomElementPenalizerRule> = node.get("orphans")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomElementPenalizerRule.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomElementPenalizerRule. Actual: $child")
                return null
            }} ?: emptyList()
            val widows: List<CustomElementPenalizerRule> = node.get("widows")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomElementPenalizerRule.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomElementPenalizerRule. Actual: $child")
                return null
            }} ?: emptyList()
            return CustomElementPenalizerOptions(
                fragmentation = fragmentation,
                orphans = orphans,
                widows = widows,
            )
        }
    }

}
