/*
 * Holds PDF publication settings and converts them to and from JSON. serialize writes the four
 * fields into an object the caller has already opened. parse rebuilds an instance from an
 * ObjectNode and gives any absent key the same default the constructor uses.
 */
package com.telnetro.core.publication.pdf

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

public data class PdfPublicationOptions(
    val chunkSize: Int = 128000,
    val disableFontFace: Boolean = false,
    val enableDeterministicChunkRequests: Boolean = false,
    val password: String? = null
) {

    /**
     * Writes only field name and value pairs, so the caller must call writeStartObject before this
     * and writeEndObject after it.
     */
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("chunkSize")
        generator.writeNumber(chunkSize)
        
        generator.writeFieldName("disableFontFace")
        generator.writeBoolean(disableFontFace)
        
        generator.writeFieldName("enableDeterministicChunkRequests")
        generator.writeBoolean(enableDeterministicChunkRequests)
        
        if (password != null) {
            generator.writeFieldName("password")
            generator.writeString(password)
        } else {
            // A null password is written as an explicit JSON null. parse reads that back as null,
            // so a round trip keeps the value unchanged.
            generator.writeNullField("password")
        }
    }

    companion object {
        fun parse(node: ObjectNode): PdfPublicationOptions {
            // A missing key falls back to 128000, matching the constructor default, so
            // parse(serialize(x)) and a bare constructor agree.
            val chunkSize = node.get("chunkSize")?.asInt() ?: 128000
            val disableFontFace = node.get("disableFontFace")?.asBoolean() ?: false
            val enableDeterministicChunkRequests = node.get("enableDeterministicChunkRequests")?.asBoolean() ?: false
            val password = node.get("password")?.let { if (it.isNull) null else it.asText() }
            
            return PdfPublicationOptions(
                chunkSize = chunkSize,
                disableFontFace = disableFontFace,
                enableDeterministicChunkRequests = enableDeterministicChunkRequests,
                password = password
            )
        }   
    
    }
}
