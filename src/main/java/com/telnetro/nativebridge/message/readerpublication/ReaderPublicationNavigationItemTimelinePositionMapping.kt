/*
 * Pairs a navigation item id with a SyncMediaTimelinePositionData, the item's collection type and
 * a spine index, and moves that mapping to and from JSON. serialize appends the four fields to an
 * object the caller has already opened; unlike the message classes, it writes no base output
 * first. parse reads the fields back by name.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.readingsystem.base.NavigationCollectionType
import com.telnetro.readingsystem.base.SyncMediaTimelinePositionData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.throwIOFailure

data class ReaderPublicationNavigationItemTimelinePositionMapping(

  val itemId: Int,

  val position: SyncMediaTimelinePositionData,

  val collectionType: NavigationCollectionType,

  val readerDocumentIndexInSpine: Int

) {
  fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("itemId")
    generator.writeNumber(this.itemId)
    generator.writeFieldName("position")
    generator.writeStartObject()
    this.position.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("collectionType")
    // collectionType gets no braces here, so NavigationCollectionType.serialize must emit exactly
    // one value right after the field name.
    this.collectionType.serialize(generator)
    generator.writeFieldName("readerDocumentIndexInSpine")
    generator.writeNumber(this.readerDocumentIndexInSpine)
  }

  companion object {
    fun parse(node: ObjectNode): ReaderPublicationNavigationItemTimelinePositionMapping? {
      val itemId: Int = node.get("itemId")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationNavigationItemTimelinePositionMapping: 'itemId'")
      val position: SyncMediaTimelinePositionData = node.get("position")?.let { jsonNode ->
        if (jsonNode is ObjectNode) SyncMediaTimelinePositionData.parse(jsonNode)
        else throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $jsonNode")
      } ?: throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationNavigationItemTimelinePositionMapping: 'position'")
      val collectionType: NavigationCollectionType = node.get("collectionType")?.let { jsonNode ->
        NavigationCollectionType.parse(jsonNode)
      } ?: throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationNavigationItemTimelinePositionMapping: 'collectionType'")
      // asInt yields 0 for a present non-numeric value, so such input can't be told apart from an
      // index of 0.
      val readerDocumentIndexInSpine: Int = node.get("readerDocumentIndexInSpine")?.asInt() ?: throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationNavigationItemTimelinePositionMapping: 'readerDocumentIndexInSpine'")
      return ReaderPublicationNavigationItemTimelinePositionMapping(itemId, position, collectionType, readerDocumentIndexInSpine)
    }
  }
}
