/*
 * Pairs one content-source directive with its list of source strings. serialize writes them as two
 * fields into an object the caller opens, and parse reads them back from an ObjectNode. Unlike the
 * options that hold these entries, parse requires both fields.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter

public data class EpubRemoteResourceWhitelistDirective(public val directive:
        EpubRemoteResourceWhitelistDirectiveDirective, public val sources: List<String>) {
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("directive")
        directive.serialize(generator)
        generator.writeFieldName("sources")
        generator.writeStartArray()
        for (value in sources) {
            generator.writeString(value)
        }
        generator.writeEndArray()
    }

    public companion object {
        public fun parse(node: ObjectNode): EpubRemoteResourceWhitelistDirective {
            val tmpDirective = node.get("directive") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubRemoteResourceWhitelistDirective: 'directive'")
            val directive = EpubRemoteResourceWhitelistDirectiveDirective.parse(tmpDirective)
            val tmpSources = node.get("sources") ?:
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EpubRemoteResourceWhitelistDirective: 'sources'")
            // Each element is read with asText, so 5 becomes "5". A non-array node, such as a
            // single string, yields an empty list rather than one source.
            val sources = tmpSources.map() { it.asText() }
            return EpubRemoteResourceWhitelistDirective(directive, sources)
        }
    }
}
