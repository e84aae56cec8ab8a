/*
 * Holds a start and end offset pair. parse reads it from a Jackson ObjectNode, and serialize
 * writes it back as two numeric fields into an object the caller has already opened.
 */
package com.telnetro.core.io.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ByteRange(
  val start: Long,
  val end: Long
) {
  companion object {
    fun parse(node: ObjectNode): ByteRange? {
      val start: Long
      node.get("start")?.let { 
        start = it.asLong()
      } ?: run {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ByteRange: 'start'")
        return null
      }
      val end: Long
      node.get("end")?.let { 
        end = it.asLong()
      } ?: run {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ByteRange: 'end'")
        return null
      }
      return ByteRange(
        start = start,
        end = end
      )

    }
  }
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("start")
    generator.writeNumber(start)
    generator.writeFieldName("end")
    generator.writeNumber(end)
  }
}
