package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException

/**
 * Indicates which types of forced breaks that should be applied.
 * - page: displays content on a new page.
 * - left: when displaying content in a book view, content should be placed on the next left page.
 * - right: when displaying content in a book view, content should be placed on the next right page.
 * - recto: content should be placed on the next recto page.
 * - verso: content should be placed on the next verso page.
 */
enum class ForcedBreakMode(val value: String) {
    PAGE("page"),
    LEFT("left"),
    RIGHT("right"),
    RECTO("recto"),
    VERSO("verso"),
    ;

    /**
     * Writes a bare string value, so the caller must already have written the field name.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(this.value)
    }

    companion object {
        /**
         * Built once on first use, mapping each value string back to its constant.
         */
        private val valueMapper: Map<String, ForcedBreakMode> by lazy {
            val map = HashMap<String, ForcedBreakMode>()
            for (mode in values()) {
                map[mode.value] = mode
            }
            map
        }

        /**
         * The lookup is exact and case-sensitive, so "Page" throws. A non-text node such as 5 is
         * read as "5" and also throws.
         */
        fun parse(node: JsonNode): ForcedBreakMode = valueMapper[node.asText()] ?: throw IOException("JsonParser: Unexpected enum value for ForcedBreakMode: '$node'")
    }
}
