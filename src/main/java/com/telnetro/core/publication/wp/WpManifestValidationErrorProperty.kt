/*
 * Ties each manifest property name that can appear in a validation error, such as "accessMode" or
 * "readingOrder", to an enum constant. Serialize writes the constant as that JSON string, and
 * parse reads a node back by exact match on it. The lookup table is built once from all constants,
 * and any unmatched text is passed to throwIOFailure.
 */
package com.telnetro.core.publication.wp

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

enum class WpManifestValidationErrorProperty(
    val value: String,
) {
    ABRIDGED("abridged"),
    ACCESS_MODE("accessMode"),
    ACCESS_MODE_SUFFICIENT("accessModeSufficient"),
    ACCESSIBILITY_FEATURE("accessibilityFeature"),
    ACCESSIBILITY_HAZARD("accessibilityHazard"),
    ACCESSIBILITY_SUMMARY("accessibilitySummary"),
    ARTIST("artist"),
    AUTHOR("author"),
    COLORIST("colorist"),
    CONFORMS_TO("conformsTo"),
    CONTRIBUTOR("contributor"),
    CREATOR("creator"),
    DATE_MODIFIED("dateModified"),
    DATE_PUBLISHED("datePublished"),
    DIRECTION("direction"),
    DURATION("duration"),
    EDITOR("editor"),
    ID("id"),
    ILLUSTRATOR("illustrator"),
    IN_LANGUAGE("inLanguage"),
    INKER("inker"),
    LETTERER("letterer"),
    LINKS("links"),
    NAME("name"),
    PENCILER("penciler"),
    PUBLISHER("publisher"),
    READ_BY("readBy"),
    READING_ORDER("readingOrder"),
    READING_PROGRESSION("readingProgression"),
    RESOURCES("resources"),
    TRANSLATOR("translator"),
    TYPE("type"),
    UNIQUE_RESOURCES("uniqueResources"),
    URL("url");

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * The map is keyed by the wire string rather than the constant name, so "accessMode"
         * resolves to ACCESS_MODE. Being lazy, it is filled on the first parse call.
         */
        private val valueMapper: Map<String, WpManifestValidationErrorProperty> by lazy { HashMap<String, WpManifestValidationErrorProperty>().apply {
            for (type in values()) {
                put(type.value, type)
            }
        } }

        fun parse(node: JsonNode): WpManifestValidationErrorProperty {
            // asText turns a non-text node into its text form (a number node 5 becomes "5"), which
            // then matches no entry. The message embeds the whole node.
            return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for WpManifestValidationErrorProperty: '${node}'")
        }
    }
}
