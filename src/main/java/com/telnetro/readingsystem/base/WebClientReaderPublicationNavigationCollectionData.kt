/*
 * Models one navigation collection, with its ordered child items, an index, an optional title and
 * a collection type, and maps it to and from Jackson JSON. serialize writes the four fields into
 * an object the caller opens and hands children and type to their own serializers. parse rebuilds
 * the same shape and fails on any missing key.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class WebClientReaderPublicationNavigationCollectionData(
  val children: List<WebClientReaderPublicationNavigationItemData>,
  val index: Int,
  val title: String?,
  val type: NavigationCollectionType
) {
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("children")
    generator.writeStartArray()
    children.forEach { item ->
      generator.writeStartObject()
      item.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()

    generator.writeFieldName("index")
    generator.writeNumber(index)
    // A null title is written as an explicit null so the key stays present, which parse requires.
    if (title != null) {
      generator.writeFieldName("title")
      generator.writeString(title)
    } else {
      generator.writeNullField("title")
    }

    generator.writeFieldName("type")
    type.serialize(generator)
  }

  companion object {
    fun parse(node: ObjectNode): WebClientReaderPublicationNavigationCollectionData {
      node.get("children")?.let { childrenNode ->
        val children = childrenNode.map { item ->
          if (item is ObjectNode) {
            return@map WebClientReaderPublicationNavigationItemData.parse(item)!!
          }
          "JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationItemData. Actual: $item".throwIOFailure()
        }
        // asInt reads numbers and numeric text, so "index": "7" gives 7, while non-numeric text
        // such as "abc" gives 0 instead of failing.
        node.get("index")?.let { indexNode ->
          val index = indexNode.asInt()
          // The title key must exist even when its value is null: a missing key fails, JSON null
          // becomes null, and any other value is read as its text.
          node.get("title")?.let { titleNode ->
            val title = if (titleNode.isNull) null else titleNode.asText()
            node.get("type")?.let { typeNode ->
              val type = NavigationCollectionType.parse(typeNode)
              return WebClientReaderPublicationNavigationCollectionData(children, index, title, type!!)
            } ?: run {
              "JsonParser: Property missing when parsing WebClientReaderPublicationNavigationCollectionData: 'type'".throwIOFailure()
            }
          } ?: run {
            "JsonParser: Property missing when parsing WebClientReaderPublicationNavigationCollectionData: 'title'".throwIOFailure()
          }
        } ?: run {
          "JsonParser: Property missing when parsing WebClientReaderPublicationNavigationCollectionData: 'index'".throwIOFailure()
        }
      } ?: run {
        "JsonParser: Property missing when parsing WebClientReaderPublicationNavigationCollectionData: 'children'".throwIOFailure()
      }
    }
  }
}
