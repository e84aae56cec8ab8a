/*
 * Defines the requests sent out on the resource provider channel; the request here asks for zip
 * archive information about a data source given by an id and a size, with optional
 * ZipResourceProviderOptions. Parse and serialize mirror each other: both required numbers are
 * read and written first, and the options object is read only when present and written only when
 * non-null, so an absent key and a null value map to each other.
 */
package com.telnetro.nativebridge.message.resourceproviderchannel

import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonParseErrors

internal sealed class ResourceProviderOutgoingRequest(type: String) : NativeBridgeMessage(type) {
    internal class FetchZipArchiveInformation(
        val dataSourceId: Int,
        val dataSourceSize: Long,
        val zipResourceProviderOptions: ZipResourceProviderOptions? = null,
    ) : ResourceProviderOutgoingRequest("IResourceProviderFetchZipArchiveInformationRequest") {
        internal companion object {
            /**
             * The checks run in field order, and the first failure reports and returns null, so a
             * message missing both dataSourceId and dataSourceSize reports only dataSourceId.
             */
            fun parse(node: ObjectNode): FetchZipArchiveInformation? {
                val dataSourceIdNode: JsonNode? = node.get("dataSourceId")
                var zipResourceProviderOptions: ZipResourceProviderOptions? = null
                if (dataSourceIdNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing FetchZipArchiveInformation: 'dataSourceId'")
                    return null
                }
                val dataSourceId = dataSourceIdNode.asInt()
                val dataSourceSizeNode: JsonNode? = node.get("dataSourceSize")
                if (dataSourceSizeNode == null) {
                    JsonParseErrors.report("JsonParser: Property missing when parsing FetchZipArchiveInformation: 'dataSourceSize'")
                    return null
                }
                // dataSourceSize is read with asLong, so a value such as 5000000000, beyond Int
                // range, is kept whole; dataSourceId uses asInt.
                val dataSourceSize = dataSourceSizeNode.asLong()
                // Optional property: only parsed when present
                val zipResourceProviderOptionsNode: JsonNode? = node.get("zipResourceProviderOptions")
                if (zipResourceProviderOptionsNode != null) {
                    // An options value that is present but not an object, including an explicit
                    // JSON null, fails the whole request rather than being treated as absent.
                    if (zipResourceProviderOptionsNode !is ObjectNode) {
                        JsonParseErrors.report(
                            JsonMessageFormatter.format(
                                "JsonParser: Expected an object when parsing ZipResourceProviderOptions. Actual: ",
                                zipResourceProviderOptionsNode
                            )
                        )
                        return null
                    }
                    zipResourceProviderOptions = ZipResourceProviderOptions.parse(zipResourceProviderOptionsNode)
                }

                return FetchZipArchiveInformation(
                    dataSourceId = dataSourceId,
                    dataSourceSize = dataSourceSize,
                    zipResourceProviderOptions = zipResourceProviderOptions,
                )
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("dataSourceId")
            generator.writeNumber(dataSourceId)
            generator.writeFieldName("dataSourceSize")
            generator.writeNumber(dataSourceSize)
            // Omitting the field when the options are null keeps the output readable by parse,
            // which treats a missing key as no options; writing null here would fail its object
            // check.
            if (zipResourceProviderOptions != null) {
                generator.writeFieldName("zipResourceProviderOptions")
                generator.writeStartObject()
                zipResourceProviderOptions.serialize(generator)
                generator.writeEndObject()
            }
        }
    }

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }
}
