/*
 * Converts resource-provider settings to and from JSON with Jackson. serialize writes the five
 * fields into an object that the caller has already opened, and hands each manifest entry to
 * ResourceMetadata.serialize inside its own braces. parse reads the same keys back from an
 * ObjectNode. When a key is absent, parse calls ErrorReporter.throwIOFailure and, if that returns,
 * yields null. A null manifest is written as an explicit JSON null, and parse accepts that null,
 * so a written value reads back.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.telnetro.core.io.base.ResourceMetadata
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.ErrorReporter

data class NativeResourceProviderOptions(
    val id: Int,
    val baseUrl: String,
    val resourceManifest: List<ResourceMetadata>?,
    val useXTelnetroRangeHeader: Boolean,
    val allowRequestsFromHtmlElements: Boolean
) {
    /**
     * Writes only name/value pairs, so the caller must call writeStartObject before this and
     * writeEndObject after it.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("id")
        generator.writeNumber(id)
        generator.writeFieldName("baseUrl")
        generator.writeString(baseUrl)
        // A null manifest is written as an explicit null rather than left out, because parse
        // reports a missing resourceManifest key as an error.
        if (resourceManifest != null) {
            generator.writeFieldName("resourceManifest")
            generator.writeStartArray()
            for (metadata in resourceManifest) {
                // The braces are written here around each entry, just as this class leaves its own
                // enclosing object to its caller.
                generator.writeStartObject()
                metadata.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeEndArray()
        } else {
            generator.writeNullField("resourceManifest")
        }
        generator.writeFieldName("useXTelnetroRangeHeader")
        generator.writeBoolean(useXTelnetroRangeHeader)
        generator.writeFieldName("allowRequestsFromHtmlElements")
        generator.writeBoolean(allowRequestsFromHtmlElements)
    }

    companion object {
        /**
         * Checks keys in the order id, baseUrl, resourceManifest, useXTelnetroRangeHeader,
         * allowRequestsFromHtmlElements, and reports only the first missing one. Only presence is
         * checked: asInt and asBoolean coerce values of the wrong type, so "id": "abc" becomes 0
         * and "useXTelnetroRangeHeader": "true" becomes true.
         */
        fun parse(node: ObjectNode): NativeResourceProviderOptions? {
            val idNode = node.get("id")
            return if (idNode != null) {
                val id = idNode.asInt()
                val baseUrlNode = node.get("baseUrl")
                if (baseUrlNode != null) {
                    val baseUrl = baseUrlNode.asText()
                    val resourceManifestNode = node.get("resourceManifest")
                    if (resourceManifestNode != null) {
                        // A JSON null gives a null manifest. Any other value is iterated, so a
                        // scalar such as 5 yields an empty list instead of an error.
                        val resourceManifest = if (resourceManifestNode.isNull) {
                            null
                        } else {
                            resourceManifestNode.map {
                                if (it !is ObjectNode) {
                                    ErrorReporter.throwIOFailure("JsonParser: Expected an object when parsing ResourceMetadata. Actual: $it")
                                    // map is inline, so this returns null from parse itself and
                                    // drops the whole result at the first element that is not an
                                    // object.
                                    return null
                                }

                                // Throws NullPointerException if ResourceMetadata.parse returns
                                // null for an entry.
                                ResourceMetadata.parse(it)!!
                            }
                        }
                        val useXTelnetroRangeHeaderNode = node.get("useXTelnetroRangeHeader")
                        if (useXTelnetroRangeHeaderNode != null) {
                            val useXTelnetroRangeHeader = useXTelnetroRangeHeaderNode.asBoolean()
                            val allowRequestsFromHtmlElementsNode = node.get("allowRequestsFromHtmlElements")
                            if (allowRequestsFromHtmlElementsNode != null) {
                                val allowRequestsFromHtmlElements = allowRequestsFromHtmlElementsNode.asBoolean()
                                // Reached only when all five keys are present.
                                NativeResourceProviderOptions(
                                    id = id,
                                    baseUrl = baseUrl,
                                    resourceManifest = resourceManifest,
                                    useXTelnetroRangeHeader = useXTelnetroRangeHeader,
                                    allowRequestsFromHtmlElements = allowRequestsFromHtmlElements
                                )
                            } else {
                                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing NativeResourceProviderOptions: 'allowRequestsFromHtmlElements'")
                                null
                            }
                        } else {
                            ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing NativeResourceProviderOptions: 'useXTelnetroRangeHeader'")
                            null
                        }
                    } else {
                        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing NativeResourceProviderOptions: 'resourceManifest'")
                        null
                    }
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing NativeResourceProviderOptions: 'baseUrl'")
                    null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing NativeResourceProviderOptions: 'id'")
                null
            }
        }
    }
}
