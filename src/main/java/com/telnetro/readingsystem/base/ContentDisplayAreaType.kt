package com.telnetro.readingsystem.base

import unnamed.ErrorReporter

/**
 * Types of algorithms that can be used to calculate a content display area.
 */
public enum class ContentDisplayAreaType(public val value: String) {
    /**
     * The JSON form is the value string, which matches each constant's name. Lookups in parse go
     * by value, not by name.
     */
    ASPECT_RATIO("ASPECT_RATIO"),
    CALCULATED_FROM_PUBLICATION_CONTENT("CALCULATED_FROM_PUBLICATION_CONTENT"),
    FILL("FILL");

    /**
     * Writes only a bare JSON string. The caller writes the field name and owns the surrounding
     * object.
     */
    public fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator): Unit {
        generator.writeString(value)
    }

    public companion object {
        /**
         * Built once, on the first parse call. Keys are the value strings, so two constants with
         * the same value would leave only the last one in the map.
         */
        private val valueMapper: Map<String, ContentDisplayAreaType> by lazy {
            val mapper = HashMap<String, ContentDisplayAreaType>()
            for (enumValue in ContentDisplayAreaType.values()) {
                mapper[enumValue.value] = enumValue
            }
            mapper
        }

        public fun parse(node: com.fasterxml.jackson.databind.JsonNode): ContentDisplayAreaType? {
            // Matching is exact and case-sensitive. A node that is not text is looked up by its
            // asText() form, so the number 1 is looked up as "1" and never matches.
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // An unknown value is reported through ErrorReporter.throwIOFailure and parse returns null instead of
            // throwing. Callers must handle null.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for ContentDisplayAreaType: '$node'")
            return null
        }
    }
}
