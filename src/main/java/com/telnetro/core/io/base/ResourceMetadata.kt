/*
 * Carries optional details about a resource plus its required url, and moves them between Jackson
 * JSON trees and a streaming JsonGenerator. parse builds an instance from an already parsed
 * ObjectNode, and serialize writes the same property names that parse reads.
 */
package com.telnetro.core.io.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class ResourceMetadata(
  val acceptsRanges: Boolean? = null,

  val mediaType: String? = null,

  val pathRelativeToBaseUrl: String? = null,

  val size: Long? = null,

  val url: String
) {

  companion object {

    /**
     * Absent optional keys stay null, and a present value of the wrong kind is coerced by
     * Jackson's as* methods rather than rejected. Only a missing url makes parse call
     * throwIOFailure and then return null.
     */
    fun parse(fields: ObjectNode): ResourceMetadata? {
      return ResourceMetadata(
        fields.get("acceptsRanges")?.asBoolean(),
        fields.get("mediaType")?.asText(),
        fields.get("pathRelativeToBaseUrl")?.asText(),
        fields.get("size")?.asLong(),
        fields.get("url")?.asText() ?: run {
          throwIOFailure("JsonParser: Property missing when parsing ResourceMetadata: 'url'")
          return null
        }
      )
    }
  }

  /**
   * Writes name and value pairs only, so the caller must already have opened the enclosing object.
   * Null optional properties are left out entirely.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    acceptsRanges?.let {
      generator.writeFieldName("acceptsRanges")
      generator.writeBoolean(it)
    }
    mediaType?.let {
      generator.writeFieldName("mediaType")
      generator.writeString(it)
    }
    pathRelativeToBaseUrl?.let {
      generator.writeFieldName("pathRelativeToBaseUrl")
      generator.writeString(it)
    }
    size?.let {
      generator.writeFieldName("size")
      generator.writeNumber(it)
    }
    generator.writeFieldName("url")
    generator.writeString(url)
  }
}
