/*
 * Turns the engine's JSON for an EPUB publication into PublicationManifest.EpubPublication. Enums
 * and spine entries go to their own parse functions, and the metadata goes to parseMetadata. Every
 * field must be present. A missing field, or a non-object where an object is expected, fails
 * through throwIOFailure with a message naming the type and the field.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.ObjectNode
import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.core.publication.base.ContentDocumentFlowMode
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.core.publication.base.PageProgressionDirection
import com.telnetro.core.publication.base.PublicationMetadataItem
import com.telnetro.core.publication.base.PublicationMetadataType
import com.telnetro.core.publication.base.PublicationOrientation
import com.telnetro.core.publication.base.SyntheticSpreadBehavior

/**
 * Reads the EPUB publication manifest that the engine sends with a load response: the fields that
 * PDF publications share, the cover image URL (may be JSON null) and the EPUB metadata.
 */
object EpubPublicationParser {

    /**
     * The cover field must exist but may be JSON null, which gives a null cover URL.
     */
    fun parse(node: ObjectNode): PublicationManifest.EpubPublication {
        val coverNode = required(node, "coverImageUrl", "Epub")
        // Metadata must be a JSON object; any other node fails with the node's text in the
        // message.
        val metadataNode = required(node, "metadata", "Epub") as? ObjectNode
            ?: throwIOFailure("JsonParser: Expected an object when parsing EpubPublicationMetadataData. Actual: ${node["metadata"]}")
        // Arguments follow the constructor's order. Every spine element must be an object, and a
        // null from ContentDocumentData.parse throws through !!.
        return PublicationManifest.EpubPublication(
            ContentDocumentLayout.parse(required(node, "defaultLayout", "Epub")),
            required(node, "hashSignature", "Epub").asText(),
            PageProgressionDirection.parse(required(node, "pageProgressionDirection", "Epub")),
            ContentDocumentFlowMode.parse(required(node, "preferredFlowMode", "Epub")),
            PublicationOrientation.parse(required(node, "preferredOrientation", "Epub")),
            SyntheticSpreadBehavior.parse(required(node, "preferredSyntheticSpreadBehavior", "Epub")),
            ArrayList(objects(required(node, "spine", "Epub"), "ContentDocumentData").map { ContentDocumentData.parse(it)!! }),
            if (coverNode.isNull) null else coverNode.asText(),
            parseMetadata(metadataNode, PublicationMetadataType.EPUB_PUBLICATION_METADATA),
        )
    }

    /** The "all" items and the three index lists of a publication's metadata. */
    fun parseMetadata(node: ObjectNode, type: PublicationMetadataType): PublicationMetadataCollection {
        // The type name used in every error message below.
        val name = "PublicationMetadataData"
        // The three index lists are positions into all; asInt turns any element it cannot read as
        // a number into 0.
        return PublicationMetadataCollection(
            ArrayList(objects(required(node, "all", name), "PublicationMetadataItem").map { PublicationMetadataItem.parse(it)!! }),
            ArrayList(required(node, "identifierIndexes", name).map { it.asInt() }),
            ArrayList(required(node, "languageIndexes", name).map { it.asInt() }),
            ArrayList(required(node, "titleIndexes", name).map { it.asInt() }),
            type,
        )
    }

    /**
     * Checks presence only: an explicit JSON null counts as present, which is what lets the cover
     * be null.
     */
    private fun required(node: ObjectNode, field: String, typeName: String): JsonNode =
        node[field] ?: throwIOFailure("JsonParser: Property missing when parsing $typeName: '$field'")

    /**
     * Every element must be an object, otherwise parsing fails with typeName and the offending
     * element.
     */
    private fun objects(array: JsonNode, typeName: String): List<ObjectNode> = array.map {
        it as? ObjectNode ?: throwIOFailure("JsonParser: Expected an object when parsing $typeName. Actual: $it")
    }
}
