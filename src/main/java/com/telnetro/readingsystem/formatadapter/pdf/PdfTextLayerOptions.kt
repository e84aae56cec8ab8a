/*
 * Holds an optional custom CSS string for the PDF text layer and converts it to and from Jackson
 * JSON. parse treats both a missing key and an explicit JSON null as no CSS. serialize always
 * writes the key, using JSON null when there is no CSS, so its output parses back to an equal
 * value.
 */
package com.telnetro.readingsystem.formatadapter.pdf

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

/**
 * Options controlling the PDF text layer.
 *
 * @property customCss Optional CSS content to apply to the generated text layer.
 */
data class PdfTextLayerOptions @JvmOverloads constructor(
    val customCss: String? = null,
) {
    companion object {
        fun parse(node: ObjectNode): PdfTextLayerOptions {
            val customCss = node.get("customCss")?.let {
                // Without this check, asText() on a JSON null would return the text "null" instead
                // of Kotlin null.
                if (it.isNull) {
                    null
                } else {
                    it.asText()
                }
            }

            return PdfTextLayerOptions(
                customCss = customCss,
            )
        }
    }

    /**
     * Writes a field into an object the caller has already opened and will close.
     */
    fun serialize(generator: JsonGenerator) {
        // The local copy lets Kotlin smart-cast to non-null for writeString, which it cannot do on
        // the property directly.
        val customCssValue = customCss

        if (customCssValue != null)  {
            generator.apply {
                writeFieldName("customCss")
                writeString(customCssValue)
            }
        } else {
            generator.writeNullField("customCss")
        }
    }
}
