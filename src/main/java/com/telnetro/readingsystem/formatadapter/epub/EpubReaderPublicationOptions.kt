/*
 * Holds the full set of EPUB reader publication settings as an immutable data class and converts
 * it to and from JSON through Jackson. serialize streams every setting as field/value pairs into a
 * JsonGenerator, wrapping each nested option type in its own object and letting that type's
 * serialize fill it. The companion parse reads an ObjectNode key by key and falls back to the
 * constructor default for each missing key. It delegates nested objects to their own parse
 * methods, and reports a nested value that is not an object, or an unknown page count subtype,
 * through throwIOFailure before returning null. Both directions use the same key strings, so
 * renaming a key means changing it in serialize and parse together.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.telnetro.readingsystem.base.ReaderPublicationClipboardOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 * Options for configuring how an EPUB publication is rendered within the reader.
 *
 * @property allowAudioElementAutoplay Whether to allow autoplay for audio elements (default: true)
 * @property allowDocumentScripting Whether to allow scripting in the documents (default: true)
 * @property allowVideoElementAutoplay Whether to allow autoplay for video elements (default: true)
 * @property contentBlockOptions Options for content blocks
 * @property contentProcessingOptions Options for processing content
 * @property customPublicationCss Custom CSS options for the publication
 * @property documentSectioningOptions Options for how documents are split into sections
 * @property elementWhitelistOptions Options for allowed elements
 * @property enableMediaStreaming Whether to enable streaming of media resources (default: false)
 * @property fixedLayoutStyleOptions Options for fixed layout publications
 * @property includeContentLocationInPointerMoveEvents Whether to include the content location in pointer move events (default: false)
 * @property mediaOverlayOptions Options for media overlays
 * @property pageCountEstimationAlgorithm Algorithm used to estimate the page count of a publication (default: FileSize)
 * @property preventDefaultContextMenuOnMediaElements Whether to prevent the default context menu on media elements (default: false)
 * @property reflowOptions Options for reflowable layout
 * @property remoteResourcesNonScriptedDocumentsOptions Options for remote resources in non-scripted documents
 * @property remoteResourcesScriptedDocumentsOptions Options for remote resources in scripted documents
 * @property textSplitOptions Options for how text nodes are split
 * @property additionalLocatorUrls Additional locator URLs (default: empty)
 * @property clipboardOptions Options for clipboard operations
 * @property defaultLocatorUrl Optional default locator URL (default: null)
 * @property preventDefaultContextMenu Whether to prevent the default context menu (default: false)
 * @property preventDragAndDropActions Whether to prevent drag and drop actions (default: true)
 */
