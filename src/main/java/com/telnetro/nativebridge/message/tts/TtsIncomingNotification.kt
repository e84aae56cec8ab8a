/*
 * Models the text-to-speech control messages as a sealed hierarchy. There is one subclass per
 * message, and each passes its own type string to NativeBridgeMessage and carries a
 * ttsSynthesizerId plus whatever payload that message needs. Writing goes through serialize, which
 * first calls the superclass version and then emits the subclass's fields as name/value pairs on a
 * Jackson JsonGenerator. Reading goes through each subclass's companion parse, which looks up
 * every required property by name in an ObjectNode, converts it with Jackson's lenient asInt,
 * asBoolean or asDouble, and reports an absent key through JsonParseErrors. Because the class is
 * sealed, a Kotlin when over these messages can be checked for completeness.
 */
package com.telnetro.nativebridge.message.tts

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.TtsUtteranceData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonMessageFormatter
import unnamed.JsonNumberFieldWriter
import unnamed.JsonParseErrors

/**
 * The constructor's type string goes to NativeBridgeMessage, and every subclass below passes a
 * different one, so the string alone tells the messages apart.
 */
sealed class TtsIncomingNotification(type: String) : NativeBridgeMessage(type) {

    /**
     * Adds no fields of its own, so each subclass's super.serialize call passes straight through
     * to NativeBridgeMessage before the subclass writes its fields.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * The only message here with a nested object payload, and its reading and writing are handed
     * to TtsUtteranceData rather than done field by field.
     */
    class AddUtterance(val ttsSynthesizerId: Int, val utteranceData: TtsUtteranceData) :
        TtsIncomingNotification(type = "ITtsAddUtteranceNotification") {

        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            // Writes the id value, then the name of the next field.
            JsonNumberFieldWriter.writeInt(generator, ttsSynthesizerId, "utteranceData")

            // The helper above has just written the utteranceData field name, and Jackson requires
            // a value after every field name, so whatever TtsUtteranceData.serialize writes first
            // becomes the value of that field.
            utteranceData.serialize(generator)

            generator.writeEndObject()
        }

        companion object {
            /**
             * Reads ttsSynthesizerId, then utteranceData. A missing key, or an utteranceData that
             * is not a JSON object, goes to JsonParseErrors.throwIOFailure, and if that call
             * returns, the method yields null instead of a message.
             */
            fun parse(node: ObjectNode): AddUtterance? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    // asInt is lenient: a present value of 7 or "7" gives 7, while JSON null, an
                    // object or non-numeric text gives 0 rather than a failure.
                    ttsSynthesizerIdField.asInt()
                } else {
                    // ObjectNode.get returns null only when the key is absent, so a key present
                    // with JSON null arrives as a node and takes the branch above.
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AddUtterance: 'ttsSynthesizerId'")
                    // Because of this return, the else branch has type Nothing and
                    // ttsSynthesizerId stays a plain Int; it also decides the result whenever
                    // throwIOFailure comes back normally.
                    return null
                }

                val utteranceDataField = node.get("utteranceData")

                val utteranceData = if (utteranceDataField != null) {
                    // Unlike ttsSynthesizerId, this field gets no lenient conversion: JSON null,
                    // an array or a scalar is rejected here, because TtsUtteranceData.parse
                    // accepts only an ObjectNode.
                    if (utteranceDataField is ObjectNode) {
                        TtsUtteranceData.parse(utteranceDataField)
                    } else {
                        JsonParseErrors.throwIOFailure(
                            JsonMessageFormatter.format("JsonParser: Expected an object when parsing TtsUtteranceData. Actual: ", utteranceDataField)
                        )
                        return null
                    }
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing AddUtterance: 'utteranceData'")
                    return null
                }

