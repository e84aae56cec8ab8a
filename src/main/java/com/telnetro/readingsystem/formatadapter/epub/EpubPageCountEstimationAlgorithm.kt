/*
 * Models the chosen page count estimation algorithm as a sealed hierarchy keyed by an algorithm
 * type. Each variant parses its own settings from an ObjectNode. serialize writes the type field
 * first, and Character then appends its options as a nested object.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * The algorithm to use when estimating the total page count of EPUB publications.
 */
sealed class EpubPageCountEstimationAlgorithm(val type: EpubPageCountEstimationAlgorithmType) {
    data class Character(
        val options: EpubCharacterPageCountEstimationOptions = EpubCharacterPageCountEstimationOptions(),
    ) : EpubPageCountEstimationAlgorithm(type = EpubPageCountEstimationAlgorithmType.CHARACTERS) {
        companion object {
            fun parse(node: ObjectNode): Character? {
                // A missing options field falls back to default options. A present non-object,
                // JSON null included, reports a failure and makes parse return null.
                val options: EpubCharacterPageCountEstimationOptions = node["options"]?.let {
                    if (it !is ObjectNode) {
                        throwIOFailure("JsonParser: Expected an object when parsing EpubCharacterPageCountEstimationOptions. Actual: $it")
                        return null
                    }

                    EpubCharacterPageCountEstimationOptions.parse(it)
                } ?: EpubCharacterPageCountEstimationOptions()

                return Character(options = options)
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("options")

            // The nested object is opened and closed here, so options.serialize writes only the
            // fields inside it.
            generator.writeStartObject()
            options.serialize(generator)
            generator.writeEndObject()
        }
    }

    data object FileSize : EpubPageCountEstimationAlgorithm(type = EpubPageCountEstimationAlgorithmType.FILE_SIZE) {
        /**
         * FileSize carries no settings, so the node is ignored and the single instance is always
         * returned.
         */
        fun parse(@Suppress("UNUSED_PARAMETER") node: ObjectNode): FileSize {
            return FileSize
        }
    }

    /**
     * Serialize this data class manually.
     */
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("type")
        type.serialize(generator)
    }
}
