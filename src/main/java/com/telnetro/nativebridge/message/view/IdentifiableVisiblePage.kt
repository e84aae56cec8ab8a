/*
 * Holds a visible page's data paired with an integer id and converts the pair to and from JSON.
 * serialize streams both fields into an object the caller has already opened, and parse rebuilds
 * the pair from a Jackson tree, reporting each missing or mis-typed property through
 * ErrorReporter.
 */
package com.telnetro.nativebridge.message.view

import com.telnetro.readingsystem.base.WebClientVisiblePageData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import unnamed.JsonMessageFormatter

data class IdentifiableVisiblePage(val visiblePageData: WebClientVisiblePageData, val id: Int) {
    /**
     * Writes field entries only, so the caller must call writeStartObject before and
     * writeEndObject after. The nested page data gets its own object bracket because its serialize
     * also writes bare fields.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("visiblePageData")
        generator.writeStartObject()
        visiblePageData.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("id")
        generator.writeNumber(id)
    }

    companion object {
        fun parse(node: ObjectNode): IdentifiableVisiblePage? {
            val visiblePageDataNode = node.get("visiblePageData")
            if (visiblePageDataNode != null) {
                val visiblePageData: WebClientVisiblePageData
                if (visiblePageDataNode is ObjectNode) {
                    // A JSON null arrives as a NullNode, not an ObjectNode, so it takes the error
                    // branch below. A null result from the nested parse raises
                    // NullPointerException through !!.
                    visiblePageData = WebClientVisiblePageData.parse(visiblePageDataNode)!!
                } else {
                    ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing WebClientVisiblePageData. Actual: ", visiblePageDataNode))
                    return null
                }
                val idNode = node.get("id")
                if (idNode != null) {
                    // asInt falls back to 0 for values it cannot convert, so "id": "abc" or "id":
                    // null yields id 0 rather than an error, while "id": "7" yields 7.
                    val id = idNode.asInt()
                    return IdentifiableVisiblePage(visiblePageData, id)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing IdentifiableVisiblePage: 'id'")
                    return null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing IdentifiableVisiblePage: 'visiblePageData'")
                return null
            }
        }
    }
}
