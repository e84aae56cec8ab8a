/*
 * Represents the outcome of a timeline position lookup as either an Error with type and message
 * text or a Success holding one integer. The two are tagged by the "type" values "error" and
 * "success". The base serialize writes "type" and each subclass appends its fields after calling
 * it, without opening or closing the object. The companion parsers read only their payload keys
 * and never check "type", so the caller picks Error or Success.
 */
package com.telnetro.nativebridge.message.contentpositiontimeline

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

sealed class ContentPositionTimelinePositionResult(
    val type: String,
) {

    /**
     * Writes the discriminator first so it always precedes subclass fields.
     */
    open fun serialize(generator: JsonGenerator): Unit {
        generator.writeFieldName("type")
        generator.writeString(type)
    }

    data class Error(
        val errorType: String,
        val errorMessage: String,
    ) : ContentPositionTimelinePositionResult(type = "error") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("errorType")
            generator.writeString(errorType)
            generator.writeFieldName("errorMessage")
            generator.writeString(errorMessage)
        }

        companion object {
            /**
             * asText() turns any present value into text, so a numeric errorType 3 becomes "3";
             * only an absent key is reported, with null returned if that call returns.
             */
            fun parse(node: ObjectNode): Error? {
                val errorType: String
                val errorTypeNode = node.get("errorType")
                if (errorTypeNode != null) {
                    errorType = errorTypeNode.asText()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Error: 'errorType'")
                    return null
                }

                val errorMessage: String
                val errorMessageNode = node.get("errorMessage")
                if (errorMessageNode != null) {
                    errorMessage = errorMessageNode.asText()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Error: 'errorMessage'")
                    return null
                }

                return Error(
                    errorType = errorType,
                    errorMessage = errorMessage,
                )
            }
        }
    }

    data class Success(
        val result: Int,
    ) : ContentPositionTimelinePositionResult(type = "success") {

        override fun serialize(generator: JsonGenerator): Unit {
            super.serialize(generator)
            generator.writeFieldName("result")
            generator.writeNumber(result)
        }

        companion object {
            /**
             * The result goes through asInt(), so a present but non-numeric value becomes 0 rather
             * than an error.
             */
            fun parse(node: ObjectNode): Success? {
                val result: Int
                val resultNode = node.get("result")
                if (resultNode != null) {
                    result = resultNode.asInt()
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing Success: 'result'")
                    return null
                }

                return Success(
                    result = result,
                )
            }
        }
    }
}
