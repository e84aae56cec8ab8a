package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode

data class ReaderPublicationClipboardOptions(
    /**
     * Set this option to false if the user shouldn’t have the option to copy text from the publication.
     */
    val allowCopy: Boolean = true,
    /**
     * An optional string to prepend to the clipboard content when performing a copy operation.
     *
     * Ex: ‘My cool book’
     */
    val textToPrependOnCopy: String? = null,

    /**
     * An optional string to append to the clipboard content when performing a copy operation.
     *
     * Ex: ‘© Example Book Publishers’
     */
    val textToAppendOnCopy: String? = null
) {

    companion object {
        fun parse(node: ObjectNode): ReaderPublicationClipboardOptions {
            val allowCopyNode = node.get("allowCopy")
            // A missing field means copying is allowed, but an explicit JSON null still reaches
            // asBoolean and yields false.
            val allowCopy = if (allowCopyNode === null) true else allowCopyNode.asBoolean()

            val textToPrependOnCopyNode = node.get("textToPrependOnCopy")
            // The isNull check keeps a JSON null from becoming the text "null" through asText, so
            // absent and null both give null.
            val textToPrependOnCopy = if (textToPrependOnCopyNode !== null && !textToPrependOnCopyNode.isNull) {
                textToPrependOnCopyNode.asText()
            } else {
                null
            }

            val textToAppendOnCopyNode = node.get("textToAppendOnCopy")
            val textToAppendOnCopy = if (textToAppendOnCopyNode !== null && !textToAppendOnCopyNode.isNull) {
                textToAppendOnCopyNode.asText()
            } else {
                null
            }

            return ReaderPublicationClipboardOptions(
                allowCopy = allowCopy,
                textToPrependOnCopy = textToPrependOnCopy,
                textToAppendOnCopy = textToAppendOnCopy
            )
        }
    }

    /**
     * Writes fields only, so the caller must open and close the object. Null texts are written as
     * JSON null, which parse reads back as null.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("allowCopy")
        generator.writeBoolean(allowCopy)

        if (textToPrependOnCopy !== null) {
            generator.writeFieldName("textToPrependOnCopy")
            generator.writeString(textToPrependOnCopy)
        } else {
            generator.writeNullField("textToPrependOnCopy")
        }

        if (textToAppendOnCopy !== null) {
            generator.writeFieldName("textToAppendOnCopy")
            generator.writeString(textToAppendOnCopy)
        } else {
            generator.writeNullField("textToAppendOnCopy")
        }
    }
}
