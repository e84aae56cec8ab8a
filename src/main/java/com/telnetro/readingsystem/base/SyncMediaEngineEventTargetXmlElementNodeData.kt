/*
 * Models an XML element node that is an event target for synchronized media: the superclass
 * element fields plus a start and an end timeline position. It also converts that node to and from
 * Jackson JSON trees. parse builds an instance from an ObjectNode and walks up the parent chain
 * recursively. serialize lets the superclass write the shared fields and then appends the two
 * positions as nested objects.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.base.AttributeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

class SyncMediaEngineEventTargetXmlElementNodeData constructor(
  nodeType: EngineEventTargetNodeType = EngineEventTargetNodeType.SYNC_MEDIA_XML_ELEMENT,
  parent: SyncMediaEngineEventTargetXmlElementNodeData?,
  attributes: List<AttributeData>,
  namespaceURI: String?,
  nodeName: String,
  prefix: String?,
  val endPosition: SyncMediaTimelinePositionData,
  val startPosition: SyncMediaTimelinePositionData,
) : EngineEventTargetXmlElementNodeData(
  nodeType,
  parent,
  attributes,
  namespaceURI,
  nodeName,
  prefix,
) {
  companion object {
    /**
     * Every field is read by key, so key order in the JSON does not matter. nodeType is the only
     * key that may be absent, in which case it falls back to SYNC_MEDIA_XML_ELEMENT. Any other
     * missing key, or a value of the wrong shape, goes to throwIOFailure.
     */
    fun parse(node: ObjectNode): SyncMediaEngineEventTargetXmlElementNodeData? {
      val nodeType = node.get("nodeType")?.let { EngineEventTargetNodeType.parse(it) } ?: EngineEventTargetNodeType.SYNC_MEDIA_XML_ELEMENT
      // The parent key must exist, but it may hold JSON null for a root element. An object value
      // is parsed by calling parse again, so a chain of three ancestors costs three nested parse
      // calls.
      val nodeParent = (node.get("parent") ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'parent'")).let {
        if (it.isNull) {
          null
        } else if (it is ObjectNode) {
          SyncMediaEngineEventTargetXmlElementNodeData.parse(it)
        } else {
          throwIOFailure("JsonParser: Expected an object when parsing SyncMediaEngineEventTargetXmlElementNodeData. Actual: $it")
        }
      }
      // Each item in attributes must be an object, and an empty array gives an empty list.
      val nodeAttributes = node.get("attributes")?.map {
        if (it is ObjectNode) {
          AttributeData.parse(it)
        } else {
          throwIOFailure("JsonParser: Expected an object when parsing AttributeData. Actual: $it")
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'attributes'")
      // The namespaceURI and prefix keys are both required, but a JSON null in either one becomes
      // Kotlin null instead of text.
      val namespaceURI = (node.get("namespaceURI") ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'namespaceURI'")).let { if (it.isNull) null else it.asText() }
      val nodeName = node.get("nodeName")?.asText() ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'nodeName'")
      val prefix = (node.get("prefix") ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'prefix'")).let { if (it.isNull) null else it.asText() }
      // Each position must be an object under its own key and is handed to
      // SyncMediaTimelinePositionData.parse.
      val nodeEndPosition = node.get("endPosition")?.let {
        if (it is ObjectNode) {
          SyncMediaTimelinePositionData.parse(it)
        } else {
          throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $it")
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'endPosition'")
      val nodeStartPosition = node.get("startPosition")?.let {
        if (it is ObjectNode) {
          SyncMediaTimelinePositionData.parse(it)
        } else {
          throwIOFailure("JsonParser: Expected an object when parsing SyncMediaTimelinePositionData. Actual: $it")
        }
      } ?: throwIOFailure("JsonParser: Property missing when parsing SyncMediaEngineEventTargetXmlElementNodeData: 'startPosition'")
      return SyncMediaEngineEventTargetXmlElementNodeData(nodeType, nodeParent, nodeAttributes, namespaceURI, nodeName, prefix, nodeEndPosition, nodeStartPosition)
    }
  }

  @Throws(IOException::class)
  override fun serialize(generator: JsonGenerator) {
    // Superclass fields are written first. This method writes only field entries, so the generator
    // must already be inside an open object.
    super.serialize(generator)
    generator.writeFieldName("endPosition")
    // Explicit object braces are written around the position here, matching parse, which expects
    // an object under each position key.
    generator.writeStartObject()
    endPosition.serialize(generator)
    generator.writeEndObject()
    generator.writeFieldName("startPosition")
    generator.writeStartObject()
    startPosition.serialize(generator)
    generator.writeEndObject()
  }
}
