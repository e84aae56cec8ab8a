/*
 * Holds one storage change: a key with its new and old values, an optional spine document index, a
 * locator URL and a storage area type. It converts that data to and from JSON with Jackson.
 * serialize writes the base EngineEventData fields first, then these fields. parse rebuilds the
 * object from an ObjectNode. Every nullable property is written as an explicit JSON null, because
 * parse accepts a null value but rejects an absent property.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter
import java.util.Objects

/**
 * objectType defaults to PUBLICATION_STORAGE_CHANGED_ENGINE_EVENT, and parse passes whatever the
 * JSON holds.
 */
public class PublicationStorageChangedEngineEventData(
  objectType: EngineEventDataObjectType = EngineEventDataObjectType.PUBLICATION_STORAGE_CHANGED_ENGINE_EVENT,
  type: EngineEventDataType,
  public val key: String?,
  public val newValue: String?,
  public val oldValue: String?,
  public val readerDocumentIndexInSpine: Int?,
  public val readerPublicationDefaultLocatorUrl: String,
  public val storageAreaType: ReaderPublicationStorageAreaType
) : EngineEventData(objectType, type) {
  /**
   * Only field names and values are written, so the generator must already be inside a JSON object
   * that the caller opens and closes.
   */
  public override fun serialize(generator: JsonGenerator) {
    super.serialize(generator)
    // This and the three checks below write a null field instead of skipping it, since parse
    // treats a missing key, newValue, oldValue or readerDocumentIndexInSpine as an error.
    if (key != null) {
      generator.writeFieldName("key")
      generator.writeString(key)
    } else {
      generator.writeNullField("key")
    }

    if (newValue != null) {
      generator.writeFieldName("newValue")
      generator.writeString(newValue)
    } else {
      generator.writeNullField("newValue")
    }

    if (oldValue != null) {
      generator.writeFieldName("oldValue")
      generator.writeString(oldValue)
    } else {
      generator.writeNullField("oldValue")
    }

    if (readerDocumentIndexInSpine != null) {
      generator.writeFieldName("readerDocumentIndexInSpine")
      generator.writeNumber(readerDocumentIndexInSpine)
    } else {
      generator.writeNullField("readerDocumentIndexInSpine")
    }

    generator.writeFieldName("readerPublicationDefaultLocatorUrl")
    generator.writeString(readerPublicationDefaultLocatorUrl)
    generator.writeFieldName("storageAreaType")
    this.storageAreaType.serialize(generator)
  }

  public companion object {
    /**
     * Properties are read in declaration order. At the first absent one, parse reports it through
     * ErrorReporter.throwIOFailure and returns null. For example, "key":null gives a key of null,
     * while leaving "key" out gives no object.
     */
    public fun parse(node: ObjectNode): PublicationStorageChangedEngineEventData? {
      val objectTypeNode: JsonNode? = node.get("objectType")

      // A present objectType for which EngineEventDataObjectType.parse returns null fails with a
      // NullPointerException from !!.
      val objectType: EngineEventDataObjectType = if (objectTypeNode == null) {
        EngineEventDataObjectType.PUBLICATION_STORAGE_CHANGED_ENGINE_EVENT
      } else {
        EngineEventDataObjectType.parse(objectTypeNode)!!
      }

      val typeNode: JsonNode? = node.get("type")

      val type: EngineEventDataType
      if (typeNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'type'")
        return null
      } else {
        type = EngineEventDataType.parse(typeNode)
      }

      val keyNode: JsonNode? = node.get("key")

      val key: String?
      if (keyNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'key'")
        return null
      } else {
        // A JSON null becomes a Kotlin null, and any other node becomes its asText text.
        key = if (keyNode.isNull()) null else keyNode.asText()
      }

      val newValueNode: JsonNode? = node.get("newValue")

      val newValue: String?
      if (newValueNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'newValue'")
        return null
      } else {
        newValue = if (newValueNode.isNull()) null else newValueNode.asText()
      }

      val oldValueNode: JsonNode? = node.get("oldValue")

      val oldValue: String?
      if (oldValueNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'oldValue'")
        return null
      } else {
        oldValue = if (oldValueNode.isNull()) null else oldValueNode.asText()
      }

      val readerDocumentIndexInSpineNode: JsonNode? = node.get("readerDocumentIndexInSpine")

      val readerDocumentIndexInSpine: Int?
      if (readerDocumentIndexInSpineNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'readerDocumentIndexInSpine'")
        return null
      } else {
        // Jackson's asInt turns both 4 and "4" into 4 and returns 0 for values it cannot convert.
        readerDocumentIndexInSpine =
          if (readerDocumentIndexInSpineNode.isNull()) null else readerDocumentIndexInSpineNode.asInt()
      }

      val readerPublicationDefaultLocatorUrlNode: JsonNode? = node.get("readerPublicationDefaultLocatorUrl")

      val readerPublicationDefaultLocatorUrl: String
      if (readerPublicationDefaultLocatorUrlNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'readerPublicationDefaultLocatorUrl'")
        return null
      } else {
        // This property is not checked for JSON null, and asText on a null node gives the string
        // "null".
        readerPublicationDefaultLocatorUrl = readerPublicationDefaultLocatorUrlNode.asText()
      }

      val storageAreaTypeNode: JsonNode? = node.get("storageAreaType")

      val storageAreaType: ReaderPublicationStorageAreaType
      if (storageAreaTypeNode == null) {
        ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing PublicationStorageChangedEngineEventData: 'storageAreaType'")
        return null
      } else {
        // As with objectType, a null result from parse ends in a NullPointerException via !!.
        storageAreaType = ReaderPublicationStorageAreaType.parse(storageAreaTypeNode)!!
      }

      return PublicationStorageChangedEngineEventData(
        objectType,
        type,
        key,
        newValue,
        oldValue,
        readerDocumentIndexInSpine,
        Objects.requireNonNull(readerPublicationDefaultLocatorUrl),
        storageAreaType
      )
    }
  }
}
