/*
 * Moves a fetch request for a start-to-end range of a numbered source across the bridge as JSON.
 * serialize appends sourceId, start and end to an object the caller has already opened, after the
 * base class output, and the companion parse rebuilds a Fetch from such an object.
 */
package com.telnetro.nativebridge.message.randomaccessdatasource

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

sealed class RandomAccessDataSourceIncomingRequest(type: String) : NativeBridgeMessage(type) {

  override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
  }

  class Fetch(

    val sourceId: Int,

    val start: Long,

    val end: Long

  ) : RandomAccessDataSourceIncomingRequest("IRandomAccessDataSourceFetchRequest") {

    override fun serialize(generator: JsonGenerator) {
      super.serialize(generator)
      generator.writeFieldName("sourceId")
      generator.writeNumber(this.sourceId)
      generator.writeFieldName("start")
      generator.writeNumber(this.start)
      generator.writeFieldName("end")
      generator.writeNumber(this.end)
    }

    companion object {
      fun parse(node: ObjectNode): Fetch? {
        // Fields are looked up by name, so their order in the JSON doesn't matter. A missing one
        // goes to throwIOFailure, while Jackson's asInt and asLong read a present non-numeric
        // value as 0.
        val sourceId: Int = node.get("sourceId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing Fetch: 'sourceId'")
        val start: Long = node.get("start")?.asLong() ?: throwIOFailure("JsonParser: Property missing when parsing Fetch: 'start'")
        val end: Long = node.get("end")?.asLong() ?: throwIOFailure("JsonParser: Property missing when parsing Fetch: 'end'")
        return Fetch(sourceId, start, end)
      }
    }
  }
}
