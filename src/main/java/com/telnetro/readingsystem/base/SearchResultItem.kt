/*
 * Represents one search hit: its locator, the matched text, the text on either side, and the spine
 * index of the document it came from. serialize writes these fields into an object the caller has
 * already opened and nests the locator as its own object. parse requires every field. It rejects a
 * locator that is not a JSON object before passing it to SimpleLocatorData.parse.
 */
package com.telnetro.readingsystem.base

import com.telnetro.core.locator.SimpleLocatorData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.IOException

data class SearchResultItem(
    val locator: SimpleLocatorData,
    val matchingText: String,
    val readerDocumentIndexInSpine: Int,
    val textAfter: String,
    val textBefore: String
) {
    @Throws(IOException::class)
    fun serialize(generator: JsonGenerator) {
        // This method opens and closes the nested locator object itself and calls
        // locator.serialize between the two markers.
        generator.writeFieldName("locator")
        generator.writeStartObject()
        locator.serialize(generator)
        generator.writeEndObject()
        generator.writeFieldName("matchingText")
        generator.writeString(matchingText)
        generator.writeFieldName("readerDocumentIndexInSpine")
        generator.writeNumber(readerDocumentIndexInSpine)
        generator.writeFieldName("textAfter")
        generator.writeString(textAfter)
        generator.writeFieldName("textBefore")
        generator.writeString(textBefore)
    }

    companion object {
        fun parse(node: ObjectNode): SearchResultItem {
            val locatorNode = node.get("locator") ?: throw IOException(
                "JsonParser: Property missing when parsing SearchResultItem: 'locator'",
            )
            // A locator that is present but not an object, such as a string or an array, fails
            // here. The message includes its JSON.
            if (locatorNode !is ObjectNode) {
                throw IOException("JsonParser: Expected an object when parsing SimpleLocatorData. Actual: $locatorNode")
            }
            val locator = SimpleLocatorData.parse(locatorNode)
            val matchingText =
                (node.get("matchingText") ?: throw IOException(
                    "JsonParser: Property missing when parsing SearchResultItem: 'matchingText'",
                )).asText()

            // asInt gives 0 for a value it cannot read as an integer, so a present but non-numeric
            // index silently becomes spine index 0.
            val readerDocumentIndexInSpine =
                (node.get("readerDocumentIndexInSpine") ?: throw IOException(
                    "JsonParser: Property missing when parsing SearchResultItem: 'readerDocumentIndexInSpine'",
                )).asInt()

            val textAfter =
                (node.get("textAfter") ?: throw IOException(
                    "JsonParser: Property missing when parsing SearchResultItem: 'textAfter'",
                )).asText()

            val textBefore =
                (node.get("textBefore") ?: throw IOException(
                    "JsonParser: Property missing when parsing SearchResultItem: 'textBefore'",
                )).asText()

            // The !! turns a null result from SimpleLocatorData.parse into a NullPointerException
            // rather than an IOException.
            return SearchResultItem(
                locator = locator!!,
                matchingText = matchingText,
                readerDocumentIndexInSpine = readerDocumentIndexInSpine,
                textAfter = textAfter,
                textBefore = textBefore,
            )
        }
    }
}
