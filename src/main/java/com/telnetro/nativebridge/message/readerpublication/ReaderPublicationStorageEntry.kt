/*
 * Holds one key and value pair of publication storage as a data class, so two entries with the
 * same strings are equal. serialize writes only the two named fields and no braces, so the caller
 * must open and close the enclosing JSON object.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ReaderPublicationStorageEntry(
    val key: String,
    val value: String,
) {
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("key")
        generator.writeString(key)
        generator.writeFieldName("value")
        generator.writeString(value)
    }

    companion object {
        fun parse(node: ObjectNode): ReaderPublicationStorageEntry? {
            val _key = node.get("key")?.let { node ->
                node.asText()
            } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationStorageEntry: 'key'")

            // Both properties are required; a JSON null value passes this check and becomes the
            // text null.
            val _value = node.get("value")?.let { node ->
                node.asText()
            } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationStorageEntry: 'value'")

            return ReaderPublicationStorageEntry(_key, _value)
        }

    }
}
