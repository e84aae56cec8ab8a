/*
 * Carries the exported metadata of one spine item and moves it between JSON and Kotlin. serialize
 * streams each property as a named field and hands the layout, page spread slot and synthetic
 * spread behavior to their own serializers. parse reads them back from an ObjectNode in the same
 * alphabetical order. Every property must be present in the input; for any missing one, parse
 * calls throwIOFailure with the property name and returns null. Only mediaType may be JSON null,
 * which is why serialize writes an explicit null field for it instead of omitting it.
 */
package com.telnetro.core.publication.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import java.io.IOException

import unnamed.throwIOFailure

/**
 * Data model object for exporting metadata for a spine item (i.e. a single content document) in the publication, including target URL and layout.
 */
public data class ContentDocumentData(
    /**
     * The exported content URL of this spine item, as listed in the publication's spine. 
     */
    val contentUrl: String,
    /**
     * Indicates if the exported content document references remote resources.
     */
    val hasRemoteResources: Boolean,
    /**
     * Indicates if the exported content document is part of the publications linear content.
     */
    val inLinearContent: Boolean,
    /**
     * Exported index of the spine item in the publication's spine.
     */
    val indexInSpine: Int,
    /**
     * The layout type of the exported content document.
     */
    val layout: ContentDocumentLayout,
    /**
     * The media type of the exported content document.
     */
    val mediaType: String?,
    /**
     * Page spread configuration that applies to this exported content document.
     */
    val pageSpreadSlot: PageSpreadSlot,
    /**
     * Indicates if the exported content document is scripted or not.
     */
    val scripted: Boolean,
    /**
     * Behavior flags related to content encapsulation in synthetic spreads for this exported content document.
     */
    val syntheticSpreadBehavior: SyntheticSpreadBehavior
) {
    /**
     * Writes fields only, without opening or closing an object, so the caller must wrap the call
     * in writeStartObject and writeEndObject; the fields written are exactly those parse requires.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("contentUrl")
        generator.writeString(contentUrl)
        generator.writeFieldName("hasRemoteResources")
        generator.writeBoolean(hasRemoteResources)
        generator.writeFieldName("inLinearContent")
        generator.writeBoolean(inLinearContent)
        generator.writeFieldName("indexInSpine")
        generator.writeNumber(indexInSpine)
        generator.writeFieldName("layout")
        // Nested serializers write just the value, so the field name must be written first; for
        // example, ContentDocumentLayout writes its value string, such as "PRE_PAGINATED".
        layout.serialize(generator)
        if (mediaType != null) {
            generator.writeFieldName("mediaType")
            generator.writeString(mediaType)
        }
        else {
            // A null media type is written as "mediaType": null rather than skipped, because parse
            // treats an absent mediaType as a failure but accepts a JSON null as a valid null.
            generator.writeNullField("mediaType")
        }
        generator.writeFieldName("pageSpreadSlot")
        pageSpreadSlot.serialize(generator)
        generator.writeFieldName("scripted")
        generator.writeBoolean(scripted)
        generator.writeFieldName("syntheticSpreadBehavior")
        syntheticSpreadBehavior.serialize(generator)
    }
    public companion object {
        /**
         * Looks each property up by name, so field order in the input doesn't matter; the first
         * missing property ends parsing.
         */
        fun parse(node: ObjectNode): ContentDocumentData? {
            val property_contentUrl = node.get("contentUrl")
            val contentUrl: String
            if (property_contentUrl != null) {
                contentUrl = property_contentUrl.asText()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'contentUrl'")
                return null
            }
            
            val property_hasRemoteResources = node.get("hasRemoteResources")
            val hasRemoteResources: Boolean
            if (property_hasRemoteResources != null) {
                // asBoolean coerces rather than validates: Jackson returns true for the text
                // "true" or a nonzero number and false for anything it cannot convert, so a wrong
                // type is not reported.
                hasRemoteResources = property_hasRemoteResources.asBoolean()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'hasRemoteResources'")
                return null
            }
            
            val property_inLinearContent = node.get("inLinearContent")
            val inLinearContent: Boolean
            if (property_inLinearContent != null) {
                inLinearContent = property_inLinearContent.asBoolean()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'inLinearContent'")
                return null
            }
            
            val property_indexInSpine = node.get("indexInSpine")
            val indexInSpine: Int
            if (property_indexInSpine != null) {
                // asInt likewise coerces: the text "3" becomes 3, and a value that cannot be
                // converted becomes 0.
                indexInSpine = property_indexInSpine.asInt()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'indexInSpine'")
                return null
            }
            
            val property_layout = node.get("layout")
            val layout: ContentDocumentLayout
            if (property_layout != null) {
                // ContentDocumentLayout.parse handles an unknown value itself, through
                // throwIOFailure.
                layout = ContentDocumentLayout.parse(property_layout)
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'layout'")
                return null
            }
            
            val property_mediaType = node.get("mediaType")
            val mediaType: String?
            if (property_mediaType != null) {
                // node.get returns null only when the key is absent; an explicit JSON null comes
                // back as a null node, and isNull maps it to a null mediaType.
                mediaType = if (property_mediaType.isNull) null else property_mediaType.asText()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'mediaType'")
                return null
            }
            
            val property_pageSpreadSlot = node.get("pageSpreadSlot")
            val pageSpreadSlot: PageSpreadSlot
            if (property_pageSpreadSlot != null) {
                // The !! throws NullPointerException if PageSpreadSlot.parse returns null, so an
                // unparseable slot fails here instead of yielding null the way a missing field
                // does.
                pageSpreadSlot = PageSpreadSlot.parse(property_pageSpreadSlot)!!
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'pageSpreadSlot'")
                return null
            }
            
            val property_scripted = node.get("scripted")
            val scripted: Boolean
            if (property_scripted != null) {
                scripted = property_scripted.asBoolean()
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'scripted'")
                return null
            }
            
            val property_syntheticSpreadBehavior = node.get("syntheticSpreadBehavior")
            val syntheticSpreadBehavior: SyntheticSpreadBehavior
            if (property_syntheticSpreadBehavior != null) {
                // Same as pageSpreadSlot: a null result from SyntheticSpreadBehavior.parse becomes
                // a NullPointerException.
                syntheticSpreadBehavior = SyntheticSpreadBehavior.parse(property_syntheticSpreadBehavior)!!
            }
            else {
                throwIOFailure("JsonParser: Property missing when parsing ContentDocumentData: 'syntheticSpreadBehavior'")
                return null
            }
            
            return ContentDocumentData (
                contentUrl = contentUrl,
                hasRemoteResources = hasRemoteResources,
                inLinearContent = inLinearContent,
                indexInSpine = indexInSpine,
                layout = layout,
                mediaType = mediaType,
                pageSpreadSlot = pageSpreadSlot,
                scripted = scripted,
                syntheticSpreadBehavior = syntheticSpreadBehavior
            )
        }
    }
}
