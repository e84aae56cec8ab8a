/*
 * Holds the scroll renderer's settings and converts them to and from JSON. parse builds an
 * instance from a Jackson ObjectNode and uses the constructor default for each missing key.
 * serialize writes the same keys back as fields of an object the caller has already opened. Length
 * values are handed to Length.parse and Length.serialize, and the scrollbar position to
 * ScrollRendererScrollbarPosition, so the nested formats are defined by those types.
 */
package com.telnetro.readingsystem.renderer

import com.telnetro.core.base.Length
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

/**
 * Options for the single document scroll renderer.
 *
 * @property pageBackgroundColor The background color of the reading area. For instance, "#ffffff".
 */
data class SingleDocumentScrollRendererOptions(
    val ignoreAspectRatio: Boolean = false,
    val maxWidth: Length? = null,
    val pageBackgroundColor: String = "#ffffff",
    val readingAreaOffsetBottom: Length? = null,
    val readingAreaOffsetTop: Length? = null,
    val scrollbarPosition: ScrollRendererScrollbarPosition = ScrollRendererScrollbarPosition.DOCUMENT
) {
    companion object {
        /**
         * An absent key gives a Kotlin null from the lookup and so falls back to the default; for
         * example, {} gives ignoreAspectRatio false, pageBackgroundColor "#ffffff", no Length
         * values and scrollbarPosition DOCUMENT.
         */
        fun parse(json: ObjectNode): SingleDocumentScrollRendererOptions {
            return SingleDocumentScrollRendererOptions(
                ignoreAspectRatio = json["ignoreAspectRatio"]?.asBoolean() ?: false,
                maxWidth = json["maxWidth"]?.let {
                    // Length values must arrive as JSON objects. A string, a number or an explicit
                    // JSON null is a non-object node, so it raises IOException instead of leaving
                    // the value unset.
                    if (it !is ObjectNode) {
                        throw IOException("JsonParser: Expected an object when parsing Length. Actual: $it")
                    }
                    Length.parse(it)
                },
                pageBackgroundColor = json["pageBackgroundColor"]?.asText() ?: "#ffffff",
                readingAreaOffsetBottom = json["readingAreaOffsetBottom"]?.let {
                    if (it !is ObjectNode) {
                        throw IOException("JsonParser: Expected an object when parsing Length. Actual: $it")
                    }
                    Length.parse(it)
                },
                readingAreaOffsetTop = json["readingAreaOffsetTop"]?.let {
                    if (it !is ObjectNode) {
                        throw IOException("JsonParser: Expected an object when parsing Length. Actual: $it")
                    }
                    Length.parse(it)
                },
                scrollbarPosition = json["scrollbarPosition"]?.let { ScrollRendererScrollbarPosition.parse(it) }
                    ?: ScrollRendererScrollbarPosition.DOCUMENT
            )
        }
    }

    /**
     * Writes only field names and values, with no enclosing braces, so the caller must call
     * writeStartObject before this and writeEndObject after it. Each Length gets its own object
     * opened and closed here, and Length.serialize runs inside it.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("ignoreAspectRatio")
        generator.writeBoolean(ignoreAspectRatio)

        // A null Length is left out rather than written as null. parse then reads the missing key
        // back as null, whereas an explicit null would make parse throw.
        maxWidth?.let {
            generator.writeFieldName("maxWidth")
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }

        generator.writeFieldName("pageBackgroundColor")
        generator.writeString(pageBackgroundColor)

        readingAreaOffsetBottom?.let {
            generator.writeFieldName("readingAreaOffsetBottom")
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }

        readingAreaOffsetTop?.let {
            generator.writeFieldName("readingAreaOffsetTop")
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }

        // Always written, so parsing the output never needs the DOCUMENT fallback.
        generator.writeFieldName("scrollbarPosition")
        scrollbarPosition.serialize(generator)
    }
}
