/*
 * Holds the settings for a PDF reader publication and converts them to and from Jackson JSON.
 * parse reads each key from an ObjectNode and falls back to the same defaults as the constructor
 * when a key is missing. Nested text layer and clipboard settings are handed to their own parse
 * methods. serialize writes the fields in a fixed order into an object the caller has already
 * opened, with each nested options type wrapped in its own object.
 */
package com.telnetro.readingsystem.formatadapter.pdf

import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ioFailure

/**
 * Options for configuring a PDF reader publication.
 */
data class PdfReaderPublicationOptions(
    /**
     * Whether to add Telnetro-specific `FragmentSelector` data to generated locators.
     */
    val addTelnetroSpecificFragmentSelectorData: Boolean = false,
    /**
     * Scale threshold used when deciding whether pages are rendered at high resolution.
     */
    val highResScaleThreshold: Double = 1.1,
    /**
     * Whether pointer-move events should include the target content location.
     */
    val includeContentLocationInPointerMoveEvents: Boolean = false,
    /**
     * Maximum number of canvas pixels the adapter should allocate for a page canvas.
     */
    val maxCanvasPixels: Int = 8_388_608,

    /**
     * Options controlling the PDF text layer.
     */
    val textLayerOptions: PdfTextLayerOptions = PdfTextLayerOptions(),

    /**
     * Additional locator URLs that the format adapter should be able to handle.
     */
    val additionalLocatorUrls: List<String> = emptyList(),

    /**
     * Clipboard options for this reader publication.
     *
     * See [ReaderPublicationClipboardOptions] for details.
     */
    val clipboardOptions: ReaderPublicationClipboardOptions = ReaderPublicationClipboardOptions(),

    /**
     * Default locator URL for the reader publication.
     */
    val defaultLocatorUrl: String? = null,

    /**
     * Skips showing the native browser context menu.
     */
    val preventDefaultContextMenu: Boolean = false,

    /**
     * Prevents drag and drop actions in the reader.
     */
    val preventDragAndDropActions: Boolean = true,
) {
    companion object {
        /**
         * Returns null only when "textLayerOptions" or "clipboardOptions" is present but not a
         * JSON object; every other missing key falls back to its constructor default. For example,
         * {} parses to the same value as PdfReaderPublicationOptions().
         */
        fun parse(node: ObjectNode): PdfReaderPublicationOptions? {
            val addTelnetroSpecificFragmentSelectorData = node.get("addTelnetroSpecificFragmentSelectorData")?.asBoolean() ?: false

            val highResScaleThreshold = node.get("highResScaleThreshold")?.asDouble() ?: 1.1

            val includeContentLocationInPointerMoveEvents = node.get("includeContentLocationInPointerMoveEvents")?.asBoolean() ?: false

            // A missing key gives the same pixel budget as the constructor default, so both places
            // must change together.
            val maxCanvasPixels = node.get("maxCanvasPixels")?.asInt() ?: 8_388_608

            // A present key holding JSON null is a NullNode, not an ObjectNode, so it takes the
            // failure path rather than the default.
            val textLayerOptions = node.get("textLayerOptions")?.let {
                if (it !is ObjectNode) {
                    ioFailure("JsonParser: Expected an object when parsing PdfTextLayerOptions. Actual: $it")
                    // Because let is inline, this return exits parse itself rather than just the
                    // lambda, so no options object is built.
                    return null
                }

                PdfTextLayerOptions.parse(it)
            } ?: PdfTextLayerOptions()

            // A JsonNode iterates over its elements, so a JSON array yields one string per
            // element, and a number such as 5 becomes "5".
            val additionalLocatorUrls: List<String> = node.get("additionalLocatorUrls")?.let {
                it.map { urlFormatNode -> urlFormatNode.asText() }
            } ?: emptyList()

            // Validated the same way as textLayerOptions; any non-object value aborts the whole
            // parse with null.
            val clipboardOptions = node.get("clipboardOptions")?.let { clipboardOptionsNode ->
                if (clipboardOptionsNode !is ObjectNode) {
                    ioFailure("JsonParser: Expected an object when parsing ReaderPublicationClipboardOptions. Actual: $clipboardOptionsNode")
                    return null
                }

                ReaderPublicationClipboardOptions.parse(clipboardOptionsNode)
            } ?: ReaderPublicationClipboardOptions()

            val defaultLocatorUrl = node.get("defaultLocatorUrl")?.asText()

            val preventDefaultContextMenu = node.get("preventDefaultContextMenu")?.asBoolean() ?: false
            // This is the only flag whose fallback is true, which matches the constructor, so a
            // missing key still blocks drag and drop.
            val preventDragAndDropActions = node.get("preventDragAndDropActions")?.asBoolean() ?: true

            return PdfReaderPublicationOptions(
                addTelnetroSpecificFragmentSelectorData = addTelnetroSpecificFragmentSelectorData,
                highResScaleThreshold = highResScaleThreshold,
                includeContentLocationInPointerMoveEvents = includeContentLocationInPointerMoveEvents,
                maxCanvasPixels = maxCanvasPixels,
                textLayerOptions = textLayerOptions,
                additionalLocatorUrls = additionalLocatorUrls,
                clipboardOptions = clipboardOptions,
                defaultLocatorUrl = defaultLocatorUrl,
                preventDefaultContextMenu = preventDefaultContextMenu,
                preventDragAndDropActions = preventDragAndDropActions,
            )
        }
    }

    /**
     * Writes fields only; the caller must call writeStartObject before and writeEndObject after.
     */
    fun serialize(generator: JsonGenerator) {
        generator.apply {
            writeFieldName("addTelnetroSpecificFragmentSelectorData")
            writeBoolean(addTelnetroSpecificFragmentSelectorData)

            writeFieldName("highResScaleThreshold")
            writeNumber(highResScaleThreshold)

            writeFieldName("includeContentLocationInPointerMoveEvents")
            writeBoolean(includeContentLocationInPointerMoveEvents)

            writeFieldName("maxCanvasPixels")
            writeNumber(maxCanvasPixels)

            // The nested serialize writes only its own fields, so this method opens and closes the
            // object around it.
            writeFieldName("textLayerOptions")
            writeStartObject()
            textLayerOptions.serialize(this)
            writeEndObject()

            // The array is always written, as [] when the list is empty, so parse reads it back as
            // an empty list.
            writeFieldName("additionalLocatorUrls")
            writeStartArray()

            for (urlFormat in additionalLocatorUrls) {
                writeString(urlFormat)
            }

            writeEndArray()

            writeFieldName("clipboardOptions")
            writeStartObject()
            clipboardOptions.serialize(this)
            writeEndObject()

            // The key is left out when the value is null, and parse turns an absent key back into
            // null.
            if (defaultLocatorUrl != null) {
                writeFieldName("defaultLocatorUrl")
                writeString(defaultLocatorUrl)
            }

            writeFieldName("preventDefaultContextMenu")
            writeBoolean(preventDefaultContextMenu)

            writeFieldName("preventDragAndDropActions")
            writeBoolean(preventDragAndDropActions)
        }
    }
}
