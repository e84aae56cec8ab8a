/*
 * Converts one encryption entry to and from a JSON tree with Jackson. serialize streams the
 * entry's fields into an object that the caller has already opened. parse rebuilds the entry from
 * an ObjectNode. The two optional nested parts and the required node tree are handled by their own
 * serialize and parse, each wrapped in its own JSON object. An absent optional part is written as
 * an explicit null field, because parse requires every key to be present and accepts only null or
 * an object as its value. Any missing key or wrong node kind is routed to throwIOFailure with a
 * message naming the property.
 */
package com.telnetro.core.drm

import com.telnetro.core.base.XmlElementNodeData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException
import unnamed.throwIOFailure

data class XmlEncryptionEntry(
    val algorithmName: String,
    val cipherRefUrl: String,
    val cipherRefUrlRaw: String,
    val encryptionProperties: XmlEncryptionProperties?,
    val keyInfo: XmlEncryptionKeyInfo?,
    val nodeTree: XmlElementNodeData
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("algorithmName")
        generator.writeString(algorithmName)
        generator.writeFieldName("cipherRefUrl")
        generator.writeString(cipherRefUrl)
        generator.writeFieldName("cipherRefUrlRaw")
        generator.writeString(cipherRefUrlRaw)
        // A null part is written as "encryptionProperties": null rather than left out, so the key
        // that parse demands is still present.
        if (encryptionProperties != null) {
            generator.writeFieldName("encryptionProperties")
            generator.writeStartObject()
            encryptionProperties.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("encryptionProperties")
        }
        if (keyInfo != null) {
            generator.writeFieldName("keyInfo")
            generator.writeStartObject()
            keyInfo.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("keyInfo")
        }
        // nodeTree is non-null, so it is always written as an object, never as a null field.
        generator.writeFieldName("nodeTree")
        generator.writeStartObject()
        nodeTree.serialize(generator)
        generator.writeEndObject()
    }

    companion object {


        /**
         * Reads the fields in declaration order, and the first failure ends parsing, so later
         * fields are not examined.
         */
        fun parse(jsonElement: ObjectNode): XmlEncryptionEntry {
            val algorithmNameElement = jsonElement.get("algorithmName")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'algorithmName'")
            // asText gives the text form of any value kind, for example a number 5 becomes "5", so
            // this step checks only that the key is present, not the value's type.
            val algorithmName = algorithmNameElement.asText()
            val cipherRefUrlElement = jsonElement.get("cipherRefUrl")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'cipherRefUrl'")
            val cipherRefUrl = cipherRefUrlElement.asText()
            val cipherRefUrlRawElement = jsonElement.get("cipherRefUrlRaw")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'cipherRefUrlRaw'")
            val cipherRefUrlRaw = cipherRefUrlRawElement.asText()
            val encryptionPropertiesElement = jsonElement.get("encryptionProperties")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'encryptionProperties'")
            // A JSON null becomes a null property; any other non-object value, such as a string or
            // an array, goes to throwIOFailure.
            val encryptionProperties = if (encryptionPropertiesElement.isNull) {
                null
            } else if (encryptionPropertiesElement is ObjectNode) {
                XmlEncryptionProperties.parse(encryptionPropertiesElement)
            } else {
                return throwIOFailure("JsonParser: Expected an object when parsing XmlEncryptionProperties. Actual: $encryptionPropertiesElement")
            }
            val keyInfoElement = jsonElement.get("keyInfo")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'keyInfo'")
            val keyInfo = if (keyInfoElement.isNull) {
                null
            } else if (keyInfoElement is ObjectNode) {
                XmlEncryptionKeyInfo.parse(keyInfoElement)
            } else {
                return throwIOFailure("JsonParser: Expected an object when parsing XmlEncryptionKeyInfo. Actual: $keyInfoElement")
            }
            val nodeTreeElement = jsonElement.get("nodeTree")
                ?: return throwIOFailure("JsonParser: Property missing when parsing XmlEncryptionEntry: 'nodeTree'")
            // Unlike the two optional parts, a JSON null is not an ObjectNode here, so it is
            // rejected as well.
            val nodeTree =
                if (nodeTreeElement is ObjectNode) {
                    XmlElementNodeData.parse(nodeTreeElement)
                } else {
                    return throwIOFailure("JsonParser: Expected an object when parsing XmlElementNodeData. Actual: $nodeTreeElement")
                }
            return XmlEncryptionEntry(
                algorithmName = algorithmName,
                cipherRefUrl = cipherRefUrl,
                cipherRefUrlRaw = cipherRefUrlRaw,
                encryptionProperties = encryptionProperties,
                keyInfo = keyInfo,
                nodeTree = nodeTree
            )
        }
    }
}
