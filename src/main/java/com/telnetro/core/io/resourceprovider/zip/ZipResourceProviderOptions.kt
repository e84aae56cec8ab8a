/*
 * Carries three chunk-size settings with defaults and moves them to and from JSON. serialize
 * writes every value, defaults included, into an object the caller has already opened. parse never
 * fails and falls back to a default for each absent property.
 */
package com.telnetro.core.io.resourceprovider.zip

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class ZipResourceProviderOptions(val chunkCacheSize: Int = 16000000, val maxChunkSize: Int = 400000, val preferredChunkSize: Int = 100000) {
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("chunkCacheSize")
    generator.writeNumber(this.chunkCacheSize)
    generator.writeFieldName("maxChunkSize")
    generator.writeNumber(this.maxChunkSize)
    generator.writeFieldName("preferredChunkSize")
    generator.writeNumber(this.preferredChunkSize)
  }
  companion object {
    fun parse(node: ObjectNode): ZipResourceProviderOptions {
      val chunkCacheSizePropertyNode = node.get("chunkCacheSize")
      // These fallbacks repeat the constructor defaults and must stay equal to them. For example,
      // the input {"maxChunkSize":500000} yields 16000000, 500000 and 100000.
      val chunkCacheSize: Int = if (chunkCacheSizePropertyNode != null) chunkCacheSizePropertyNode.asInt() else 16000000

      val maxChunkSizePropertyNode = node.get("maxChunkSize")
      val maxChunkSize: Int = if (maxChunkSizePropertyNode != null) maxChunkSizePropertyNode.asInt() else 400000

      val preferredChunkSizePropertyNode = node.get("preferredChunkSize")
      val preferredChunkSize: Int = if (preferredChunkSizePropertyNode != null) preferredChunkSizePropertyNode.asInt() else 100000

      return ZipResourceProviderOptions(chunkCacheSize = chunkCacheSize, maxChunkSize = maxChunkSize, preferredChunkSize = preferredChunkSize)
    }
  }
}