                // TtsUtteranceData.parse returns a nullable value, and the !! turns a null from it
                // into a NullPointerException, so this method never builds an AddUtterance without
                // data.
                return AddUtterance(
                    ttsSynthesizerId = ttsSynthesizerId,
                    utteranceData = utteranceData!!
                )
            }
        }
    }

    /**
     * Carries only the synthesizer id, as do Destroy, Pause and Play below; their serialize and
     * parse differ only in the type string and the error texts.
     */
    class ClearAndPause(val ttsSynthesizerId: Int) : TtsIncomingNotification(type = "ITtsClearAndPauseNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)
        }

        companion object {
            /**
             * For example, {"ttsSynthesizerId": 3} gives ClearAndPause(3), while {} reaches
             * throwIOFailure with a message naming ttsSynthesizerId.
             */
            fun parse(node: ObjectNode): ClearAndPause? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing ClearAndPause: 'ttsSynthesizerId'")
                    return null
                }

                return ClearAndPause(
                    ttsSynthesizerId = ttsSynthesizerId
                )
            }
        }
    }

    class Destroy(val ttsSynthesizerId: Int) : TtsIncomingNotification(type = "ITtsDestroyNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)
        }

        companion object {
            /**
             * Only the listed key is read, so extra properties are ignored: {"ttsSynthesizerId":
             * 2, "x": 1} still yields Destroy(2).
             */
            fun parse(node: ObjectNode): Destroy? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Destroy: 'ttsSynthesizerId'")
                    return null
                }

                return Destroy(
                    ttsSynthesizerId = ttsSynthesizerId
                )
            }
        }
    }

    class Pause(val ttsSynthesizerId: Int) : TtsIncomingNotification(type = "ITtsPauseNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)
        }

        companion object {
            /**
             * The id is taken without a range check, so a negative id parses like any other, and a
             * 0 produced by coercing JSON null looks the same as a real 0.
             */
            fun parse(node: ObjectNode): Pause? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Pause: 'ttsSynthesizerId'")
                    return null
                }

                return Pause(
                    ttsSynthesizerId = ttsSynthesizerId
                )
            }
        }
    }

    class Play(val ttsSynthesizerId: Int) : TtsIncomingNotification(type = "ITtsPlayNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)
        }

        companion object {
            fun parse(node: ObjectNode): Play? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                // A fractional value is truncated by asInt, so 2.9 becomes id 2.
                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing Play: 'ttsSynthesizerId'")
                    return null
                }

                return Play(
                    ttsSynthesizerId = ttsSynthesizerId
                )
            }
        }
    }

    class SetMuted(val ttsSynthesizerId: Int, val muted: Boolean) : TtsIncomingNotification(type = "ITtsSetMutedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("muted")
            generator.writeBoolean(muted)
        }

        companion object {
            fun parse(node: ObjectNode): SetMuted? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetMuted: 'ttsSynthesizerId'")
                    return null
                }

                // This field is read only after the id has succeeded, so when both keys are
                // missing the reported failure names ttsSynthesizerId.
                val mutedField = node.get("muted")

                val muted = if (mutedField != null) {
                    // asBoolean is lenient too: true or "true" gives true, a nonzero number gives
                    // true, and JSON null, 0 or other text gives false.
                    mutedField.asBoolean()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetMuted: 'muted'")
                    return null
                }

                return SetMuted(
                    ttsSynthesizerId = ttsSynthesizerId,
                    muted = muted
                )
            }
        }
    }

    class SetPlaybackRate(val ttsSynthesizerId: Int, val playbackRate: Double) : TtsIncomingNotification(type = "ITtsSetPlaybackRateNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("playbackRate")
            generator.writeNumber(playbackRate)
        }

        companion object {
            fun parse(node: ObjectNode): SetPlaybackRate? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRate: 'ttsSynthesizerId'")
                    return null
                }

                val playbackRateField = node.get("playbackRate")

                val playbackRate = if (playbackRateField != null) {
                    // asDouble accepts integers and numeric text, so 1, 1.0 and "1.5" give 1.0,
                    // 1.0 and 1.5. No range is enforced, so a 0 or negative rate passes through.
                    playbackRateField.asDouble()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetPlaybackRate: 'playbackRate'")
                    return null
                }

                return SetPlaybackRate(
                    ttsSynthesizerId = ttsSynthesizerId,
                    playbackRate = playbackRate
                )
            }
        }
    }

    class SetVolume(val ttsSynthesizerId: Int, val volume: Double) : TtsIncomingNotification(type = "ITtsSetVolumeNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("volume")
            generator.writeNumber(volume)
        }

        companion object {
            fun parse(node: ObjectNode): SetVolume? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetVolume: 'ttsSynthesizerId'")
                    return null
                }

                val volumeField = node.get("volume")

                val volume = if (volumeField != null) {
                    // Uses the same lenient conversion as playbackRate, so a JSON null volume
                    // becomes 0.0 rather than a failure.
                    volumeField.asDouble()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing SetVolume: 'volume'")
                    return null
                }

                return SetVolume(
                    ttsSynthesizerId = ttsSynthesizerId,
                    volume = volume
                )
            }
        }
    }
}
