/*
 * Models the requests the reading system engine sends over the native bridge as a sealed family of
 * data classes, each carrying its parameters and converting to and from Jackson JSON. Each
 * companion parse reads named properties from an ObjectNode and hands nested option objects to
 * their own parse. A missing property, or a non-object where an object belongs, is routed to
 * JsonParseErrors.throwIOFailure. Each serialize first lets the parent write its part, then writes
 * name and value pairs under the same keys parse reads. Neither opens nor closes the enclosing
 * object, so the caller must wrap serialize in writeStartObject and writeEndObject.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.telnetro.core.io.resourceprovider.zip.ZipResourceProviderOptions
import com.telnetro.core.publication.pdf.PdfPublicationOptions
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ReadingSessionOptions
import com.telnetro.readingsystem.base.SyncMediaFormat
import com.telnetro.readingsystem.formatadapter.epub.EpubReaderPublicationOptions
import com.telnetro.readingsystem.formatadapter.pdf.PdfReaderPublicationOptions
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

import unnamed.JsonParseErrors

/**
 * Sealed, so a when over the request type can be exhaustive; each subtype's type string is passed
 * unchanged to NativeBridgeMessage.
 */
sealed class ReadingSystemEngineOutgoingRequest(
    type: kotlin.String
) : NativeBridgeMessage(
    type
) {
    data class LoadEpub(
        val dataSourceId: Int,
        val dataSourceSize: Long,
        val encryptionMethodNames: List<String>,
        val epubReaderPublicationOptions: EpubReaderPublicationOptions,
        val readingSessionOptions: ReadingSessionOptions,
        val zipResourceProviderOptions: ZipResourceProviderOptions? = null
    ) : ReadingSystemEngineOutgoingRequest("IReadingSystemEngineLoadEpubRequest") {
        companion object {
            /**
             * Arguments are evaluated in constructor order, so when several properties are missing
             * the one reported is the first in that order, dataSourceId before dataSourceSize and
             * so on. Despite the nullable return type, the body itself never returns null; it
             * returns a newly constructed LoadEpub.
             */
            fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): LoadEpub? {
                // Scalars use Jackson's lenient conversions: a present dataSourceId of "abc" or
                // JSON null becomes 0 rather than an error, and the text "42" becomes 42; only an
                // absent key reaches throwIOFailure. encryptionMethodNames maps over the node's
                // children, so ["a","b"] gives [a, b], while a scalar has no children and gives an
                // empty list.
                return LoadEpub(
                    node.get("dataSourceId")?.asInt() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpub: 'dataSourceId'"),
                    node.get("dataSourceSize")?.asLong() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpub: 'dataSourceSize'"),
                    node.get("encryptionMethodNames")?.map { it.asText() } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpub: 'encryptionMethodNames'"),
                    (
                        node.get("epubReaderPublicationOptions")?.let {
                            // ObjectNode.get returns a NullNode, not Kotlin null, for an explicit
                            // JSON null, so a null or scalar value takes the else branch with the
                            // expected-object message rather than the missing-property one.
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                // Because the elvis sits outside let, a null result from this
                                // nested parse would also reach the missing-property message.
                                EpubReaderPublicationOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing EpubReaderPublicationOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpub: 'epubReaderPublicationOptions'")
                    ),
                    (
                        node.get("readingSessionOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                ReadingSessionOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ReadingSessionOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpub: 'readingSessionOptions'")
                    ),
                    (
                        node.get("zipResourceProviderOptions")?.let {
                            // Optional: when the key is absent, let is skipped and the argument is
                            // null with no error, but a key present with JSON null still fails the
                            // object check.
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                ZipResourceProviderOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ZipResourceProviderOptions. Actual: $it")
                            
                            }
                        }
                    )
                )
            }
        }

        /**
         * Field names written here must match the keys parse reads, or a serialized message will
         * not parse back.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("dataSourceId")
            generator.writeNumber(dataSourceId)
            generator.writeFieldName("dataSourceSize")
            generator.writeNumber(dataSourceSize)
            generator.writeFieldName("encryptionMethodNames")
            // An empty list is still written as [], which parse accepts as an empty list; leaving
            // the key out would hit the missing-property branch.
            generator.writeStartArray()
            encryptionMethodNames.forEach {
                generator.writeString(it)
            }
            generator.writeEndArray()
            generator.writeFieldName("epubReaderPublicationOptions")
            // Nested options write only their own fields, so the object is opened and closed here
            // around them; run merely groups the three calls.
            run {
                generator.writeStartObject()
                epubReaderPublicationOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("readingSessionOptions")
            run {
                generator.writeStartObject()
                readingSessionOptions.serialize(generator)
                generator.writeEndObject()
            }
            // When null, the key is left out rather than written as JSON null, since parse would
            // reject a null value with the expected-object message; omission parses back to null.
            if (zipResourceProviderOptions != null) {
                generator.writeFieldName("zipResourceProviderOptions")
                run {
                    generator.writeStartObject()
                    zipResourceProviderOptions!!.serialize(generator)
                    generator.writeEndObject()
                }
            }
        }
    }

    /**
     * Unlike LoadEpub, every property here is required, so JSON missing any of the five keys fails
     * parse.
     */
    data class LoadPdf(
        val dataSourceId: Int,
        val dataSourceSize: Long,
        val readingSessionOptions: ReadingSessionOptions,
        val pdfPublicationOptions: PdfPublicationOptions,
        val pdfReaderPublicationOptions: PdfReaderPublicationOptions
    ) : ReadingSystemEngineOutgoingRequest("IReadingSystemEngineLoadPdfRequest") {
        companion object {
            fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): LoadPdf? {
                return LoadPdf(
                    node.get("dataSourceId")?.asInt() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadPdf: 'dataSourceId'"),
                    node.get("dataSourceSize")?.asLong() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadPdf: 'dataSourceSize'"),
                    (
                        node.get("readingSessionOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                ReadingSessionOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ReadingSessionOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadPdf: 'readingSessionOptions'")
                    ),
                    (
                        node.get("pdfPublicationOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                PdfPublicationOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing PdfPublicationOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadPdf: 'pdfPublicationOptions'")
                    ),
                    (
                        node.get("pdfReaderPublicationOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                PdfReaderPublicationOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing PdfReaderPublicationOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadPdf: 'pdfReaderPublicationOptions'")
                    )
                )
            }
        }

        /**
         * readingSessionOptions is written before the publication options, matching this
         * constructor; key order does not affect parse, which looks each key up by name.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("dataSourceId")
            generator.writeNumber(dataSourceId)
            generator.writeFieldName("dataSourceSize")
            // The long overload lets sizes above 2147483647 survive the round trip, since parse
            // reads the value back with asLong.
            generator.writeNumber(dataSourceSize)
            generator.writeFieldName("readingSessionOptions")
            run {
                generator.writeStartObject()
                readingSessionOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("pdfPublicationOptions")
            run {
                generator.writeStartObject()
                pdfPublicationOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("pdfReaderPublicationOptions")
            run {
                generator.writeStartObject()
                pdfReaderPublicationOptions.serialize(generator)
                generator.writeEndObject()
            }
        }
    }

    data class CreateNativeSyncMediaPlayer(
        val playerId: Int,
        val syncMediaTimelineId: Int,
        val syncMediaFormat: SyncMediaFormat,
        val publicationHashSignature: String,
        val readerDocumentIndexes: List<Int>
    ) : ReadingSystemEngineOutgoingRequest("IReadingSystemEngineCreateNativeSyncMediaPlayerRequest") {
        companion object {
            fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): CreateNativeSyncMediaPlayer? {
                // readerDocumentIndexes maps each child through asInt, so [0, 2, 5] gives [0, 2,
                // 5], a non-numeric element becomes 0, and a scalar in place of the array gives an
                // empty list. publicationHashSignature uses asText, so the number 12 is taken as
                // "12" and JSON null as "null" rather than failing.
                return CreateNativeSyncMediaPlayer(
                    node.get("playerId")?.asInt() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateNativeSyncMediaPlayer: 'playerId'"),
                    node.get("syncMediaTimelineId")?.asInt() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateNativeSyncMediaPlayer: 'syncMediaTimelineId'"),
                    (
                        node.get("syncMediaFormat")?.let {
                            // The raw node is passed with no object check, so the accepted JSON
                            // shape is decided by SyncMediaFormat's own parse; a null result there
                            // is reported as a missing property.
                            SyncMediaFormat.Companion.parse(it)
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateNativeSyncMediaPlayer: 'syncMediaFormat'")
                    ),
                    (
                        node.get("publicationHashSignature")?.asText() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateNativeSyncMediaPlayer: 'publicationHashSignature'")
                    ),
                    node.get("readerDocumentIndexes")?.map { it.asInt() } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing CreateNativeSyncMediaPlayer: 'readerDocumentIndexes'")
                )
            }
        }

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("playerId")
            generator.writeNumber(playerId)
            generator.writeFieldName("syncMediaTimelineId")
            generator.writeNumber(syncMediaTimelineId)
            generator.writeFieldName("syncMediaFormat")
            // No start or end object surrounds this value, so SyncMediaFormat.serialize must emit
            // one complete JSON value on its own, unlike the option objects wrapped elsewhere.
            syncMediaFormat.serialize(generator)
            generator.writeFieldName("publicationHashSignature")
            generator.writeString(publicationHashSignature)
            generator.writeFieldName("readerDocumentIndexes")
            // An empty list still yields [], keeping the key present for parse.
            generator.writeStartArray()
            readerDocumentIndexes.forEach {
                generator.writeNumber(it)
            }
            generator.writeEndArray()
        }
    }

    /**
     * Takes a NativeResourceProviderOptions object where LoadEpub takes a numeric id and size; all
     * five properties are required.
     */
    data class LoadEpubWithResourceProvider(
        val epubReaderPublicationOptions: EpubReaderPublicationOptions,
        val readingSessionOptions: ReadingSessionOptions,
        val resourceProviderOptions: NativeResourceProviderOptions,
        val ocfHashSignature: String,
        val enableBuiltinEncryptionMethods: Boolean
    ) : ReadingSystemEngineOutgoingRequest("IReadingSystemEngineLoadEpubWithResourceProviderRequest") {
        companion object {
            /**
             * enableBuiltinEncryptionMethods is read with asBoolean, which gives true for JSON
             * true or the text "true" and false for unrecognised text such as "yes"; only absence
             * is an error.
             */
            fun parse(node: com.fasterxml.jackson.databind.node.ObjectNode): LoadEpubWithResourceProvider? {
                return LoadEpubWithResourceProvider(
                    (
                        node.get("epubReaderPublicationOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                EpubReaderPublicationOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing EpubReaderPublicationOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'epubReaderPublicationOptions'")
                    ),
                    (
                        node.get("readingSessionOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                ReadingSessionOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing ReadingSessionOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'readingSessionOptions'")
                    ),
                    (
                        node.get("resourceProviderOptions")?.let {
                            if (it is com.fasterxml.jackson.databind.node.ObjectNode) {
                                NativeResourceProviderOptions.parse(it)
                            } else {
                                JsonParseErrors.throwIOFailure("JsonParser: Expected an object when parsing NativeResourceProviderOptions. Actual: $it")
                            
                            }
                        } ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'resourceProviderOptions'")
                    ),
                    (
                        node.get("ocfHashSignature")?.asText() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'ocfHashSignature'")
                    ),
                    node.get("enableBuiltinEncryptionMethods")?.asBoolean() ?: JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'enableBuiltinEncryptionMethods'")
                )
            }
        }

        /**
         * The signature is written as a plain string and the flag as a JSON boolean, which parse
         * reads back unchanged with asText and asBoolean.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)
            generator.writeFieldName("epubReaderPublicationOptions")
            run {
                generator.writeStartObject()
                epubReaderPublicationOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("readingSessionOptions")
            run {
                generator.writeStartObject()
                readingSessionOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("resourceProviderOptions")
            run {
                generator.writeStartObject()
                resourceProviderOptions.serialize(generator)
                generator.writeEndObject()
            }
            generator.writeFieldName("ocfHashSignature")
            generator.writeString(ocfHashSignature)
            generator.writeFieldName("enableBuiltinEncryptionMethods")
            generator.writeBoolean(enableBuiltinEncryptionMethods)
        }
    }

    /**
     * Adds nothing to the parent's output; since each subtype calls this first through super,
     * anything NativeBridgeMessage writes comes before the subtype's own fields.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }
}
