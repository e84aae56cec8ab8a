/*
 * Describes one sync-media segment: an approximate duration with its kind, the index of a reader
 * document in the spine, and a list of media references of several kinds. parse builds it from an
 * ObjectNode and picks each reference's parser from that element's "type" text. serialize writes
 * the same property names back in a fixed order.
 */
package com.telnetro.readingsystem.base

import unnamed.throwIOFailure

import com.telnetro.readingsystem.formatadapter.epub.EpubSyncMediaTextRef
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

public data class SyncMediaSegmentData(
    public val approximateDurationMs: Int,

    public val durationType: SyncMediaSegmentDurationType,

    public val readerDocumentIndexInSpine: Int,

    public val refs: List<SyncMediaObjectRef>
    ) {
    public companion object {
        public fun parse(input: ObjectNode): SyncMediaSegmentData? {
            // asInt gives 0 when the value is present but not numeric, including a JSON null, so
            // only an absent key counts as missing.
            val approximateDurationMsValue = input["approximateDurationMs"]?.asInt() ?: failIfPropertyIsMissing("approximateDurationMs", "SyncMediaSegmentData")
            val durationTypeValue = input["durationType"]?.let { SyncMediaSegmentDurationType.parse(it) } ?: failIfPropertyIsMissing("durationType", "SyncMediaSegmentData")
            val readerDocumentIndexInSpineValue = input["readerDocumentIndexInSpine"]?.asInt() ?: failIfPropertyIsMissing("readerDocumentIndexInSpine", "SyncMediaSegmentData")
            val refsValue = input["refs"]?.let {
                it.map{
                    if(it is ObjectNode) {
                        // The parser is chosen by the element's "type" text. For example,
                        // {"type":"MO_TEXT"} goes to EpubSyncMediaTextRef.parse, while a missing
                        // or unlisted type such as "VIDEO" reaches throwIOFailure, with the value
                        // it found in the message.
                        when{
                            it["type"]?.asText() == "AUDIO" ->                             SyncMediaAudioRef.parse(it)

                            it["type"]?.asText() == "MO_TEXT" ->                             EpubSyncMediaTextRef.parse(it)

                            it["type"]?.asText() == "TTS_CONTENT_BLOCK" ->                             SyncMediaTtsContentBlockRef.parse(it)

                            else -> throwIOFailure("JsonParser: Unknown subtype value when parsing SyncMediaObjectRef: '${it["type"]?.asText()}'")
                        }
                    } else {
                        // Non-object elements are passed to failIfWrongType and mapped to null.
                        // These, and any other null left in the list, are dropped by filterNotNull
                        // when refs is built.
                        failIfWrongType("SyncMediaObjectRef", it);
                        null
                    }
                }
            } ?: failIfPropertyIsMissing("refs", "SyncMediaSegmentData")
            return SyncMediaSegmentData(
                approximateDurationMs = approximateDurationMsValue,
                durationType = durationTypeValue,
                readerDocumentIndexInSpine = readerDocumentIndexInSpineValue,
                refs = refsValue.filterNotNull()
            )
        }
    }

    public fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("approximateDurationMs")
        generator.writeNumber(approximateDurationMs)
        generator.writeFieldName("durationType")
        // The duration type is written as its plain string value, which is the form
        // SyncMediaSegmentDurationType.parse reads back.
        durationType.serialize(generator)
        generator.writeFieldName("readerDocumentIndexInSpine")
        generator.writeNumber(readerDocumentIndexInSpine)
        generator.writeFieldName("refs")
        generator.writeStartArray()
        refs.forEach {
            generator.writeStartObject()
            it.serialize(generator)
            generator.writeEndObject()
        }
        generator.writeEndArray()
    }
}
