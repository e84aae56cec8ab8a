/*
 * Holds three lists of navigation item references, labelled after, before and in range, and
 * converts them to and from Jackson JSON. serialize streams each list as a named array into an
 * object the caller has already opened. parse reads an ObjectNode, requires all three keys and
 * hands each element to the item reference type's own parse.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class WebClientFetchNavigationItemReferencesResultData(
  val itemsAfter: List<WebClientReaderPublicationNavigationItemReferenceData>,
  val itemsBefore: List<WebClientReaderPublicationNavigationItemReferenceData>,
  val itemsInRange: List<WebClientReaderPublicationNavigationItemReferenceData>
) {
  /**
   * Writes fields only, so the caller must wrap it in writeStartObject and writeEndObject. It
   * opens each element's object itself because the item's serialize writes fields only, and an
   * empty list still writes its key with [].
   */
  @Throws(IOException::class)
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("itemsAfter")
    generator.writeStartArray()
    itemsAfter.forEach { item ->
      generator.writeStartObject()
      item.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
    generator.writeFieldName("itemsBefore")
    generator.writeStartArray()
    itemsBefore.forEach { item ->
      generator.writeStartObject()
      item.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
    generator.writeFieldName("itemsInRange")
    generator.writeStartArray()
    itemsInRange.forEach { item ->
      generator.writeStartObject()
      item.serialize(generator)
      generator.writeEndObject()
    }
    generator.writeEndArray()
  }

  companion object {
    fun parse(node: ObjectNode): WebClientFetchNavigationItemReferencesResultData {
      // Keys are checked in nesting order, so the first missing one among itemsAfter, itemsBefore
      // and itemsInRange is reported, and earlier lists are fully parsed before a later key is
      // looked up. An explicit JSON null is found by get and iterates as an empty list.
      node.get("itemsAfter")?.let { itemsAfterNode ->
        val itemsAfter = itemsAfterNode.map { item ->
          if (item is ObjectNode) {
            // !! turns a null element parse result into a NullPointerException instead of the
            // message below.
            return@map WebClientReaderPublicationNavigationItemReferenceData.parse(item)!!
          }
          "JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationItemReferenceData. Actual: $item".throwIOFailure()
        }
        node.get("itemsBefore")?.let { itemsBeforeNode ->
          val itemsBefore = itemsBeforeNode.map { item ->
            if (item is ObjectNode) {
              return@map WebClientReaderPublicationNavigationItemReferenceData.parse(item)!!
            }
            "JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationItemReferenceData. Actual: $item".throwIOFailure()
          }
          node.get("itemsInRange")?.let { itemsInRangeNode ->
            val itemsInRange = itemsInRangeNode.map { item ->
              if (item is ObjectNode) {
                return@map WebClientReaderPublicationNavigationItemReferenceData.parse(item)!!
              }
              "JsonParser: Expected an object when parsing WebClientReaderPublicationNavigationItemReferenceData. Actual: $item".throwIOFailure()
            }
            return WebClientFetchNavigationItemReferencesResultData(itemsAfter, itemsBefore, itemsInRange)
          } ?: run {
            "JsonParser: Property missing when parsing WebClientFetchNavigationItemReferencesResultData: 'itemsInRange'".throwIOFailure()
          }
        } ?: run {
          "JsonParser: Property missing when parsing WebClientFetchNavigationItemReferencesResultData: 'itemsBefore'".throwIOFailure()
        }
      } ?: run {
        "JsonParser: Property missing when parsing WebClientFetchNavigationItemReferencesResultData: 'itemsAfter'".throwIOFailure()
      }
    }
  }
}
