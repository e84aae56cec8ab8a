/*
 * Pairs a publication id with a reader document index and converts the pair to and from bare JSON
 * fields. parse checks publicationId before readerDocumentIndex and reports only the first missing
 * one through ErrorReporter.
 */
package com.telnetro.nativebridge.message.view

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ErrorReporter

data class ReaderPublicationDocumentIndexes(val publicationId: Int, val readerDocumentIndex: Int) {
    /**
     * Emits two bare fields; the caller opens and closes the enclosing object.
     */
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("publicationId")
        generator.writeNumber(publicationId)
        generator.writeFieldName("readerDocumentIndex")
        generator.writeNumber(readerDocumentIndex)
    }

    companion object {
        fun parse(node: ObjectNode): ReaderPublicationDocumentIndexes? {
            val publicationIdNode = node.get("publicationId")
            if (publicationIdNode != null) {
                // Presence is the only check made here, because asInt turns non-numeric text or
                // JSON null into 0. For example, "publicationId": "x" gives 0.
                val publicationId = publicationIdNode.asInt()
                val readerDocumentIndexNode = node.get("readerDocumentIndex")
                if (readerDocumentIndexNode != null) {
                    val readerDocumentIndex = readerDocumentIndexNode.asInt()
                    return ReaderPublicationDocumentIndexes(publicationId, readerDocumentIndex)
                } else {
                    ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationDocumentIndexes: 'readerDocumentIndex'")
                    return null
                }
            } else {
                ErrorReporter.throwIOFailure("JsonParser: Property missing when parsing ReaderPublicationDocumentIndexes: 'publicationId'")
                return null
            }
        }
    }
}
