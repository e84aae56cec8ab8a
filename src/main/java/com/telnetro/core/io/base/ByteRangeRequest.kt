/*
 * Describes a requested byte span whose end is optional. parse requires only 'start', and
 * serialize writes into an object the caller has already started.
 */
package com.telnetro.core.io.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ByteRangeRequest(
  val start: Long,
  val end: Long? = null
) {
  companion object {
    fun parse(node: ObjectNode): ByteRangeRequest? {
      val start: Long
      node.get("start")?.let { 
        start = it.asLong()
      } ?: run {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ByteRangeRequest: 'start'")
        return null
      }
      val end: Long?
      end = node.get("end")?.asLong()
      return ByteRangeRequest(
        start = start,
        end = end
      )

    }
  }
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("start")
    generator.writeNumber(start)
    if (end != null) {
      generator.writeFieldName("end")
      generator.writeNumber(end)
    }
  }
}
