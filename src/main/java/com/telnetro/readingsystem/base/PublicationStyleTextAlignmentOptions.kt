/*
 * Pairs a list of preserved text alignments with a default alignment and round-trips both through
 * Jackson, handing each value to TextAlignment's own serialize and parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwJsonParserError

data class PublicationStyleTextAlignmentOptions(
    val preserved: List<TextAlignment>,
    val defaultAlignment: TextAlignment
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("preserved")
        generator.writeStartArray()
        // The array keeps the list's order, so parse reads the elements back in that same order.
        for (element in preserved) {
            element.serialize(generator)
        }
        generator.writeEndArray()
        generator.writeFieldName("defaultAlignment")
        defaultAlignment.serialize(generator)
    }

    companion object {
        fun parse(node: ObjectNode): PublicationStyleTextAlignmentOptions {
            // map iterates the node's children, so a value that is not an array does not fail
            // here: an object yields its values and a scalar such as a string yields an empty
            // list. If TextAlignment.parse returns null for any element, !! throws a
            // NullPointerException.
            val preserved: List<TextAlignment> = (node.get("preserved") ?: throwJsonParserError(
                "JsonParser: Property missing when parsing PublicationStyleTextAlignmentOptions: 'preserved'"
            )).map { TextAlignment.parse(it)!! }
            val defaultAlignment: TextAlignment = TextAlignment.parse(node.get("defaultAlignment") ?: throwJsonParserError(
                "JsonParser: Property missing when parsing PublicationStyleTextAlignmentOptions: 'defaultAlignment'"
            ))!!

            return PublicationStyleTextAlignmentOptions(
                preserved = preserved,
                defaultAlignment = defaultAlignment
            )
        }
    }
}
