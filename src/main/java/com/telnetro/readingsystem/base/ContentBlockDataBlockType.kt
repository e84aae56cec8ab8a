/*
 * Lists the block kinds a ContentBlockData can carry and converts each one to and from its JSON
 * string form. The value string of every entry equals its constant name. serialize writes that
 * string, and parse looks it back up in a map built from the same strings, so the two round-trip.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure
import java.io.IOException

enum class ContentBlockDataBlockType(val value: String) {
    ARTICLE("ARTICLE"),
    ASIDE("ASIDE"),
    AUDIO("AUDIO"),
    BLOCK_QUOTE("BLOCK_QUOTE"),
    DESCRIPTION_DEFINITION("DESCRIPTION_DEFINITION"),
    DESCRIPTION_LIST("DESCRIPTION_LIST"),
    DESCRIPTION_TERM("DESCRIPTION_TERM"),
    FIGURE("FIGURE"),
    GENERIC("GENERIC"),
    HEADING1("HEADING1"),
    HEADING2("HEADING2"),
    HEADING3("HEADING3"),
    HEADING4("HEADING4"),
    HEADING5("HEADING5"),
    HEADING6("HEADING6"),
    IMAGE("IMAGE"),
    LIST_ITEM("LIST_ITEM"),
    MATHML("MATHML"),
    MATHML_ERROR("MATHML_ERROR"),
    MATHML_FRACTION("MATHML_FRACTION"),
    MATHML_IDENTIFIER("MATHML_IDENTIFIER"),
    MATHML_MULTISCRIPT("MATHML_MULTISCRIPT"),
    MATHML_NUMERIC("MATHML_NUMERIC"),
    MATHML_OPERATOR("MATHML_OPERATOR"),
    MATHML_OVERSCRIPT("MATHML_OVERSCRIPT"),
    MATHML_PADDED("MATHML_PADDED"),
    MATHML_PHANTOM("MATHML_PHANTOM"),
    MATHML_ROOT("MATHML_ROOT"),
    MATHML_ROW("MATHML_ROW"),
    MATHML_SEMANTICS("MATHML_SEMANTICS"),
    MATHML_SPACE("MATHML_SPACE"),
    MATHML_SQUARE_ROOT("MATHML_SQUARE_ROOT"),
    MATHML_STRING("MATHML_STRING"),
    MATHML_STYLE("MATHML_STYLE"),
    MATHML_SUBSCRIPT("MATHML_SUBSCRIPT"),
    MATHML_SUBSUP_SCRIPT("MATHML_SUBSUP_SCRIPT"),
    MATHML_SUPERSCRIPT("MATHML_SUPERSCRIPT"),
    MATHML_TABLE("MATHML_TABLE"),
    MATHML_TABLE_CELL("MATHML_TABLE_CELL"),
    MATHML_TABLE_ROW("MATHML_TABLE_ROW"),
    MATHML_TEXT("MATHML_TEXT"),
    MATHML_UNDERSCRIPT("MATHML_UNDERSCRIPT"),
    MATHML_UNDER_OVERSCRIPT("MATHML_UNDER_OVERSCRIPT"),
    ORDERED_LIST("ORDERED_LIST"),
    PARAGRAPH("PARAGRAPH"),
    PREFORMATTED("PREFORMATTED"),
    SECTION("SECTION"),
    TABLE("TABLE"),
    TABLE_BODY("TABLE_BODY"),
    TABLE_CELL("TABLE_CELL"),
    TABLE_FOOTER("TABLE_FOOTER"),
    TABLE_HEADER("TABLE_HEADER"),
    TABLE_ROW("TABLE_ROW"),
    TEXT("TEXT"),
    UNORDERED_LIST("UNORDERED_LIST"),
    VIDEO("VIDEO");

    companion object {
        /**
         * Built from all entries on the first parse call and keyed by value; because the values
         * are distinct, each string maps to exactly one entry.
         */
        private val valueMapper by lazy {
            entries.associateBy { it.value }
        }
        /**
         * Matching is exact and case-sensitive on the node's asText. "HEADING2" gives HEADING2,
         * while "heading2", a number, or a JSON null (whose text is "null") finds no entry and
         * goes to throwIOFailure with the raw node in the message.
         */
        fun parse(node: JsonNode): ContentBlockDataBlockType = valueMapper[node.asText()] ?: run {
            throwIOFailure("JsonParser: Unexpected enum value for ContentBlockDataBlockType: '$node'")
        }
    }

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // Writes a bare string value, so the caller must write the field name first, as
        // ContentBlockData.serialize does.
        generator.writeString(value)
    }
}
