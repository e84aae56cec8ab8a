/*
 * Wraps an ordered list of whitespace penalty stops and converts it to and from a JSON object
 * holding a "stops" array. Each array element is parsed by VerticalWhiteSpacePenaltyStop.parse,
 * and each stop is written as its own object.
 */
package com.telnetro.readingsystem.formatadapter.epub

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

public data class VerticalWhitespacePenalizerOptions(

  /**
   * List of stops.
   */
  public val stops: List<VerticalWhiteSpacePenaltyStop> = emptyList(),
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    if (other !is VerticalWhitespacePenalizerOptions) {
      return false
    }

    if (stops != other.stops) {
      return false
    }

    return true
  }

  override fun toString(): String {
    return "VerticalWhitespacePenalizerOptions(" +
      "stops=${stops}" +
    ")"
  }

  override fun hashCode(): Int {
    var result = stops.hashCode()

    return result
  }

  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    // The array is always written, so an empty list serializes as "stops": [] rather than being
    // left out.
    generator.writeFieldName("stops")
    generator.writeStartArray()
    for (element in stops) {
      generator.writeStartObject()
      element.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()

    return
  }

  companion object {
    fun parse(node: ObjectNode): VerticalWhitespacePenalizerOptions? {
      // A missing key gives an empty list. The mapping uses JsonNode iteration, so a scalar value
      // also maps to an empty list. Any element that is not an object ends parsing through the
      // failure branch.
      val stops = node.get("stops")?.let { array ->
        array.map { node ->
          when (node) {
            is ObjectNode -> VerticalWhiteSpacePenaltyStop.parse(node)

            else -> {
              throwIOFailure("JsonParser: Expected an object when parsing VerticalWhiteSpacePenaltyStop. Actual: $node")
              return null
            }
          }
        }
      } ?: listOf()

      // VerticalWhiteSpacePenaltyStop.parse is declared to return a nullable stop, so the mapped
      // list is cast to the non-null element type.
      @Suppress("UNCHECKED_CAST")
      return VerticalWhitespacePenalizerOptions(
        stops = stops as List<VerticalWhiteSpacePenaltyStop>,
      )
    }
  }
}
