/*
 * Converts a description of an engine event's media resource to and from JSON using Jackson.
 * serialize writes four field and value pairs into an object the caller has already opened. parse
 * reads them back from an ObjectNode and requires every key to be present, reporting the first
 * missing key in the order isDataUrl, isRemoteUrl, mediaTypeCategory, resourceUrl. resourceUrl is
 * the only field that may be JSON null.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.io.base.MediaTypeCategory
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

public data class EngineEventMediaResourceData(
    public val isDataUrl: Boolean,
    public val isRemoteUrl: Boolean,
    public val mediaTypeCategory: MediaTypeCategory,
    public val resourceUrl: String?
) {
    /**
     * The caller supplies the surrounding writeStartObject and writeEndObject. resourceUrl is
     * always emitted, as an explicit null when it is absent, so the output passes parse's
     * required-key check on a round trip.
     */
    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("isDataUrl")
        generator.writeBoolean(isDataUrl)

        generator.writeFieldName("isRemoteUrl")
        generator.writeBoolean(isRemoteUrl)

        generator.writeFieldName("mediaTypeCategory")
        mediaTypeCategory.serialize(generator)

        if (resourceUrl != null) {
            generator.writeFieldName("resourceUrl")
            generator.writeString(resourceUrl)
        } else {
            generator.writeNullField("resourceUrl")
        }
    }

    public companion object {
        public fun parse(node: ObjectNode): EngineEventMediaResourceData {
            var parsedIsDataUrl: Boolean
            var parsedIsRemoteUrl: Boolean
            var parsedMediaTypeCategory: MediaTypeCategory
            var parsedResourceUrl: String?
            node.get("isDataUrl").let {
                if (it != null) {
                    // asBoolean is lenient: the text "true" gives true, a number gives true when
                    // it is nonzero, and most other nodes give false, so the value's type is not
                    // checked.
                    parsedIsDataUrl = it.asBoolean()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventMediaResourceData: 'isDataUrl'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            node.get("isRemoteUrl").let {
                if (it != null) {
                    parsedIsRemoteUrl = it.asBoolean()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventMediaResourceData: 'isRemoteUrl'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            node.get("mediaTypeCategory").let {
                if (it != null) {
                    // If MediaTypeCategory.parse yields null, the !! raises a NullPointerException
                    // instead of going through the reporter.
                    parsedMediaTypeCategory = MediaTypeCategory.parse(it)!!
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventMediaResourceData: 'mediaTypeCategory'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            node.get("resourceUrl").let {
                if (it != null) {
                    // {"resourceUrl": null} parses to a null URL, but leaving the key out
                    // altogether goes to the missing-property branch.
                    if (it.isNull()) {
                        parsedResourceUrl = null
                    } else {
                        // asText does no type check: a number node 7 becomes the string "7".
                        parsedResourceUrl = it.asText()
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing EngineEventMediaResourceData: 'resourceUrl'")
                    return run {
                        @Suppress("UNREACHABLE_CODE", "UNREACHABLE_CODE")
                        throw IllegalStateException("Failure expected")
                    }
                }
            }

            // Every path that reaches this point has assigned all four vars, which is why they can
            // be declared without initial values.
            return EngineEventMediaResourceData(
                isDataUrl = parsedIsDataUrl,
                isRemoteUrl = parsedIsRemoteUrl,
                mediaTypeCategory = parsedMediaTypeCategory,
                resourceUrl = parsedResourceUrl
            )
        }
    }
}
