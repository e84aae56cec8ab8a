/*
 * Holds the custom CSS settings of an EPUB reader publication and converts them to and from
 * Jackson JSON. serialize writes the five fields into an object the caller has already opened, and
 * parse reads them back from an ObjectNode. For any absent key, parse falls back to the same
 * default the constructor uses.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

public data class EpubReaderPublicationCustomCssOptions(
    public val enableNormalizeCss: Boolean = true,
    public val injectionPointEnd: List<String> = emptyList(),
    public val injectionPointEndUnprocessed: List<String> = emptyList(),
    public val injectionPointStart: List<String> = emptyList(),
    public val injectionPointStartUnprocessed: List<String> = emptyList(),
) {
    /**
     * Writes only field name and value pairs, with no writeStartObject or writeEndObject, so the
     * caller must call it between those two calls; the field order is fixed and follows the
     * constructor's parameter order.
     */
    @Throws(IOException::class)
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("enableNormalizeCss")
        generator.writeBoolean(enableNormalizeCss)

        generator.writeFieldName("injectionPointEnd")
        // Each list becomes a JSON array of strings, and an empty list writes [] rather than
        // leaving the field out.
        generator.writeStartArray()
        injectionPointEnd.forEach { generator.writeString(it) }
        generator.writeEndArray()

        generator.writeFieldName("injectionPointEndUnprocessed")
        generator.writeStartArray()
        injectionPointEndUnprocessed.forEach { generator.writeString(it) }
        generator.writeEndArray()

        generator.writeFieldName("injectionPointStart")
        generator.writeStartArray()
        injectionPointStart.forEach { generator.writeString(it) }
        generator.writeEndArray()

        generator.writeFieldName("injectionPointStartUnprocessed")
        generator.writeStartArray()
        injectionPointStartUnprocessed.forEach { generator.writeString(it) }
        generator.writeEndArray()
    }


    public companion object {
        /**
         * A missing key yields the constructor default, so an empty object {} parses to the same
         * value as EpubReaderPublicationCustomCssOptions().
         */
        public fun parse(node: ObjectNode): EpubReaderPublicationCustomCssOptions {
            // asBoolean does not fail on other node types: Jackson reads text "true" and nonzero
            // numbers as true, and an explicit JSON null is a present node that gives false rather
            // than the default true.
            @Suppress("NAME_SHADOWING")
            val enableNormalizeCss =
                node.get("enableNormalizeCss")?.asBoolean() ?: true

            // map walks the node's children, so an array gives its elements as text, while a plain
            // value such as a string has no children and gives an empty list.
            @Suppress("NAME_SHADOWING")
            val injectionPointEnd =
                node.get("injectionPointEnd")?.map { it.asText() } ?: emptyList()

            @Suppress("NAME_SHADOWING")
            val injectionPointEndUnprocessed =
                node.get("injectionPointEndUnprocessed")?.map { it.asText() } ?: emptyList()

            @Suppress("NAME_SHADOWING")
            val injectionPointStart =
                node.get("injectionPointStart")?.map { it.asText() } ?: emptyList()

            @Suppress("NAME_SHADOWING")
            val injectionPointStartUnprocessed =
                node.get("injectionPointStartUnprocessed")?.map { it.asText() } ?: emptyList()
            return EpubReaderPublicationCustomCssOptions(
                enableNormalizeCss = enableNormalizeCss,
                injectionPointEnd = injectionPointEnd,
                injectionPointEndUnprocessed = injectionPointEndUnprocessed,
                injectionPointStart = injectionPointStart,
                injectionPointStartUnprocessed = injectionPointStartUnprocessed,
            )
        }
    }

}
