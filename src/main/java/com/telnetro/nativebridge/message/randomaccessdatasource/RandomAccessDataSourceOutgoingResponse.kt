/*
 * Carries the reply to a fetch as one base64 text field. serialize writes it into an object the
 * caller has opened, after the base class output, and parse reads it back by name.
 */
package com.telnetro.nativebridge.message.randomaccessdatasource

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

sealed class RandomAccessDataSourceOutgoingResponse(type: String) : NativeBridgeMessage(type) {

  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class Fetch(

    val base64: String

  ) : RandomAccessDataSourceOutgoingResponse("IRandomAccessDataSourceFetchResponse") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("base64")
      generator.writeString(this.base64)
    }

    companion object {
      fun parse(node: ObjectNode): Fetch? {
        // Only a missing field fails here, because asText renders any present node as text. No
        // base64 decoding happens at this layer.
        val base64: String = node.get("base64")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing Fetch: 'base64'")
        return Fetch(base64)
      }
    }
  }
}
