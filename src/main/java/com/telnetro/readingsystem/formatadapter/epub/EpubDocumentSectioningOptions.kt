/*
 * Holds the settings for splitting an EPUB document into sections, which are an algorithm and an
 * on/off flag, and converts them to and from JSON with Jackson. serialize writes its fields into a
 * JSON object the caller has already opened, and parse reads the same field names back from an
 * ObjectNode, using the constructor defaults for any field that is absent.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

import unnamed.throwIOFailure

public data class EpubDocumentSectioningOptions(
    val algorithm: EpubDocumentSectioningAlgorithm = EpubDocumentSectioningAlgorithm.Selector(),
    val enabled: Boolean = false,
) {

    @Throws(IOException::class)
    fun serialize(g: JsonGenerator) {
        g.writeFieldName("algorithm")
        @Suppress("UnnecessaryVariable")
        val alg = algorithm
        // The algorithm gets its own nested object, so the start and end calls here frame whatever
        // fields alg.serialize writes.
        g.writeStartObject()
        alg.serialize(g)
        g.writeEndObject()

        g.writeFieldName("enabled")
        g.writeBoolean(enabled)
    }

    companion object {
        fun parse(node: ObjectNode): EpubDocumentSectioningOptions? {
            val `algorithm` = node["algorithm"]?.let { jnAlgorithm ->
                if (jnAlgorithm !is ObjectNode) {
                    return throwIOFailure("JsonParser: Expected an object when parsing EpubDocumentSectioningAlgorithm. Actual: $jnAlgorithm")
                }
                // Parsing dispatches on the nested "type" text, and "SELECTOR" is the only value
                // it knows; a missing "type" gives null, which fails in the same way as an unknown
                // value.
                val natureAlgorithm = jnAlgorithm["type"]?.asText()
                @Suppress("UnnecessaryVariable")
                when (natureAlgorithm) {
                    "SELECTOR" -> EpubDocumentSectioningAlgorithm.Selector.parse(jnAlgorithm)
                    else -> {
                        throwIOFailure("JsonParser: Unknown subtype value when parsing EpubDocumentSectioningAlgorithm: '$natureAlgorithm'")
                    }
                }
            } ?: EpubDocumentSectioningAlgorithm.Selector()
            val `enabled` = node["enabled"]?.let { jnEnabled ->
                jnEnabled.asBoolean()
            } ?: false
            return EpubDocumentSectioningOptions(
                `algorithm` = algorithm,
                `enabled` = enabled,
            )
        }
    }
}
