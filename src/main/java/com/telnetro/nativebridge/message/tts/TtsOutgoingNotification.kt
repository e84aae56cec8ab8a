/*
 * Models the utterance event messages (boundary, end, error and paused) as a sealed hierarchy in
 * which every subclass carries both ttsSynthesizerId and utteranceId. serialize calls the
 * superclass version first and then writes the subclass's fields in declaration order. Each
 * companion parse reads the same keys from an ObjectNode in that order, converts them leniently
 * and hands the first missing key to JsonParseErrors, returning null if that call comes back. Only
 * OnUtteranceBoundary has a nullable field, and it writes that field as an explicit JSON null so
 * that its own parse, which requires the key, can read it back.
 */
package com.telnetro.nativebridge.message.tts

import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.JsonParseErrors

/**
 * As with the incoming messages, each subclass hands a distinct type string to
 * NativeBridgeMessage.
 */
sealed class TtsOutgoingNotification(type: String) : NativeBridgeMessage(type) {

    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator)
    }

    /**
     * Carries startOffset plus an optional length. A null length is a legal value here, unlike a
     * missing length key, which parse rejects.
     */
    class OnUtteranceBoundary(
        val ttsSynthesizerId: Int,
        val utteranceId: Int,
        val startOffset: Int,
        val length: Int?
    ) : TtsOutgoingNotification(type = "ITtsOnUtteranceBoundaryNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("utteranceId")
            generator.writeNumber(utteranceId)

            generator.writeFieldName("startOffset")
            generator.writeNumber(startOffset)

            // A null length is written as an explicit JSON null instead of leaving the key out,
            // because parse below fails when the key is absent. So length=null is written as
            // {"length": null} and parses back to null.
            if (length != null) {
                generator.writeFieldName("length")
                generator.writeNumber(length)
            } else {
                generator.writeNullField("length")
            }
        }

        companion object {
            /**
             * Reads ttsSynthesizerId, utteranceId, startOffset and length in that order and stops
             * at the first missing one. startOffset and length are not checked against each other,
             * and neither has a sign check.
             */
            fun parse(node: ObjectNode): OnUtteranceBoundary? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceBoundary: 'ttsSynthesizerId'")
                    return null
                }

                val utteranceIdField = node.get("utteranceId")

                val utteranceId = if (utteranceIdField != null) {
                    utteranceIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceBoundary: 'utteranceId'")
                    return null
                }

                val startOffsetField = node.get("startOffset")

                val startOffset = if (startOffsetField != null) {
                    startOffsetField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceBoundary: 'startOffset'")
                    return null
                }

                val lengthField = node.get("length")

                // There are three cases: no key fails through throwIOFailure, a JSON null gives a
                // null length, and any other value goes through asInt.
                val length = if (lengthField != null) {
                    if (lengthField.isNull) {
                        null
                    } else {
                        // asInt makes {"length": 12} give 12, while {"length": "x"} or an object
                        // gives 0, which is a real length and not null.
                        lengthField.asInt()
                    }
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceBoundary: 'length'")
                    return null
                }

                return OnUtteranceBoundary(
                    ttsSynthesizerId = ttsSynthesizerId,
                    utteranceId = utteranceId,
                    startOffset = startOffset,
                    length = length
                )
            }
        }
    }

    /**
     * Carries only the pair of ids. OnUtterancePaused below has the same shape and differs only in
     * its type string and error texts.
     */
    class OnUtteranceEnd(val ttsSynthesizerId: Int, val utteranceId: Int) : TtsOutgoingNotification(type = "ITtsOnUtteranceEndNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("utteranceId")
            generator.writeNumber(utteranceId)
        }

        companion object {
            /**
             * For example, {"ttsSynthesizerId": 1, "utteranceId": 4} gives OnUtteranceEnd(1, 4),
             * while leaving out utteranceId reaches throwIOFailure.
             */
            fun parse(node: ObjectNode): OnUtteranceEnd? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceEnd: 'ttsSynthesizerId'")
                    return null
                }

                val utteranceIdField = node.get("utteranceId")

                val utteranceId = if (utteranceIdField != null) {
                    utteranceIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceEnd: 'utteranceId'")
                    return null
                }

                return OnUtteranceEnd(
                    ttsSynthesizerId = ttsSynthesizerId,
                    utteranceId = utteranceId
                )
            }
        }
    }

    /**
     * Adds a free-text error string, written with writeString, so Jackson escapes any quotes and
     * control characters in it.
     */
    class OnUtteranceError(val ttsSynthesizerId: Int, val utteranceId: Int, val error: String) : TtsOutgoingNotification(type = "ITtsOnUtteranceErrorNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("utteranceId")
            generator.writeNumber(utteranceId)

            generator.writeFieldName("error")
            generator.writeString(error)
        }

        companion object {
            fun parse(node: ObjectNode): OnUtteranceError? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceError: 'ttsSynthesizerId'")
                    return null
                }

                val utteranceIdField = node.get("utteranceId")

                val utteranceId = if (utteranceIdField != null) {
                    utteranceIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceError: 'utteranceId'")
                    return null
                }

                val errorField = node.get("error")

                val error = if (errorField != null) {
                    // asText returns a string node's text and the text form of other scalars, so
                    // 42 becomes "42" and JSON null becomes "null". An empty string is kept as is.
                    errorField.asText()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtteranceError: 'error'")
                    return null
                }

                return OnUtteranceError(
                    ttsSynthesizerId = ttsSynthesizerId,
                    utteranceId = utteranceId,
                    error = error
                )
            }
        }
    }

    class OnUtterancePaused(val ttsSynthesizerId: Int, val utteranceId: Int) : TtsOutgoingNotification(type = "ITtsOnUtterancePausedNotification") {
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator)

            generator.writeFieldName("ttsSynthesizerId")
            generator.writeNumber(ttsSynthesizerId)

            generator.writeFieldName("utteranceId")
            generator.writeNumber(utteranceId)
        }

        companion object {
            /**
             * Runs the same checks in the same order as OnUtteranceEnd.parse, so a message lacking
             * both ids reports ttsSynthesizerId.
             */
            fun parse(node: ObjectNode): OnUtterancePaused? {
                val ttsSynthesizerIdField = node.get("ttsSynthesizerId")

                val ttsSynthesizerId = if (ttsSynthesizerIdField != null) {
                    ttsSynthesizerIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtterancePaused: 'ttsSynthesizerId'")
                    return null
                }

                val utteranceIdField = node.get("utteranceId")

                val utteranceId = if (utteranceIdField != null) {
                    utteranceIdField.asInt()
                } else {
                    JsonParseErrors.throwIOFailure("JsonParser: Property missing when parsing OnUtterancePaused: 'utteranceId'")
                    return null
                }

                return OnUtterancePaused(
                    ttsSynthesizerId = ttsSynthesizerId,
                    utteranceId = utteranceId
                )
            }
        }
    }
}
