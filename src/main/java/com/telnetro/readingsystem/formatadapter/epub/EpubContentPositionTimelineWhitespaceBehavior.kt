/*
 * Converts the whitespace behaviors COLLAPSE, PRESERVE and IGNORE to and from their JSON strings.
 * serialize writes a constant's string, and parse looks up a node's text in a string-to-constant
 * table built on first use. Text that is not in the table is reported through throwIOFailure.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

enum class EpubContentPositionTimelineWhitespaceBehavior(
        val value: String,
) {
    COLLAPSE("COLLAPSE"),
    PRESERVE("PRESERVE"),
    IGNORE("IGNORE");

    fun serialize(generator: JsonGenerator) {
        generator.writeString(value)
    }

    companion object {
        private val valueMapper = lazy {
            val mapper = HashMap<String, EpubContentPositionTimelineWhitespaceBehavior>()

            for (enumValue in values()) {
                mapper[enumValue.value] = enumValue
            }

            mapper
        }

        fun parse(node: JsonNode): EpubContentPositionTimelineWhitespaceBehavior? {
            // The lookup is exact and case-sensitive, so "collapse" finds no entry. A non-text
            // node is matched on its textual form, which never equals any of the three names.
            val enumValue = valueMapper.value[node.asText()]
            if (enumValue != null) {
                return enumValue
            }

            // null is returned only when throwIOFailure returns instead of ending the call.
            throwIOFailure("JsonParser: Unexpected enum value for EpubContentPositionTimelineWhitespaceBehavior: '$node'")
            return null
        }
    }
}
