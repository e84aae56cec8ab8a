package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import java.io.IOException
import unnamed.throwIOFailure

/**
 *  Navigation collection types available
 *
 *  ## Possible Values
 *  - `TOC` Table Of Content
 *  - `PAGE_LIST` The print page mapping to ebook location
 *  - `LANDMARKS` Used to define significant structural sections in the book
 *  - `CUSTOM` A custom collection type
 *  - `LIST_OF_AUDIO_CLIPS` List of audio clips
 *  - `LIST_OF_ILLUSTRATIONS` List of illustrations sometimes found in non-fiction books
 *  - `LIST_OF_TABLES` Table collection
 *  - `LIST_OF_VIDEO_CLIPS` List of video clips sometimes found in non-fiction books
 */
enum class NavigationCollectionType(val value: String) {
    /**
     * These strings are what serialize writes and parse expects. Editing one changes the wire
     * format in both directions.
     */
    TOC("TOC"),
    PAGE_LIST("PAGE_LIST"),
    LANDMARKS("LANDMARKS"),
    CUSTOM("CUSTOM"),
    LIST_OF_AUDIO_CLIPS("LIST_OF_AUDIO_CLIPS"),
    LIST_OF_ILLUSTRATIONS("LIST_OF_ILLUSTRATIONS"),
    LIST_OF_TABLES("LIST_OF_TABLES"),
    LIST_OF_VIDEO_CLIPS("LIST_OF_VIDEO_CLIPS")
    ;

    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeString(value);
    }

    companion object {
        /**
         * Filled on the first parse from values(), so new constants are included automatically.
         */
        private val valueMapper by lazy {
            val mapping = HashMap<String, NavigationCollectionType>()
            for (value in NavigationCollectionType.values()) {
                mapping.put(value.value, value)
            }
            mapping
        }
        /**
         * asText turns any node into text before lookup, so a non-string node like true becomes
         * "true" and fails. An unknown value is reported, and null is returned.
         */
        fun parse(node: JsonNode): NavigationCollectionType? = valueMapper[node.asText()] ?: run() {
            throwIOFailure("JsonParser: Unexpected enum value for NavigationCollectionType: '$node'")
            null
        }
    }
}
