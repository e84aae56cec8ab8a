/*
 * Holds where one resource entry sits across stored chunks and its sizes, and moves that data to
 * and from JSON with Jackson. serialize writes the eight properties as field/value pairs, and
 * parse reads the same names back from an ObjectNode. Every property is required: when one is
 * absent, parse calls throwIOFailure and yields null.
 */
package com.telnetro.core.io.resourceprovider.zip

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

/**
 * As a data class, equality covers all eight constructor properties, so a serialize/parse round
 * trip can be checked with ==.
 */
data class ZipEntry(val compressedSize: Long, val compressionMethod: Int, val entrySize: Int, val numChunks: Int, val path: String, val startChunkIndex: Int, val startOffsetInChunk: Int, val uncompressedSize: Long) {
  /**
   * Writes field names and values only, with no writeStartObject or writeEndObject, so the caller
   * must open the object first and close it afterwards. The names must match the keys that parse
   * looks up.
   */
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("compressedSize")
    generator.writeNumber(this.compressedSize)
    generator.writeFieldName("compressionMethod")
    generator.writeNumber(this.compressionMethod)
    generator.writeFieldName("entrySize")
    generator.writeNumber(this.entrySize)
    generator.writeFieldName("numChunks")
    generator.writeNumber(this.numChunks)
    generator.writeFieldName("path")
    generator.writeString(this.path)
    generator.writeFieldName("startChunkIndex")
    generator.writeNumber(this.startChunkIndex)
    generator.writeFieldName("startOffsetInChunk")
    generator.writeNumber(this.startOffsetInChunk)
    generator.writeFieldName("uncompressedSize")
    generator.writeNumber(this.uncompressedSize)
  }
  companion object {
    /**
     * Checks properties in the order serialize writes them, so when several are missing only the
     * first is named. Jackson's asInt, asLong and asText coerce present values: a textual "12"
     * becomes 12, and a non-numeric value becomes 0 instead of failing.
     */
    fun parse(node: ObjectNode): ZipEntry? {
      val compressedSizePropertyNode = node.get("compressedSize")
      val compressedSize: Long =
        if (compressedSizePropertyNode != null) compressedSizePropertyNode.asLong() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'compressedSize'")
          // Reached only if throwIOFailure returns; the caller then gets null rather than an
          // entry.
          return null
        }

      val compressionMethodPropertyNode = node.get("compressionMethod")
      val compressionMethod: Int =
        if (compressionMethodPropertyNode != null) compressionMethodPropertyNode.asInt() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'compressionMethod'")
          return null
        }

      val entrySizePropertyNode = node.get("entrySize")
      val entrySize: Int =
        if (entrySizePropertyNode != null) entrySizePropertyNode.asInt() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'entrySize'")
          return null
        }

      val numChunksPropertyNode = node.get("numChunks")
      val numChunks: Int =
        if (numChunksPropertyNode != null) numChunksPropertyNode.asInt() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'numChunks'")
          return null
        }

      val pathPropertyNode = node.get("path")
      val path: String =
        if (pathPropertyNode != null) pathPropertyNode.asText() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'path'")
          return null
        }

      val startChunkIndexPropertyNode = node.get("startChunkIndex")
      val startChunkIndex: Int =
        if (startChunkIndexPropertyNode != null) startChunkIndexPropertyNode.asInt() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'startChunkIndex'")
          return null
        }

      val startOffsetInChunkPropertyNode = node.get("startOffsetInChunk")
      val startOffsetInChunk: Int =
        if (startOffsetInChunkPropertyNode != null) startOffsetInChunkPropertyNode.asInt() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'startOffsetInChunk'")
          return null
        }

      val uncompressedSizePropertyNode = node.get("uncompressedSize")
      val uncompressedSize: Long =
        if (uncompressedSizePropertyNode != null) uncompressedSizePropertyNode.asLong() else {
          throwIOFailure("JsonParser: Property missing when parsing ZipEntry: 'uncompressedSize'")
          return null
        }


      // Named arguments keep this call correct even if the constructor's parameter order changes.
      return ZipEntry(compressedSize = compressedSize, compressionMethod = compressionMethod, entrySize = entrySize, numChunks = numChunks, path = path, startChunkIndex = startChunkIndex, startOffsetInChunk = startOffsetInChunk, uncompressedSize = uncompressedSize)
    }
  }
}
