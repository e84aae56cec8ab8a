/*
 * Defines the responses coming in on the resource provider channel, each a NativeBridgeMessage
 * subtype tagged with its own type string. The one response here wraps ZipArchiveInformation:
 * parse checks that the property exists and is an object before handing that node to
 * ZipArchiveInformation.parse, and serialize writes the base message fields first, then nests the
 * archive information inside its own object.
 */
package com.telnetro.nativebridge.message.resourceproviderchannel

import com.telnetro.core.io.resourceprovider.zip.ZipArchiveInformation
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonParseErrors

internal sealed class ResourceProviderIncomingResponse(type: String) : NativeBridgeMessage(type) {
    internal class FetchZipArchiveInformation(
        val zipArchiveInformation: ZipArchiveInformation,
    ) : ResourceProviderIncomingResponse("IResourceProviderFetchZipArchiveInformationResponse") {
        internal companion object {
            fun parse(node: ObjectNode): FetchZipArchiveInformation? {
                val zipArchiveInformationNode: JsonNode? = node.get("zipArchiveInformation")
                if (zipArchiveInformationNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing FetchZipArchiveInformation: 'zipArchiveInformation'")
                    return null
                }
                // A value that is present but not an object, such as a string or an array, is
                // reported through JsonMessageFormatter together with the offending node and
                // rejected, because the nested parser takes only an ObjectNode.
                if (zipArchiveInformationNode !is ObjectNode) {
                    JsonParseErrors.report(
                        JsonMessageFormatter.format(
                            "JsonParser: Expected an object when parsing ZipArchiveInformation. Actual: ",
                            zipArchiveInformationNode
                        )
                    )
                    return null
                }
                val zipArchiveInformation = ZipArchiveInformation.parse(zipArchiveInformationNode)

                return FetchZipArchiveInformation(
                    zipArchiveInformation = zipArchiveInformation!!,
                )
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("zipArchiveInformation")
            // The start and end calls give ZipArchiveInformation.serialize an object of its own to
            // write into, mirroring the ObjectNode that parse hands to
            // ZipArchiveInformation.parse.
            generator.writeStartObject()
            zipArchiveInformation.serialize(generator)
            generator.writeEndObject()
        }
    }

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }
}
