/*
 * Defines the reader-publication notifications sent over the native bridge as a sealed family,
 * with each subclass passing a fixed type string to NativeBridgeMessage. Each serialize calls the
 * parent's serialize first and then appends its own fields as named values, so the generator must
 * already be inside an open JSON object when the subclass fields are written. Each companion parse
 * reads properties from an ObjectNode and sends every absent property to
 * ErrorReporter.throwIOFailure, with a message that names the class and the property. Nested
 * values such as options and storage area types are handed to their own serialize and parse
 * methods.
 */
package com.telnetro.nativebridge.message.readerpublication

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ReaderPublicationStorageAreaType
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.ErrorReporter

/**
 * The type string passed here is the only thing that tells the subclasses apart at this level, and
 * none of the companion parse methods reads or checks it.
 */
sealed class ReaderPublicationOutgoingNotification(type: String) : NativeBridgeMessage(type) {
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Carries only a timeline id, and serialize and parse use the same property name,
     * syncMediaTimelineId, so a serialized instance parses back to the same id.
     */
    class DestroySyncMediaTimeline(
        val syncMediaTimelineId: Int,
    ) : ReaderPublicationOutgoingNotification("IReaderPublicationDestroySyncMediaTimelineNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Unlike the options subclasses, the id is written with a direct writeNumber after its
            // field name.
            generator.writeFieldName("syncMediaTimelineId")
            generator.writeNumber(syncMediaTimelineId)
        }

        companion object {
            fun parse(node: ObjectNode): DestroySyncMediaTimeline? {
                // Jackson's asInt yields 0 for a value that is not numeric, so only an absent
                // property is reported through ErrorReporter.throwIOFailure, not a wrongly typed one.
                val _syncMediaTimelineId = node.get("syncMediaTimelineId")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing DestroySyncMediaTimeline: 'syncMediaTimelineId'")

                return DestroySyncMediaTimeline(_syncMediaTimelineId)
            }
        }
    }

    class SetEpubOptions(
        val publicationId: Int,
        val options: EpubReaderPublicationOptions,
    ) : ReaderPublicationOutgoingNotification("IReaderPublicationSetEpubOptionsNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Only the field name is written here; its number goes to JsonNumberFieldWriter along
            // with the next field name, options, so options.serialize must follow directly for its
            // value to land under that name.
            generator.writeFieldName("publicationId")
            JsonNumberFieldWriter.writeNumberThenField(generator, publicationId, "options")
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): SetEpubOptions? {
                val _publicationId = node.get("publicationId")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetEpubOptions: 'publicationId'")

                // A value that is not an object is reported through ErrorReporter.throwIOFailure. If that call returns,
                // the null result also falls through to the missing-property report.
                val _options = node.get("options")?.let { node ->
                    if (node is ObjectNode) {
                        // If EpubReaderPublicationOptions.parse yields null, the elvis below also
                        // reports 'options' as missing, even though the property was present.
                        EpubReaderPublicationOptions.parse(node)
                    } else {
                        ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing EpubReaderPublicationOptions. Actual: ", node))
                        null
                    }
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetEpubOptions: 'options'")

                return SetEpubOptions(_publicationId, _options)
            }
        }
    }

    /**
     * Mirrors SetEpubOptions step for step, except for the type string and the PDF options type
     * that receives the options.
     */
    class SetPdfOptions(
        val publicationId: Int,
        val options: PdfReaderPublicationOptions,
    ) : ReaderPublicationOutgoingNotification("IReaderPublicationSetPdfOptionsNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("publicationId")
            JsonNumberFieldWriter.writeNumberThenField(generator, publicationId, "options")
            options.serialize(generator)
            generator.writeEndObject()
        }

        companion object {
            fun parse(node: ObjectNode): SetPdfOptions? {
                val _publicationId = node.get("publicationId")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPdfOptions: 'publicationId'")

                val _options = node.get("options")?.let { node ->
                    if (node is ObjectNode) {
                        PdfReaderPublicationOptions.parse(node)
                    } else {
                        ErrorReporter.throwIOFailure(JsonMessageFormatter.format("JsonParser: Expected an object when parsing PdfReaderPublicationOptions. Actual: ", node))
                        null
                    }
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing SetPdfOptions: 'options'")

                return SetPdfOptions(_publicationId, _options)
            }
        }
    }

    class StorageRemoveItem(
        val publicationId: Int,
        val storageAreaType: ReaderPublicationStorageAreaType,
        val key: String?,
    ) : ReaderPublicationOutgoingNotification("IReaderPublicationStorageRemoveItemNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("publicationId")
            generator.writeNumber(publicationId)
            generator.writeFieldName("storageAreaType")
            storageAreaType.serialize(generator)
            // A null key is still written as an explicit JSON null by writeNullField, so the key
            // property is present in every output; parse depends on this because it rejects an
            // absent key but accepts a null one.
            if (key != null) {
                generator.writeFieldName("key")
                generator.writeString(key)
            } else {
                generator.writeNullField("key")
            }
        }

        companion object {
            fun parse(node: ObjectNode): StorageRemoveItem? {
                val _publicationId = node.get("publicationId")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing StorageRemoveItem: 'publicationId'")

                // If ReaderPublicationStorageAreaType.parse yields null, this is also reported as
                // a missing storageAreaType.
                val _storageAreaType = node.get("storageAreaType")?.let { node ->
                    ReaderPublicationStorageAreaType.parse(node)
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing StorageRemoveItem: 'storageAreaType'")

                // A present but JSON-null key is allowed and maps to null.
                val _key = (node.get("key") ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing StorageRemoveItem: 'key'"))
                    .let { node ->
                        if (node.isNull) null else node.asText()
                    }

                // _key is null only when the JSON value was null; asText turns any other value,
                // numbers included, into text.
                return StorageRemoveItem(_publicationId, _storageAreaType, _key)
            }
        }
    }

    class StorageSetLimit(
        val publicationId: Int,
        val sizeLimit: Int,
    ) : ReaderPublicationOutgoingNotification("IReaderPublicationStorageSetLimitNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            // Both fields are plain numbers written with writeNumber, matching the asInt reads in
            // parse.
            generator.writeFieldName("publicationId")
            generator.writeNumber(publicationId)
            generator.writeFieldName("sizeLimit")
            generator.writeNumber(sizeLimit)
        }

        companion object {
            /**
             * Neither number is range-checked: a zero or negative sizeLimit is kept as given, and
             * text that is not a number becomes 0 through asInt.
             */
            fun parse(node: ObjectNode): StorageSetLimit? {
                val _publicationId = node.get("publicationId")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing StorageSetLimit: 'publicationId'")

                val _sizeLimit = node.get("sizeLimit")?.let { node ->
                    node.asInt()
                } ?: ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing StorageSetLimit: 'sizeLimit'")

                return StorageSetLimit(_publicationId, _sizeLimit)
            }
        }
    }
}