data class EpubReaderPublicationOptions(
    val allowAudioElementAutoplay: Boolean = true,

    val allowDocumentScripting: Boolean = true,

    val allowVideoElementAutoplay: Boolean = true,

    val contentBlockOptions: EpubContentBlockOptions = EpubContentBlockOptions(),

    val contentProcessingOptions: EpubContentProcessingOptions = EpubContentProcessingOptions(),

    val customPublicationCss: EpubReaderPublicationCustomCssOptions = EpubReaderPublicationCustomCssOptions(),

    val documentSectioningOptions: EpubDocumentSectioningOptions = EpubDocumentSectioningOptions(),

    val elementWhitelistOptions: EpubElementWhitelistOptions = EpubElementWhitelistOptions(),

    val enableMediaStreaming: Boolean = false,

    val fixedLayoutStyleOptions: EpubFixedLayoutStyleOptions = EpubFixedLayoutStyleOptions(),

    val includeContentLocationInPointerMoveEvents: Boolean = false,

    val mediaOverlayOptions: EpubMediaOverlayOptions = EpubMediaOverlayOptions(),

    val pageCountEstimationAlgorithm: EpubPageCountEstimationAlgorithm = EpubPageCountEstimationAlgorithm.FileSize,

    val preventDefaultContextMenuOnMediaElements: Boolean = false,

    val reflowOptions: EpubReflowOptions = EpubReflowOptions(),

    val remoteResourcesNonScriptedDocumentsOptions: EpubRemoteResourceOptions = EpubRemoteResourceOptions(),

    val remoteResourcesScriptedDocumentsOptions: EpubRemoteResourceOptions = EpubRemoteResourceOptions(),

    val textSplitOptions: EpubTextNodeSplitOptions = EpubTextNodeSplitOptions(),

    val additionalLocatorUrls: List<String> = emptyList(),

    val clipboardOptions: ReaderPublicationClipboardOptions = ReaderPublicationClipboardOptions(),

    val defaultLocatorUrl: String? = null,

    val preventDefaultContextMenu: Boolean = false,

    val preventDragAndDropActions: Boolean = true
) {
    // Writes only field names and values, never the enclosing braces, so the caller must open an
    // object with writeStartObject before calling and close it afterwards. Nested option types
    // follow the same convention: this method opens and closes their object and their serialize
    // fills it. An IOException from the generator propagates unchanged and stops the remaining
    // writes, leaving the output mid-object.
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // Fields are written in constructor order, and the JSON key order follows this call
        // sequence. parse looks keys up by name, so it does not depend on this order.
        generator.writeFieldName("allowAudioElementAutoplay")
        generator.writeBoolean(allowAudioElementAutoplay)

        generator.writeFieldName("allowDocumentScripting")
        generator.writeBoolean(allowDocumentScripting)

        generator.writeFieldName("allowVideoElementAutoplay")
        generator.writeBoolean(allowVideoElementAutoplay)

        // Each nested option takes four steps: field name, start object, child serialize, end
        // object. Without the start call the child's writeFieldName calls would have no object
        // context to go into, and without the end call every later field would land inside the
        // child object.
        generator.writeFieldName("contentBlockOptions")
        generator.writeStartObject()
        contentBlockOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("contentProcessingOptions")
        generator.writeStartObject()
        contentProcessingOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("customPublicationCss")
        generator.writeStartObject()
        customPublicationCss.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("documentSectioningOptions")
        generator.writeStartObject()
        documentSectioningOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("elementWhitelistOptions")
        generator.writeStartObject()
        elementWhitelistOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("enableMediaStreaming")
        generator.writeBoolean(enableMediaStreaming)

        generator.writeFieldName("fixedLayoutStyleOptions")
        generator.writeStartObject()
        fixedLayoutStyleOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("includeContentLocationInPointerMoveEvents")
        generator.writeBoolean(includeContentLocationInPointerMoveEvents)

        generator.writeFieldName("mediaOverlayOptions")
        generator.writeStartObject()
        mediaOverlayOptions.serialize(generator)
        generator.writeEndObject()

        // The algorithm is written as an object like the other nested options. parse reads it back
        // by dispatching on its "type" text, so a round trip only succeeds if the variant's
        // serialize writes that discriminator.
        generator.writeFieldName("pageCountEstimationAlgorithm")
        generator.writeStartObject()
        pageCountEstimationAlgorithm.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("preventDefaultContextMenuOnMediaElements")
        generator.writeBoolean(preventDefaultContextMenuOnMediaElements)

        generator.writeFieldName("reflowOptions")
        generator.writeStartObject()
        reflowOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("remoteResourcesNonScriptedDocumentsOptions")
        generator.writeStartObject()
        remoteResourcesNonScriptedDocumentsOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("remoteResourcesScriptedDocumentsOptions")
        generator.writeStartObject()
        remoteResourcesScriptedDocumentsOptions.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("textSplitOptions")
        generator.writeStartObject()
        textSplitOptions.serialize(generator)
        generator.writeEndObject()

        // The array is written even when the list is empty, producing an empty JSON array, and
        // each entry is written as a string in list order.
        generator.writeFieldName("additionalLocatorUrls")
        generator.writeStartArray()
        additionalLocatorUrls.forEach { url ->
            generator.writeString(url)
        }
        generator.writeEndArray()

        generator.writeFieldName("clipboardOptions")
        generator.writeStartObject()
        clipboardOptions.serialize(generator)
        generator.writeEndObject()

        // A null defaultLocatorUrl leaves the key out entirely instead of writing a JSON null.
        // parse maps the missing key back to null, so the round trip keeps the value.
        if (defaultLocatorUrl != null) {
            generator.writeFieldName("defaultLocatorUrl")
            generator.writeString(defaultLocatorUrl)
        }

        generator.writeFieldName("preventDefaultContextMenu")
        generator.writeBoolean(preventDefaultContextMenu)

        generator.writeFieldName("preventDragAndDropActions")
        generator.writeBoolean(preventDragAndDropActions)
    }

    companion object {
        /**
         * Builds options from a JSON object, reading each key independently, so any subset of keys
         * is accepted and the rest take their defaults. For example, an object holding only
         * {"enableMediaStreaming": true} yields default values everywhere except that flag. Keys
         * not named here are ignored. A null result comes only after throwIOFailure has been
         * called for a malformed nested value, and callers must handle it because the return type
         * is nullable.
         */
        fun parse(objectNode: ObjectNode): EpubReaderPublicationOptions? {
            // The index lookup yields null only when the key is absent, so the default applies
            // only then. A present value goes through Jackson's asBoolean conversion instead,
            // where a JSON null or a string other than "true" reads as false. For example,
            // {"allowAudioElementAutoplay": null} gives false, not the default true.
            val allowAudioElementAutoplay: Boolean = objectNode["allowAudioElementAutoplay"]?.asBoolean() ?: true

            val allowDocumentScripting: Boolean = objectNode["allowDocumentScripting"]?.asBoolean() ?: true

            val allowVideoElementAutoplay: Boolean = objectNode["allowVideoElementAutoplay"]?.asBoolean() ?: true

            // The let receives the node, which may be absent. An absent key returns the default
            // object from the lambda, a non-object node takes the failure branch, and only an
            // ObjectNode reaches the child parser. Because let is inline, the return null inside
            // the lambda exits parse itself, so no options object is built once any nested value
            // is malformed.
            val contentBlockOptions: EpubContentBlockOptions = objectNode["contentBlockOptions"].let { contentBlockOptionsJsonElement ->
                contentBlockOptionsJsonElement ?: return@let EpubContentBlockOptions()
                // The !is check also smart-casts the node to ObjectNode for the parse call below.
                // A JSON array, string, number or explicit null all count as non-objects here and
                // take the failure branch.
                if (contentBlockOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubContentBlockOptions. Actual: $contentBlockOptionsJsonElement")
                    // Reached only if throwIOFailure returns normally; it makes parse return null
                    // for the whole object.
                    return null
                }

                return@let EpubContentBlockOptions.parse(contentBlockOptionsJsonElement)
            }

            val contentProcessingOptions: EpubContentProcessingOptions = objectNode["contentProcessingOptions"].let { contentProcessingOptionsJsonElement ->
                contentProcessingOptionsJsonElement ?: return@let EpubContentProcessingOptions()
                if (contentProcessingOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubContentProcessingOptions. Actual: $contentProcessingOptionsJsonElement")
                    return null
                }

                return@let EpubContentProcessingOptions.parse(contentProcessingOptionsJsonElement)
            }

            val customPublicationCss: EpubReaderPublicationCustomCssOptions = objectNode["customPublicationCss"].let { customPublicationCssJsonElement ->
                customPublicationCssJsonElement ?: return@let EpubReaderPublicationCustomCssOptions()
                if (customPublicationCssJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubReaderPublicationCustomCssOptions. Actual: $customPublicationCssJsonElement")
                    return null
                }

                return@let EpubReaderPublicationCustomCssOptions.parse(customPublicationCssJsonElement)
            }

            val documentSectioningOptions: EpubDocumentSectioningOptions = objectNode["documentSectioningOptions"].let { documentSectioningOptionsJsonElement ->
                documentSectioningOptionsJsonElement ?: return@let EpubDocumentSectioningOptions()
                if (documentSectioningOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubDocumentSectioningOptions. Actual: $documentSectioningOptionsJsonElement")
                    return null
                }

                // Unlike the content block, processing and CSS parsers, this child's parse result
                // is force-unwrapped. A null from it raises a NullPointerException here instead of
                // making this method return null.
                return@let EpubDocumentSectioningOptions.parse(documentSectioningOptionsJsonElement)!!
            }

            val elementWhitelistOptions: EpubElementWhitelistOptions = objectNode["elementWhitelistOptions"].let { elementWhitelistOptionsJsonElement ->
                elementWhitelistOptionsJsonElement ?: return@let EpubElementWhitelistOptions()
                if (elementWhitelistOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubElementWhitelistOptions. Actual: $elementWhitelistOptionsJsonElement")
                    return null
                }

                return@let EpubElementWhitelistOptions.parse(elementWhitelistOptionsJsonElement)
            }

            val enableMediaStreaming: Boolean = objectNode["enableMediaStreaming"]?.asBoolean() ?: false

            val fixedLayoutStyleOptions: EpubFixedLayoutStyleOptions = objectNode["fixedLayoutStyleOptions"].let { fixedLayoutStyleOptionsJsonElement ->
                fixedLayoutStyleOptionsJsonElement ?: return@let EpubFixedLayoutStyleOptions()
                if (fixedLayoutStyleOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubFixedLayoutStyleOptions. Actual: $fixedLayoutStyleOptionsJsonElement")
                    return null
                }

                return@let EpubFixedLayoutStyleOptions.parse(fixedLayoutStyleOptionsJsonElement)
            }

            val includeContentLocationInPointerMoveEvents: Boolean = objectNode["includeContentLocationInPointerMoveEvents"]?.asBoolean() ?: false

            val mediaOverlayOptions: EpubMediaOverlayOptions = objectNode["mediaOverlayOptions"].let { mediaOverlayOptionsJsonElement ->
                mediaOverlayOptionsJsonElement ?: return@let EpubMediaOverlayOptions()
                if (mediaOverlayOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubMediaOverlayOptions. Actual: $mediaOverlayOptionsJsonElement")
                    return null
                }

                // Force-unwrapped as well, so a null result from the child surfaces as an
                // exception, not as a null return.
                return@let EpubMediaOverlayOptions.parse(mediaOverlayOptionsJsonElement)!!
            }

            // An absent key yields the FileSize object itself, the same default the constructor
            // uses, without reading any JSON.
            val pageCountEstimationAlgorithm: EpubPageCountEstimationAlgorithm = objectNode["pageCountEstimationAlgorithm"].let { pageCountEstimationAlgorithmJsonElement ->
                pageCountEstimationAlgorithmJsonElement ?: return@let EpubPageCountEstimationAlgorithm.FileSize
                if (pageCountEstimationAlgorithmJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubPageCountEstimationAlgorithm. Actual: $pageCountEstimationAlgorithmJsonElement")
                    return null
                }

                // The "type" text chooses the variant: "CHARACTERS" goes to Character.parse and
                // "FILE_SIZE" to FileSize.parse. A missing "type" key gives a null type, which
                // falls to the else branch and appears as 'null' in the message. Matching is exact
                // and case-sensitive, so "file_size" also fails.
                val type = pageCountEstimationAlgorithmJsonElement["type"]?.asText()
                // The when is the last expression of the let, so the chosen variant becomes the
                // lambda's result and is assigned to pageCountEstimationAlgorithm.
                when (type) {
                    "CHARACTERS" -> EpubPageCountEstimationAlgorithm.Character.parse(pageCountEstimationAlgorithmJsonElement)!!
                    "FILE_SIZE" -> EpubPageCountEstimationAlgorithm.FileSize.parse(pageCountEstimationAlgorithmJsonElement)!!
                    else -> {
                        // Any other type value reports the failure and then abandons the whole
                        // parse by returning null.
                        throwIOFailure("JsonParser: Unknown subtype value when parsing EpubPageCountEstimationAlgorithm: '$type'")
                        return null
                    }
                }
            }

            val preventDefaultContextMenuOnMediaElements: Boolean = objectNode["preventDefaultContextMenuOnMediaElements"]?.asBoolean() ?: false

            val reflowOptions: EpubReflowOptions = objectNode["reflowOptions"].let { reflowOptionsJsonElement ->
                reflowOptionsJsonElement ?: return@let EpubReflowOptions()
                if (reflowOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubReflowOptions. Actual: $reflowOptionsJsonElement")
                    return null
                }

                // Force-unwrapped like the sectioning and media overlay results, so a null child
                // result throws here.
                return@let EpubReflowOptions.parse(reflowOptionsJsonElement)!!
            }

            // Scripted and non-scripted remote resource settings share the
            // EpubRemoteResourceOptions type and parser but are read from separate keys. Each
            // therefore falls back to its own default instance independently of the other.
            val remoteResourcesNonScriptedDocumentsOptions: EpubRemoteResourceOptions = objectNode["remoteResourcesNonScriptedDocumentsOptions"].let { remoteResourcesNonScriptedDocumentsOptionsJsonElement ->
                remoteResourcesNonScriptedDocumentsOptionsJsonElement ?: return@let EpubRemoteResourceOptions()
                if (remoteResourcesNonScriptedDocumentsOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubRemoteResourceOptions. Actual: $remoteResourcesNonScriptedDocumentsOptionsJsonElement")
                    return null
                }

                return@let EpubRemoteResourceOptions.parse(remoteResourcesNonScriptedDocumentsOptionsJsonElement)
            }

            val remoteResourcesScriptedDocumentsOptions: EpubRemoteResourceOptions = objectNode["remoteResourcesScriptedDocumentsOptions"].let { remoteResourcesScriptedDocumentsOptionsJsonElement ->
                remoteResourcesScriptedDocumentsOptionsJsonElement ?: return@let EpubRemoteResourceOptions()
                if (remoteResourcesScriptedDocumentsOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubRemoteResourceOptions. Actual: $remoteResourcesScriptedDocumentsOptionsJsonElement")
                    return null
                }

                return@let EpubRemoteResourceOptions.parse(remoteResourcesScriptedDocumentsOptionsJsonElement)
            }

            val textSplitOptions: EpubTextNodeSplitOptions = objectNode["textSplitOptions"].let { textSplitOptionsJsonElement ->
                textSplitOptionsJsonElement ?: return@let EpubTextNodeSplitOptions()
                if (textSplitOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing EpubTextNodeSplitOptions. Actual: $textSplitOptionsJsonElement")
                    return null
                }

                return@let EpubTextNodeSplitOptions.parse(textSplitOptionsJsonElement)
            }

            // JsonNode is iterable, so map works on any present node: an array yields its
            // elements, an object yields its values, and a scalar yields an empty list. Each
            // element goes through asText, so [1, "a"] reads as ["1", "a"]. An absent key gives an
            // empty list.
            val additionalLocatorUrls: List<String> = objectNode["additionalLocatorUrls"]?.map { it.asText() } ?: emptyList()

            // The clipboard type comes from the shared base package but is checked the same way as
            // the EPUB-specific blocks: absent means default, and a non-object means failure.
            val clipboardOptions: ReaderPublicationClipboardOptions = objectNode["clipboardOptions"].let { clipboardOptionsJsonElement ->
                clipboardOptionsJsonElement ?: return@let ReaderPublicationClipboardOptions()
                if (clipboardOptionsJsonElement !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing ReaderPublicationClipboardOptions. Actual: $clipboardOptionsJsonElement")
                    return null
                }

                return@let ReaderPublicationClipboardOptions.parse(clipboardOptionsJsonElement)
            }

            // The only default here is null, so an absent key leaves the URL null, which serialize
            // then omits again.
            val defaultLocatorUrl: String? = objectNode["defaultLocatorUrl"]?.asText()

            val preventDefaultContextMenu: Boolean = objectNode["preventDefaultContextMenu"]?.asBoolean() ?: false

            // Defaults to true, matching the constructor, so only a present value that asBoolean
            // reads as false turns drag and drop prevention off.
            val preventDragAndDropActions: Boolean = objectNode["preventDragAndDropActions"]?.asBoolean() ?: true

            // All values are passed by name, so reordering the constructor parameters does not
            // affect this call. A new parameter that is not read here keeps its constructor
            // default on every parse.
            return EpubReaderPublicationOptions(
                allowAudioElementAutoplay = allowAudioElementAutoplay,
                allowDocumentScripting = allowDocumentScripting,
                allowVideoElementAutoplay = allowVideoElementAutoplay,
                contentBlockOptions = contentBlockOptions,
                contentProcessingOptions = contentProcessingOptions,
                customPublicationCss = customPublicationCss,
                documentSectioningOptions = documentSectioningOptions,
                elementWhitelistOptions = elementWhitelistOptions,
                enableMediaStreaming = enableMediaStreaming,
                fixedLayoutStyleOptions = fixedLayoutStyleOptions,
                includeContentLocationInPointerMoveEvents = includeContentLocationInPointerMoveEvents,
                mediaOverlayOptions = mediaOverlayOptions,
                pageCountEstimationAlgorithm = pageCountEstimationAlgorithm,
                preventDefaultContextMenuOnMediaElements = preventDefaultContextMenuOnMediaElements,
                reflowOptions = reflowOptions,
                remoteResourcesNonScriptedDocumentsOptions = remoteResourcesNonScriptedDocumentsOptions,
                remoteResourcesScriptedDocumentsOptions = remoteResourcesScriptedDocumentsOptions,
                textSplitOptions = textSplitOptions,
                additionalLocatorUrls = additionalLocatorUrls,
                clipboardOptions = clipboardOptions,
                defaultLocatorUrl = defaultLocatorUrl,
                preventDefaultContextMenu = preventDefaultContextMenu,
                preventDragAndDropActions = preventDragAndDropActions
            )
        }
    }
}
