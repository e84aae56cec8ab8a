/*
 * Holds a reference that places one navigation item by collection index and type, item id and
 * spine index, and converts it to and from Jackson JSON. parse requires all five keys and returns
 * null after reporting the first absent one. serialize writes the same five fields but leaves
 * opening and closing the enclosing object to the caller. Nothing here checks that the indexes are
 * in range or that the id matches any item.
 */
package com.telnetro.readingsystem.base

import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.ParseErrors

data class WebClientReaderPublicationNavigationItemReferenceData(val collectionIndex: Int, val collectionType: NavigationCollectionType, val navigationItemId: Int, val readerDocumentIndexInSpine: Int, val readerPublicationDefaultLocatorUrl: String) {

    companion object {
        /**
         * Keys are looked up by name, so their order in the input does not matter, and values are
         * coerced rather than validated.
         */
        fun parse(node: ObjectNode): WebClientReaderPublicationNavigationItemReferenceData? {
            val collectionIndex: Int
            val collectionIndexNode = node.get("collectionIndex") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemReferenceData: 'collectionIndex'")
                return null
            }
            // A non-numeric collectionIndex such as "x" becomes 0 rather than an error, so a 0
            // here does not prove the input held 0.
            collectionIndex = collectionIndexNode.asInt()

            val collectionType: NavigationCollectionType
            val collectionTypeNode = node.get("collectionType") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemReferenceData: 'collectionType'")
                return null
            }
            // The raw node goes straight to NavigationCollectionType.parse with no object check. A
            // null result makes !! throw a NullPointerException instead of returning null.
            collectionType = NavigationCollectionType.parse(collectionTypeNode)!!

            val navigationItemId: Int
            val navigationItemIdNode = node.get("navigationItemId") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemReferenceData: 'navigationItemId'")
                return null
            }
            navigationItemId = navigationItemIdNode.asInt()

            val readerDocumentIndexInSpine: Int
            val readerDocumentIndexInSpineNode = node.get("readerDocumentIndexInSpine") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemReferenceData: 'readerDocumentIndexInSpine'")
                return null
            }
            readerDocumentIndexInSpine = readerDocumentIndexInSpineNode.asInt()

            val readerPublicationDefaultLocatorUrl: String
            val readerPublicationDefaultLocatorUrlNode = node.get("readerPublicationDefaultLocatorUrl") ?: run {
                ParseErrors.throwIOFailure("JsonParser: Property missing when parsing WebClientReaderPublicationNavigationItemReferenceData: 'readerPublicationDefaultLocatorUrl'")
                return null
            }
            // asText of a JSON null yields the text "null", so a null URL arrives as that
            // four-letter string.
            readerPublicationDefaultLocatorUrl = readerPublicationDefaultLocatorUrlNode.asText()

            return WebClientReaderPublicationNavigationItemReferenceData(collectionIndex, collectionType, navigationItemId, readerDocumentIndexInSpine, readerPublicationDefaultLocatorUrl)
        }
    }

    fun serialize(generator: JsonGenerator) {
        generator.writeFieldName("collectionIndex")
        generator.writeNumber(this.collectionIndex)
        generator.writeFieldName("collectionType")
        // No start or end object is written around collectionType here, so
        // NavigationCollectionType.serialize must emit a complete value right after the field
        // name.
        this.collectionType.serialize(generator)
        generator.writeFieldName("navigationItemId")
        generator.writeNumber(this.navigationItemId)
        generator.writeFieldName("readerDocumentIndexInSpine")
        generator.writeNumber(this.readerDocumentIndexInSpine)
        generator.writeFieldName("readerPublicationDefaultLocatorUrl")
        generator.writeString(this.readerPublicationDefaultLocatorUrl)
    }

}
