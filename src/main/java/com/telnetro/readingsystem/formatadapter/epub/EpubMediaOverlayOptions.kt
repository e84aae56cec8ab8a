/*
 * Converts EPUB media overlay options between a Jackson object tree and a JSON generator stream.
 * parse reads the four fields from an ObjectNode and falls back to null or to the default class
 * names when a field is missing. serialize writes the same four fields back as bare name/value
 * pairs. Because serialize writes explicit nulls for the two optional fields, parsing its output
 * again yields the same nullable values.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * Represents options specific to EPUB media overlay content.
 *
 * @param activeElementAncestorClass A class applied to ancestor elements of the active element.
 * @param activeElementStylesOverride Styles applied to the active element.
 * @param fallbackActiveElementClass A fallback class applied to the active element.
 * @param fallbackPlaybackActiveClass A fallback class applied while media overlay playback is active.
 */
data class EpubMediaOverlayOptions(
    val activeElementAncestorClass: String? = null,
    val activeElementStylesOverride: Map<String, String>? = null,
    val fallbackActiveElementClass: String = "-epub-media-overlay-active",
    val fallbackPlaybackActiveClass: String = "-epub-media-overlay-playing",
) {

    /**
     * Companion object containing the parsing logic.
     */
    companion object {
        fun parse(node: ObjectNode): EpubMediaOverlayOptions? {
            // A missing field and an explicit JSON null both give null. Any other node is read
            // through asText, so a number such as 5 becomes the string "5".
            val activeElementAncestorClass = node["activeElementAncestorClass"]?.let {
                if (it.isNull) {
                    null
                } else {
                    it.asText()
                }
            }
            val activeElementStylesOverride = node["activeElementStylesOverride"]?.let {
                if (it.isNull) return@let null
                // Since let is inline, the return below leaves parse itself. A non-object value
                // therefore makes the whole options object null after throwIOFailure has been
                // called, not just this field.
                if (it !is ObjectNode) {
                    throwIOFailure("JsonParser: Expected an object when parsing activeElementStylesOverrideNode. Actual: $it")
                    return null
                }
                val fields = it.fields()
                val activeElementStylesOverride = mutableMapOf<String, String>()
                // Each value is read with asText, so the map only ever holds strings. The map from
                // mutableMapOf keeps the node's field order.
                while (fields.hasNext()) {
                    val (key, value) = fields.next()
                    activeElementStylesOverride[key] = value.asText()
                }
                return@let activeElementStylesOverride
            }
            // Only an absent field selects the default; these literals match the constructor
            // defaults.
            val fallbackActiveElementClass = node["fallbackActiveElementClass"]?.asText() ?: "-epub-media-overlay-active"
            val fallbackPlaybackActiveClass =
                node["fallbackPlaybackActiveClass"]?.asText() ?: "-epub-media-overlay-playing"
            return EpubMediaOverlayOptions(
                activeElementAncestorClass = activeElementAncestorClass,
                activeElementStylesOverride = activeElementStylesOverride,
                fallbackActiveElementClass = fallbackActiveElementClass,
                fallbackPlaybackActiveClass = fallbackPlaybackActiveClass,
            )
        }
    }

    /**
     * Serialize this data class manually.
     */
    fun serialize(generator: JsonGenerator) {

        // Writes only fields and not the surrounding braces, so the caller must already have
        // started an object and must end it afterwards.
        if (activeElementAncestorClass != null) {
            generator.writeFieldName("activeElementAncestorClass")
            generator.writeString(activeElementAncestorClass)
        } else {
            generator.writeNullField("activeElementAncestorClass")
        }

        if (activeElementStylesOverride != null) {
            generator.writeFieldName("activeElementStylesOverride")
            generator.writeStartObject()

            activeElementStylesOverride.forEach {
                generator.writeFieldName(it.key)
                generator.writeString(it.value)
            }

            generator.writeEndObject()
        } else {
            generator.writeNullField("activeElementStylesOverride")
        }

        generator.writeFieldName("fallbackActiveElementClass")
        generator.writeString(fallbackActiveElementClass)

        generator.writeFieldName("fallbackPlaybackActiveClass")
        generator.writeString(fallbackPlaybackActiveClass)
    }
}
