/*
 * Holds a data chunk index, a byte range within that chunk and a SHA-1 hash string. parse reads
 * them from an ObjectNode, and serialize writes them as fields of an object the caller has already
 * opened. All three properties are required when parsing.
 */
package com.telnetro.core.io.resourceprovider.zip

import com.telnetro.core.io.base.ByteRange
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class ZipArchiveSignature(
  val dataChunkIndex: Int,
  val rangeWithinDataChunk: ByteRange,
  val sha1Hash: String,
) {
  companion object {
    fun parse(fields: ObjectNode): ZipArchiveSignature? {
      return ZipArchiveSignature(
        fields.get("dataChunkIndex")?.asInt() ?: run {
          throwIOFailure("JsonParser: Property missing when parsing ZipArchiveSignature: 'dataChunkIndex'")
          return null
        },
        (fields.get("rangeWithinDataChunk")?.let {
          if (it is ObjectNode) {
            ByteRange.parse(it)
          } else {
            throwIOFailure("JsonParser: Expected an object when parsing ByteRange. Actual: $it")
            return null
          }
        } ?: run {
          // Also reached when ByteRange.parse returns null, because let then yields null, and the
          // message then names the property as missing.
          throwIOFailure("JsonParser: Property missing when parsing ZipArchiveSignature: 'rangeWithinDataChunk'")
          return null
        })!!,
        fields.get("sha1Hash")?.asText() ?: run {
          throwIOFailure("JsonParser: Property missing when parsing ZipArchiveSignature: 'sha1Hash'")
          return null
        }
      )
    }
  }

  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("dataChunkIndex")
    generator.writeNumber(dataChunkIndex)
    generator.writeFieldName("rangeWithinDataChunk")
    // The range gets its own nested object, opened and closed here around ByteRange.serialize.
    generator.writeStartObject()
    rangeWithinDataChunk.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("sha1Hash")
    generator.writeString(sha1Hash)
  }
}
