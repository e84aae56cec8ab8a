/*
 * Holds one attribute of a markup node as a local name, an optional namespace and prefix, and a
 * value, and converts it to and from JSON with Jackson. serialize writes the four fields into a
 * JSON object that the caller has already opened, and parse reads them back from an ObjectNode. A
 * null namespace or prefix is written as an explicit JSON null. parse requires every key to be
 * present, so a null must appear as a null value rather than as an omitted key, and serialize
 * output therefore always parses back.
 */
package com.telnetro.core.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors
import java.util.Objects

public data class AttributeData(
    /**
     * The local part of the attribute name, excluding any prefix.
     */
    val localName: String,
    /**
     * The namespace URI for the attribute.
     */
    val namespaceURI: String?,
    /**
     * The prefix used in the attribute name.
     */
    val prefix: String?,
    /**
     * The attribute value.
     */
    val value: String
) {
  public fun serialize(generator: JsonGenerator) {
    generator.writeFieldName("localName")
    generator.writeString(localName)

    if (namespaceURI != null) {
      generator.writeFieldName("namespaceURI")
      generator.writeString(namespaceURI)
    } else {
      generator.writeNullField("namespaceURI")
    }

    if (prefix != null) {
      generator.writeFieldName("prefix")
      generator.writeString(prefix)
    } else {
      generator.writeNullField("prefix")
    }

    generator.writeFieldName("value")
    generator.writeString(value)
  }

  public companion object {
    public fun parse(node: ObjectNode): AttributeData {
      val localName: String
      val namespaceURI: String?
      val prefix: String?
      val value: String

      var localNameValue = node.get("localName")
      if (localNameValue != null) {
        localName = localNameValue.asText()
      } else {
        // throwIOFailure never returns, which lets the compiler treat localName as assigned on
        // every path that reaches the constructor.
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AttributeData: 'localName'")
      }

      var namespaceURIValue = node.get("namespaceURI")
      if (namespaceURIValue != null) {
        // A JSON null that is present becomes a Kotlin null, and any other node is read as text.
        namespaceURI = if (namespaceURIValue.isNull) null else namespaceURIValue.asText()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AttributeData: 'namespaceURI'")
      }

      var prefixValue = node.get("prefix")
      if (prefixValue != null) {
        prefix = if (prefixValue.isNull) null else prefixValue.asText()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AttributeData: 'prefix'")
      }

      var valueValue = node.get("value")
      if (valueValue != null) {
        value = valueValue.asText()
      } else {
        JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AttributeData: 'value'")
      }

      return AttributeData(
          Objects.requireNonNull(localName),
          namespaceURI,
          prefix,
          Objects.requireNonNull(value)
      )
    }
  }
}
