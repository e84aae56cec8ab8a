/*
 * Maps each sectioning algorithm type to its JSON string: serialize writes the constant's value,
 * and parse looks up the node's text, failing through throwIOFailure on an unknown string.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import unnamed.throwIOFailure

public enum class EpubDocumentSectioningAlgorithmType(public val value: String) {
  SELECTOR("SELECTOR");

  public fun serialize(generator: JsonGenerator) {
    generator.writeString(value)
  }

  public companion object {
    /**
     * Built once, on first use, and keyed by each constant's value string.
     */
    private val valueMapper: Map<String, EpubDocumentSectioningAlgorithmType> by lazy {
      val map = HashMap<String, EpubDocumentSectioningAlgorithmType>()
      for (type in EpubDocumentSectioningAlgorithmType.values()) {
        map[type.value] = type
      }
      map
    }

    public fun parse(node: JsonNode): EpubDocumentSectioningAlgorithmType {
      return valueMapper[node.asText()] ?: throwIOFailure("JsonParser: Unexpected enum value for EpubDocumentSectioningAlgorithmType: '$node'")
    }
  }
}
