/*
 * Converts the title page template strings kept for each layout mode to and from JSON with
 * Jackson. serialize writes all five fields into a JSON object that the caller has opened, and
 * parse reads an ObjectNode back into a new instance. A null property is written as an explicit
 * JSON null, and parse turns that back into null, so parsing the output of serialize gives an
 * equal value.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * TitlePageContainerOptions
 *
 * Properties:
 * - scroll A serialized TitlePageTemplate for the Scroll mode.
 * - singlePage A serialized TitlePageTemplate for the SinglePage mode.
 * - spreadCenter A serialized TitlePageTemplate for the SpreadCenter mode.
 * - spreadLeft A serialized TitlePageTemplate for the SpreadLeft mode.
 * - spreadRight A serialized TitlePageTemplate for the SpreadRight mode.
 */
data class TitlePageContainerOptions(
    val scroll: String? = null,
    val singlePage: String? = null,
    val spreadCenter: String? = null,
    val spreadLeft: String? = null,
    val spreadRight: String? = null,
) {

    /**
     * Writes only field and value pairs, with no start or end object. The caller must call
     * writeStartObject before this and writeEndObject after it, as TextSearchQueryOptions does for
     * its nested options. All five keys are always written, so a reader sees nulls rather than
     * missing fields.
     */
    fun serialize(generator: JsonGenerator) {

        if (this.scroll != null) {
            generator.writeFieldName("scroll")
            generator.writeString(this.scroll)
        } else {
            // writeNullField writes the field name and a JSON null in a single call.
            generator.writeNullField("scroll")
        }

        if (this.singlePage != null) {
            generator.writeFieldName("singlePage")
            generator.writeString(this.singlePage)
        } else {
            generator.writeNullField("singlePage")
        }

        if (this.spreadCenter != null) {
            generator.writeFieldName("spreadCenter")
            generator.writeString(this.spreadCenter)
        } else {
            generator.writeNullField("spreadCenter")
        }

        if (this.spreadLeft != null) {
            generator.writeFieldName("spreadLeft")
            generator.writeString(this.spreadLeft)
        } else {
            generator.writeNullField("spreadLeft")
        }

        if (this.spreadRight != null) {
            generator.writeFieldName("spreadRight")
            generator.writeString(this.spreadRight)
        } else {
            generator.writeNullField("spreadRight")
        }

    }

    companion object {

        /**
         * A field missing from the node keeps its null default, and any unknown field is ignored.
         * A value that is not text is turned into a string by asText, so a number 5 becomes "5".
         */
        fun parse(node: ObjectNode): TitlePageContainerOptions {

            var scroll: String? = null
            node.get("scroll")?.let {

                // The null check must come before asText, because asText on a JSON null returns
                // the text "null" instead of a Kotlin null.
                if (it.isNull) {
                    scroll = null
                } else {
                    scroll = it.asText()
                }

            }

            var singlePage: String? = null
            node.get("singlePage")?.let {

                if (it.isNull) {
                    singlePage = null
                } else {
                    singlePage = it.asText()
                }

            }

            var spreadCenter: String? = null
            node.get("spreadCenter")?.let {

                if (it.isNull) {
                    spreadCenter = null
                } else {
                    spreadCenter = it.asText()
                }

            }

            var spreadLeft: String? = null
            node.get("spreadLeft")?.let {

                if (it.isNull) {
                    spreadLeft = null
                } else {
                    spreadLeft = it.asText()
                }

            }

            var spreadRight: String? = null
            node.get("spreadRight")?.let {

                if (it.isNull) {
                    spreadRight = null
                } else {
                    spreadRight = it.asText()
                }

            }

            return TitlePageContainerOptions(
                scroll = scroll,
                singlePage = singlePage,
                spreadCenter = spreadCenter,
                spreadLeft = spreadLeft,
                spreadRight = spreadRight,
            )

        }

    }

}
