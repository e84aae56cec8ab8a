/*
 * Defines one request asking the other side of the bridge to decrypt a publication's resource. It
 * carries a base64 payload, an encryption method name and two nested descriptors. serialize writes
 * the three scalar fields first, then the ResourceMetadata and XmlEncryptionEntry objects, each
 * wrapped in braces written here. parse reads the same five fields by name and hands the nested
 * ones to those types' own parse. It stops at the first field it can't obtain.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.io.base.ResourceMetadata
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

sealed class ReaderPublicationIncomingRequest(type: String) : NativeBridgeMessage(type) {

  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class DecryptResource(

    val base64: String,

    val encryptionMethodName: String,

    val publicationId: Int,

    val resourceMetadata: ResourceMetadata,

    val xmlEncryptionInfo: XmlEncryptionEntry

  ) : ReaderPublicationIncomingRequest("IReaderPublicationDecryptResourceRequest") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("base64")
      generator.writeString(this.base64)
      generator.writeFieldName("encryptionMethodName")
      generator.writeString(this.encryptionMethodName)
      generator.writeFieldName("publicationId")
      generator.writeNumber(this.publicationId)
      generator.writeFieldName("resourceMetadata")
      // Braces for each nested object are opened and closed here around the child's serialize, so
      // each pair must stay balanced.
      generator.writeStartObject()
      this.resourceMetadata.serialize(generator)
      generator.writeEndObject()
      generator.writeFieldName("xmlEncryptionInfo")
      generator.writeStartObject()
      this.xmlEncryptionInfo.serialize(generator)
      generator.writeEndObject()
    }

    companion object {
      fun parse(node: ObjectNode): DecryptResource? {
        val base64: String = node.get("base64")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'base64'")
        // encryptionMethodName is taken verbatim as text, and nothing here checks it against known
        // methods.
        val encryptionMethodName: String = node.get("encryptionMethodName")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'encryptionMethodName'")
        val publicationId: Int = node.get("publicationId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'publicationId'")
        // A non-object value fails with the 'Expected an object' message. A null result from
        // ResourceMetadata.parse falls through to the missing-property failure.
        val resourceMetadata: ResourceMetadata = node.get("resourceMetadata")?.let { jsonNode ->
          if (jsonNode is ObjectNode) ResourceMetadata.parse(jsonNode)
          else throwIOFailure("JsonParser: Expected an object when parsing ResourceMetadata. Actual: $jsonNode")
        } ?: throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'resourceMetadata'")
        // This field is parsed after resourceMetadata, so a request lacking both nested objects
        // reports only resourceMetadata.
        val xmlEncryptionInfo: XmlEncryptionEntry = node.get("xmlEncryptionInfo")?.let { jsonNode ->
          if (jsonNode is ObjectNode) XmlEncryptionEntry.parse(jsonNode)
          else throwIOFailure("JsonParser: Expected an object when parsing XmlEncryptionEntry. Actual: $jsonNode")
        } ?: throwIOFailure("JsonParser: Property missing when parsing DecryptResource: 'xmlEncryptionInfo'")
        return DecryptResource(base64, encryptionMethodName, publicationId, resourceMetadata, xmlEncryptionInfo)
      }
    }
  }
}
