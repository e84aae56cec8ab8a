/*
 * Holds the reflow settings for EPUB content, including nested plugin settings, and converts them
 * to and from Jackson JSON. serialize wraps the plugin settings in their own object and delegates
 * to them, and parse does the reverse. parse uses the constructor defaults for absent keys and
 * reports through throwIOFailure when plugins is not an object.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class EpubReflowOptions(
    public val plugins: EpubReflowPluginOptions = EpubReflowPluginOptions(),

    public val removeBottomMarginsOnFragmentedElements: Boolean = true,

    public val removeTopMarginsOnFragmentedElements: Boolean = true,

    ) {

    /**
     * Like the plugin serializer it calls, this writes only fields, so the caller must open and
     * close the enclosing object.
     */
    @Throws(IOException::class)
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("plugins")
        generator.writeStartObject()
        plugins.serialize(generator)
        generator.writeEndObject()

        generator.writeFieldName("removeBottomMarginsOnFragmentedElements")
        generator.writeBoolean(removeBottomMarginsOnFragmentedElements)

        generator.writeFieldName("removeTopMarginsOnFragmentedElements")
        generator.writeBoolean(removeTopMarginsOnFragmentedElements)
    }


    public companion object {
        /**
         * Returns null only on the failure branch, after throwIOFailure has been called for a
         * plugins value that is not an object.
         */
        public fun parse(node: ObjectNode): EpubReflowOptions? {
            val plugins =
                when (val pluginsNode = node.get("plugins") ?: null) {
                    // node.get returns null only when the key is missing; an explicit JSON null is
                    // a NullNode, so it falls into the else branch instead.
                    null -> EpubReflowPluginOptions()
                    is ObjectNode -> EpubReflowPluginOptions.parse(pluginsNode)
                    else -> {
                        throwIOFailure("JsonParser: Expected an object when parsing EpubReflowPluginOptions. Actual: $pluginsNode")
                        return null
                    }
                }

            // A missing key keeps the default true, while a present value goes through Jackson's
            // asBoolean conversion, which gives false for a JSON null.
            @Suppress("NAME_SHADOWING")
            val removeBottomMarginsOnFragmentedElements =
                node.get("removeBottomMarginsOnFragmentedElements")?.asBoolean() ?: true

            @Suppress("NAME_SHADOWING")
            val removeTopMarginsOnFragmentedElements =
                node.get("removeTopMarginsOnFragmentedElements")?.asBoolean() ?: true
            return EpubReflowOptions(
                plugins = plugins!!,
                removeBottomMarginsOnFragmentedElements = removeBottomMarginsOnFragmentedElements,
                removeTopMarginsOnFragmentedElements = removeTopMarginsOnFragmentedElements,
            )
        }
    }

}
