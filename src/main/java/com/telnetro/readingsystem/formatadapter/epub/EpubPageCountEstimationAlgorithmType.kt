/*
 * Lists the estimation algorithm types and maps each one to and from its JSON string.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

/**
 * Enumerates available estimation algorithm types for EPUB publications.
 */
enum class EpubPageCountEstimationAlgorithmType(val value: String) {
    FILE_SIZE("FILE_SIZE"),
    CHARACTERS("CHARACTERS"),

    ;

    /**
     * Companion object containing the parsing logic.
     */
    companion object {
        /**
         * Built on first use; maps each constant's value string to the constant.
         */
        private val valueMapper by lazy {
            EpubPageCountEstimationAlgorithmType.values().associateBy(EpubPageCountEstimationAlgorithmType::value)
        }

        fun parse(node: JsonNode): EpubPageCountEstimationAlgorithmType? {
            // Lookup is exact and case-sensitive. "CHARACTERS" gives CHARACTERS, while
            // "characters" reports a failure and returns null.
            valueMapper[node.asText()]?.let {
                return it
            } ?: run {
                throwIOFailure("JsonParser: Unexpected enum value for EpubPageCountEstimationAlgorithmType: '$node'")
                return null
            }
        }
    }

    /**
     * Serialize this enum manually.
     */
    fun serialize(generator: JsonGenerator) {
        // Writes a bare string, so the caller must write the field name first, as the algorithm's
        // serialize does for "type".
        generator.writeString(value)
    }
}
