/*
 * Holds the options for each unit of a content position timeline and converts them to and from
 * JSON. Each of the four subclasses fixes its own ContentPositionTimelineUnit. parse never reads a
 * "unit" field, so which subclass's parse the caller picks decides the unit. Serialization writes
 * only fields, so the caller must have an object open on the generator and must close it
 * afterwards. Characters and Words add a nested mappingOptions object on top of the shared fields.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.telnetro.readingsystem.base.ContentPositionTimelineUnit
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * unit is a constructor parameter here, but no subclass exposes it, so each subclass always passes
 * its own fixed unit.
 */
sealed class EpubContentPositionTimelineOptions(
    val fetchWithLowPriority: Boolean = false,
    val serializedData: String? = null,
    val unit: ContentPositionTimelineUnit
) {
    /**
     * Writes fields without calling writeStartObject or writeEndObject. fetchWithLowPriority and
     * unit are always written, and serializedData is left out entirely when null, so it never
     * appears as a JSON null.
     */
    open fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("fetchWithLowPriority")
        generator.writeBoolean(fetchWithLowPriority)
        if (serializedData != null) {
            generator.writeFieldName("serializedData")
            generator.writeString(serializedData)
        }

        generator.writeFieldName("unit")
        unit.serialize(generator)
    }

    class Characters (
        fetchWithLowPriority: Boolean = false,
        serializedData: String? = null,
        val mappingOptions: EpubCharactersContentPositionTimelineMappingOptions = EpubCharactersContentPositionTimelineMappingOptions()
    ): EpubContentPositionTimelineOptions(fetchWithLowPriority, serializedData, ContentPositionTimelineUnit.CHARACTERS) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("mappingOptions")
            // The mapping options get their own start and end object pair here, so their serialize
            // call writes inside this nested object rather than into the outer one.
            generator.writeStartObject()
                mappingOptions.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): Characters? {
                val actualFetchWithLowPriority = node.get("fetchWithLowPriority")
                // If the field is absent, the value defaults to false. If it is present but not a
                // boolean, Jackson's asBoolean coerces it instead of rejecting it; for example,
                // the text "true" becomes true and other text becomes false.
                val fetchWithLowPriority = actualFetchWithLowPriority?.asBoolean() ?: false
                val actualSerializedData = node.get("serializedData")
                // An absent field gives null. An explicit JSON null gives the four-letter text
                // "null", because that is what asText returns for a null node.
                val serializedData = actualSerializedData?.asText()
                // If mappingOptions is missing, the result uses the default
                // EpubCharactersContentPositionTimelineMappingOptions, which matches what the
                // constructor would supply.
                val actualMappingOptions = node.get("mappingOptions") ?: return Characters(fetchWithLowPriority = fetchWithLowPriority, serializedData =  serializedData)
                // A mappingOptions value that is present but not an object, such as a string or an
                // array, is reported through throwIOFailure. If that call returns, parse yields
                // null.
                if (actualMappingOptions !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubCharactersContentPositionTimelineMappingOptions. Actual: $actualMappingOptions")
                    return null
                }
                val mappingOptions = EpubCharactersContentPositionTimelineMappingOptions.parse(actualMappingOptions)

                return Characters(fetchWithLowPriority, serializedData, mappingOptions)
            }
        }
    }

    class Words(
        fetchWithLowPriority: Boolean = false,
        serializedData: String? = null,
        val mappingOptions: EpubWordsContentPositionTimelineMappingOptions = EpubWordsContentPositionTimelineMappingOptions()
    ): EpubContentPositionTimelineOptions(fetchWithLowPriority, serializedData, ContentPositionTimelineUnit.WORDS) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("mappingOptions")
            generator.writeStartObject()
            mappingOptions.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): Words? {
                val actualFetchWithLowPriority = node.get("fetchWithLowPriority")
                val fetchWithLowPriority = actualFetchWithLowPriority?.asBoolean() ?: false
                val actualSerializedData = node.get("serializedData")
                val serializedData = actualSerializedData?.asText()
                // Same rule as for Characters: a missing mappingOptions falls back to the default
                // EpubWordsContentPositionTimelineMappingOptions.
                val actualMappingOptions = node.get("mappingOptions") ?: return Words(fetchWithLowPriority = fetchWithLowPriority, serializedData =  serializedData)
                // A mappingOptions value that is not an object is reported, and null is returned
                // if throwIOFailure returns.
                if (actualMappingOptions !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubWordsContentPositionTimelineMappingOptions. Actual: $actualMappingOptions")
                    return null
                }
                val mappingOptions = EpubWordsContentPositionTimelineMappingOptions.parse(actualMappingOptions)

                return Words(fetchWithLowPriority, serializedData, mappingOptions)
            }
        }
    }

    /**
     * Pages has no mapping options, so its serialized form holds only the shared fields.
     */
    class Pages(
        fetchWithLowPriority: Boolean = false,
        serializedData: String? = null,
    ): EpubContentPositionTimelineOptions(fetchWithLowPriority, serializedData, ContentPositionTimelineUnit.PAGES) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            /**
             * Reads only fetchWithLowPriority and serializedData, using the same defaults as the
             * other subclasses. Any other keys are ignored, including mappingOptions, and so is
             * any malformed value in them.
             */
            fun parse(node: ObjectNode): Pages? {
                val actualFetchWithLowPriority = node.get("fetchWithLowPriority")
                val fetchWithLowPriority = actualFetchWithLowPriority?.asBoolean() ?: false
                val actualSerializedData = node.get("serializedData")
                val serializedData = actualSerializedData?.asText()

                return Pages(fetchWithLowPriority, serializedData)
            }
        }
    }

    /**
     * Documents carries only the shared fields, exactly like Pages, and differs only in the unit
     * it passes to the base class.
     */
    class Documents(
        fetchWithLowPriority: Boolean = false,
        serializedData: String? = null,
    ): EpubContentPositionTimelineOptions(fetchWithLowPriority, serializedData, ContentPositionTimelineUnit.DOCUMENTS) {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
        }

        companion object {
            fun parse(node: ObjectNode): Documents? {
                val actualFetchWithLowPriority = node.get("fetchWithLowPriority")
                val fetchWithLowPriority = actualFetchWithLowPriority?.asBoolean() ?: false
                val actualSerializedData = node.get("serializedData")
                val serializedData = actualSerializedData?.asText()

                return Documents(fetchWithLowPriority, serializedData)
            }
        }
    }
}
