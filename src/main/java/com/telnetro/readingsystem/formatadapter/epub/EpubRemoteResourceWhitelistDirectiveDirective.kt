/*
 * Lists the content-source directive names a whitelist entry can target. Each is tied to its
 * lowercase hyphenated JSON string, such as "img-src". serialize writes that string, and parse
 * maps it back through a lookup table.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode

import unnamed.ErrorReporter

public enum class EpubRemoteResourceWhitelistDirectiveDirective(public val `value`: String) {
    CHILD_SRC("child-src"),
    CONNECT_SRC("connect-src"),
    DEFAULT_SRC("default-src"),
    FONT_SRC("font-src"),
    FRAME_SRC("frame-src"),
    IMG_SRC("img-src"),
    MEDIA_SRC("media-src"),
    OBJECT_SRC("object-src"),
    SCRIPT_SRC("script-src"),
    STYLE_SRC("style-src"),
    ;

    public fun serialize(generator: JsonGenerator) {
        generator.writeString(this.`value`)
    }

    public companion object {
        /**
         * The table is keyed by the JSON string, not the constant name, so "IMG_SRC" fails while
         * "img-src" gives IMG_SRC. It is built lazily, once.
         */
        private val valueMapper: HashMap<String, EpubRemoteResourceWhitelistDirectiveDirective> by lazy {
            val m = HashMap<String, EpubRemoteResourceWhitelistDirectiveDirective>()
            for (value in EpubRemoteResourceWhitelistDirectiveDirective.values()) {
                m[value.`value`] = value
            }
            m
        }

        public fun parse(node: JsonNode): EpubRemoteResourceWhitelistDirectiveDirective {
            val s = node.asText()
            // The failure message embeds the node in its JSON form, quotes included.
            return valueMapper[s] ?:
                    ErrorReporter.throwIOFailure("JsonParser: Unexpected enum value for EpubRemoteResourceWhitelistDirectiveDirective: '" +
                            node + "'")
        }
    }
}
