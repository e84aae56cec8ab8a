/*
 * Holds three lists of CustomForcedPageBreakOptionsRuleDef, for after, before and marker rules,
 * and converts them to and from JSON with Jackson. It follows the same pattern as the element
 * penalizer options. serialize writes each list as a named array, wrapping each element in braces
 * and leaving the element's own fields to its serialize. parse rebuilds each list from the
 * matching array of objects using CustomForcedPageBreakOptionsRuleDef.parse. Fields are read in
 * the order after, before, markers, so the first bad element stops parsing.
 */
package com.telnetro.readingsystem.formatadapter.epub

import java.io.IOException
import unnamed.throwIOFailure

data class CustomForcedPageBreakOptions(
    val breakAfterRules: List<CustomForcedPageBreakOptionsRuleDef> = listOf(),
    val breakBeforeRules: List<CustomForcedPageBreakOptionsRuleDef> = listOf(),
    val breakMarkersRules: List<CustomForcedPageBreakOptionsRuleDef> = listOf(),
) {

    /**
     * Writes fields into an object the caller has already opened. Each array is always written, so
     * an empty list becomes [] and a later parse returns an empty list again.
     */
    @Throws(IOException::class)
    fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator) {
        generator.writeFieldName("breakAfterRules")
        generator.writeStartArray()
        for (value in this.breakAfterRules) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("breakBeforeRules")
        generator.writeStartArray()
        for (value in this.breakBeforeRules) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
        generator.writeFieldName("breakMarkersRules")
        generator.writeStartArray()
        for (value in this.breakMarkersRules) {
            generator.writeStartObject()
            value.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
    companion object {
        fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): CustomForcedPageBreakOptions? {
            // A missing field gives emptyList(). A non-object element calls throwIOFailure, and if
            // that call returns, the return null inside the inline map exits parse. A null from
            // the element parser hits !! and throws a NullPointerException.
            val breakAfterRules: List<CustomForcedPageBreakOptionsRuleDef> = node.get("breakAfterRules")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomForcedPageBreakOptionsRuleDef.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomForcedPageBreakOptionsRuleDef. Actual: $child")
                return null
            }} ?: emptyList()
            val breakBeforeRules: List<CustomForcedPageBreakOptionsRuleDef> = node.get("breakBeforeRules")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomForcedPageBreakOptionsRuleDef.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomForcedPageBreakOptionsRuleDef. Actual: $child")
                return null
            }} ?: emptyList()
            val breakMarkersRules: List<CustomForcedPageBreakOptionsRuleDef> = node.get("breakMarkersRules")?.map { child -> if(child is com.fasterxml.jackson.databind.node.ObjectNode) CustomForcedPageBreakOptionsRuleDef.parse(child)!! else {
                throwIOFailure("JsonParser: Expected an object when parsing CustomForcedPageBreakOptionsRuleDef. Actual: $child")
                return null
            }} ?: emptyList()
            // This is reached only when all three lists were built, so the result never holds a
            // null element.
            return CustomForcedPageBreakOptions(
                breakAfterRules = breakAfterRules,
                breakBeforeRules = breakBeforeRules,
                breakMarkersRules = breakMarkersRules,
            )
        }
    }

}
