/*
 * Holds the remote-resource policy (DENY_ALL, WHITELIST or ALLOW_ALL) and a list of whitelist
 * directives, and converts them to and from JSON with Jackson. serialize writes both fields into
 * an object the caller has already opened. parse reads an ObjectNode and fills any absent field
 * with the same default the constructor uses.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.ErrorReporter

public data class EpubRemoteResourceOptions(public val policyType: EpubRemoteResourcePolicyType =
        EpubRemoteResourcePolicyType.DENY_ALL, public val whitelistDirectives: List<EpubRemoteResourceWhitelistDirective> =
        listOf()) {
    /**
     * Only field names and values are written here, so the caller must have called
     * writeStartObject. Each directive is wrapped in its own braces because its serialize writes
     * bare fields.
     */
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("policyType")
        policyType.serialize(generator)
        generator.writeFieldName("whitelistDirectives")
        generator.writeStartArray()
        for (directive in whitelistDirectives) {
            generator.writeStartObject()
            directive.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }

    public companion object {
        public fun parse(node: ObjectNode): EpubRemoteResourceOptions {
            val tmpPolicyType = node.get("policyType")
            val policyType = if (tmpPolicyType == null) EpubRemoteResourcePolicyType.DENY_ALL else
                    EpubRemoteResourcePolicyType.parse(tmpPolicyType)
            val tmpWhitelistDirectives = node.get("whitelistDirectives")
            // Any node can be iterated: an array yields its elements, and a scalar such as "x"
            // yields none, giving an empty list. An element that is not an object, such as the 2
            // in [{...}, 2], goes to throwIOFailure.
            val whitelistDirectives = if (tmpWhitelistDirectives == null) listOf() else
                    tmpWhitelistDirectives.mapIndexed() { _, value ->
                if (value is ObjectNode) {
                    EpubRemoteResourceWhitelistDirective.parse(value)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing EpubRemoteResourceWhitelistDirective. Actual: " +
                            value)
                }
            }
            return EpubRemoteResourceOptions(policyType, whitelistDirectives)
        }
    }
}
