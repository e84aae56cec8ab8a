/*
 * Describes a zip archive as a list of data chunk byte ranges, one signature and a list of
 * entries, and converts it between Jackson trees and a JsonGenerator. parse rebuilds each nested
 * ByteRange, ZipArchiveSignature and ZipEntry through that type's own parse method. serialize
 * opens an object around each nested value before passing it the generator, and writes the three
 * properties as fields of an object the caller has already opened.
 */
package com.telnetro.core.io.resourceprovider.zip

import com.telnetro.core.io.base.ByteRange
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class ZipArchiveInformation(
  val dataChunkDescriptors: List<ByteRange>,
  val signature: ZipArchiveSignature,
  val zipEntries: List<ZipEntry>
) {
  companion object {
    /**
     * All three properties are required. The returns inside the map and let lambdas exit parse
     * itself, so a single non-object element ends the whole parse with null once throwIOFailure
     * has been called.
     */
    fun parse(fields: ObjectNode): ZipArchiveInformation? {
      return ZipArchiveInformation(
        fields.get("dataChunkDescriptors")?.map {
          if (it is ObjectNode) {
            ByteRange.parse(it)!!
          } else {
            throwIOFailure("JsonParser: Expected an object when parsing ByteRange. Actual: $it")
            return null
          }
        } ?: run {
        throwIOFailure("JsonParser: Property missing when parsing ZipArchiveInformation: 'dataChunkDescriptors'")
        return null
      },
          (fields.get("signature")?.let {
            if (it is ObjectNode) {
              ZipArchiveSignature.parse(it)
            } else {
              throwIOFailure("JsonParser: Expected an object when parsing ZipArchiveSignature. Actual: $it")
              return null
            }
          } ?: run {
            // This branch also runs when ZipArchiveSignature.parse returns null, because let then
            // yields null, so that case is reported as a missing 'signature'.
            throwIOFailure("JsonParser: Property missing when parsing ZipArchiveInformation: 'signature'")
            return null
          })!!,
          fields.get("zipEntries")?.map {
            if (it is ObjectNode) {
              ZipEntry.parse(it)!!
            } else {
              throwIOFailure("JsonParser: Expected an object when parsing ZipEntry. Actual: $it")
              return null
            }
          } ?: run {
            throwIOFailure("JsonParser: Property missing when parsing ZipArchiveInformation: 'zipEntries'")
            return null
          }
      )
    }
  }

  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    // Output order is dataChunkDescriptors, then signature, then zipEntries. An empty list still
    // writes an array, so an archive with no entries gives "zipEntries":[].
    generator.writeFieldName("dataChunkDescriptors")
    generator.writeStartArray()
    for (it in dataChunkDescriptors) {
      generator.writeStartObject()
      it.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
    generator.writeFieldName("signature")
    generator.writeStartObject()
    signature.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("zipEntries")
    generator.writeStartArray()
    for (it in zipEntries) {
      generator.writeStartObject()
      it.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
  }
}
