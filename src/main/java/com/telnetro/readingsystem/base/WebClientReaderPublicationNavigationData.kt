/*
 * Wraps a list of navigation collections and maps it to and from Jackson JSON. Each collection is
 * serialized and parsed by its own type, inside an object this code opens and closes for it.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class WebClientReaderPublicationNavigationData(
  val navigationCollections: List<WebClientReaderPublicationNavigationCollectionData>
) {
  /**
   * Like the other serializers here, this writes a field only, so it must run inside an object the
   * caller has started.
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("navigationCollections")
    generator.writeStartArray()
    navigationCollections.forEach { item ->
      generator.writeStartObject()
      item.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
  }

  companion object {
    fun parse(node: ObjectNode): WebClientReaderPublicationNavigationData {
      node.get("navigationCollections")?.let { navigationCollectionsNode ->
        val navigationCollections = navigationCollectionsNode.map { item ->
          if (item is ObjectNode) {
            // No !! is needed because the collection parse returns a non-null value or fails.
            return@map WebClientReaderPublicationNavigationCollectionData.parse(item)
          }
          "JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationCollectionData. Actual: $item".throwIOFailure()
        }
        return WebClientReaderPublicationNavigationData(navigationCollections)
      } ?: run {
        "JsonParser: Property missing when parsing WebClientReaderPublicationNavigationData: 'navigationCollections'".throwIOFailure()
      }
    }
  }
}
