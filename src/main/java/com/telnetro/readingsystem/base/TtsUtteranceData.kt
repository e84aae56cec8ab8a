package com.telnetro.readingsystem.base

import com.telnetro.core.base.LocalizableString
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.IOFailures

/**
 * The data structure representing an utterance being spoken by the Text-To-Speech (TTS) API.
 *
 * This class describes the text in the TTS utterance, the node the utterance relates to, and the
 * character offset of the word of the utterance currently being spoken.
 */
data class TtsUtteranceData(
    /**
     * The character offset of the spoken word.
     */
    val charOffset: Int,

    /**
     * The id of the utterance.
     */
    val id: Int,

    /**
     * The data for the node that the TTS is currently reading.
     */
    val nodeData: EngineEventTargetXmlElementNodeData?,

    /**
     * The text the utterance contains.
     */
    val text: LocalizableString
) {
    /**
     * Writes fields without braces. The caller wraps them in an object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("charOffset")
        generator.writeNumber(this.charOffset)
        generator.writeFieldName("id")
        generator.writeNumber(this.id)
        // nodeData is always written, as an explicit JSON null when absent. parse treats a missing
        // key as an error, so omitting it here would break the round-trip.
        if (this.nodeData != null) {
            generator.writeFieldName("nodeData")
            generator.writeStartObject()
            this.nodeData.serialize(generator)
            generator.writeEndObject()
        } else {
            generator.writeNullField("nodeData")
        }
        generator.writeFieldName("text")
        generator.writeStartObject()
        this.text.serialize(generator)
        generator.writeEndObject()
    }

    companion object {
        fun parse(node: ObjectNode): TtsUtteranceData? {
            // charOffset and id are required. A missing one reports through IOFailures and yields
            // null.
            val charOffset = node.get("charOffset")?.asInt() ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TtsUtteranceData: 'charOffset'")
                return null
            }
            val id = node.get("id")?.asInt() ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TtsUtteranceData: 'id'")
                return null
            }
            // The key must exist even though its value may be null. Absent key fails, while JSON
            // null gives null nodeData.
            val nodeDataNode = node.get("nodeData") ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TtsUtteranceData: 'nodeData'")
                return null
            }
            val nodeData = if (nodeDataNode.isNull) {
                null
            } else {
                // Any non-null value other than an object, such as a string or array, is rejected.
                if (nodeDataNode !is ObjectNode) {
                    IOFailures.throwIOFailure("JsonParser: Expected an object when parsing EngineEventTargetXmlElementNodeData. Actual: $nodeDataNode")
                    return null
                }
                EngineEventTargetXmlElementNodeData.parse(nodeDataNode)
            }
            // text is mandatory and must be an object, since it parses as a LocalizableString.
            val textNode = node.get("text") ?: run {
                IOFailures.throwIOFailure("JsonParser: Property missing when parsing TtsUtteranceData: 'text'")
                return null
            }
            if (textNode !is ObjectNode) {
                IOFailures.throwIOFailure("JsonParser: Expected an object when parsing LocalizableString. Actual: $textNode")
                return null
            }
            val text = LocalizableString.parse(textNode)
            return TtsUtteranceData(
                charOffset = charOffset,
                id = id,
                nodeData = nodeData,
                text = text
            )
        }
    }
}
