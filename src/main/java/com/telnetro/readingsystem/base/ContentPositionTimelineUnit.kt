package com.telnetro.readingsystem.base

import unnamed.ErrorReporter

/**
 * The unit in which the positions of a content position timeline are measured.
 *
 */
public enum class ContentPositionTimelineUnit(public val value: String) {
    /**
     * The JSON form is the value string, which matches each constant's name. Lookups in parse go
     * by value, not by name.
     */
    CHARACTERS("CHARACTERS"),
    DOCUMENTS("DOCUMENTS"),
    PAGES("PAGES"),
    WORDS("WORDS");

    /**
     * Writes only a bare JSON string. The caller writes the field name and owns the surrounding
     * object.
     */
    public fun serialize(generator: com.fasterxml.jackson.core.JsonGenerator): Unit {
        generator.writeString(value)
    }

    public companion object {
        /**
         * Built once, on the first parse call. Keys are the value strings, so duplicate values
         * would collide and the last one would win.
         */
        private val valueMapper: Map<String, ContentPositionTimelineUnit> by lazy {
            val mapper = HashMap<String, ContentPositionTimelineUnit>()
            for (enumValue in ContentPositionTimelineUnit.values()) {
                mapper[enumValue.value] = enumValue
            }
            mapper
        }

        /**
         * Matching is exact and case-sensitive. A node that is not text is looked up by its
         * asText() form.
         */
        public fun parse(node: com.fasterxml.jackson.databind.JsonNode): ContentPositionTimelineUnit? {
            val parsedValue = valueMapper[node.asText()]
            if (parsedValue != null) {
                return parsedValue
            }

            // An unknown value is reported through ErrorReporter.throwIOFailure and parse returns null. Callers must
            // handle null.
            ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for ContentPositionTimelineUnit: '$node'")
            return null
        }
    }
}
