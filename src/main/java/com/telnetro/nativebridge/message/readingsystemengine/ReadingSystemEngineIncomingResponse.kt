/*
 * Converts Jackson object trees into typed response messages and writes them back out as JSON
 * fields. Each nested variant's companion parse reads its required properties one at a time. On
 * the first missing or mistyped property it calls throwIOFailure with a message naming that
 * property, then returns null; otherwise it builds the variant. serialize writes the same property
 * names in the same order, after whatever the base class writes. Nested records go through their
 * own parse and serialize methods, except the PDF publication, which LoadPdf decodes itself.
 * serialize only writes fields, so the caller must open a JSON object before calling it and close
 * it afterwards.
 */
package com.telnetro.nativebridge.message.readingsystemengine

import com.telnetro.core.drm.XmlEncryptionEntry
import com.telnetro.core.publication.base.ContentDocumentData
import com.telnetro.core.publication.base.ContentDocumentFlowMode
import com.telnetro.core.publication.base.ContentDocumentLayout
import com.telnetro.core.publication.base.PageProgressionDirection
import com.telnetro.core.publication.base.PublicationMetadataItem
import com.telnetro.core.publication.base.PublicationOrientation
import com.telnetro.core.publication.base.SyntheticSpreadBehavior
import com.telnetro.nativebridge.message.NativeBridgeMessage
import com.telnetro.readingsystem.base.ReaderPublicationData
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.node.ObjectNode
import unnamed.EpubPublicationParser
import com.telnetro.core.publication.base.PublicationMetadataType
import unnamed.PublicationMetadataCollection
import unnamed.PublicationManifest
import unnamed.throwIOFailure

/**
 * Each nested variant passes a fixed type string to NativeBridgeMessage. The variants differ only
 * in that string and in the fields they add.
 */
sealed class ReadingSystemEngineIncomingResponse(
    type: String,
) : NativeBridgeMessage(
    type = type,
) {


    /**
     * Adds nothing to the base output. Variants call this first, so the base class's fields come
     * before their own.
     */
    override fun serialize(generator: JsonGenerator) {
        super.serialize(generator = generator)
    }

    /**
     * Pairs the reader-side publication data with a parsed EPUB manifest and a numeric id.
     */
    class LoadEpub(
        val readerPublication: ReaderPublicationData,
        val publication: PublicationManifest.EpubPublication,
        val publicationId: Int,
    ): ReadingSystemEngineIncomingResponse(
        type = "IReadingSystemEngineLoadEpubResponse",
    ) {
        companion object {

            /**
             * Reads readerPublication, publication and publicationId in that order, and the first
             * bad property ends parsing. A message missing both of the first two therefore reports
             * only readerPublication.
             */
            fun parse(node: ObjectNode): LoadEpub? {
                val readerPublication: ReaderPublicationData
                run {
                    // Kotlin null here means the key is absent. An explicit JSON null comes back
                    // as a NullNode, which passes this check and then fails the object check
                    // below.
                    val nodeChild = node["readerPublication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpub: 'readerPublication'"
                        // If throwIOFailure returns normally, the return null after it is what
                        // ends parsing.
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing ReaderPublicationData. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    // The !! turns a null result from ReaderPublicationData.parse into a
                    // NullPointerException rather than a null LoadEpub.
                    readerPublication = ReaderPublicationData.parse(node = nodeChild)!!
                }

                val publication: PublicationManifest.EpubPublication
                run {
                    val nodeChild = node["publication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpub: 'publication'"
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing PublicationData.Epub. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    publication = EpubPublicationParser.parse(nodeChild)
                }

                val publicationId: Int
                run {
                    val nodeChild = node["publicationId"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpub: 'publicationId'"
                        throwIOFailure(data = error)
                        return null
                    }

                    // asInt uses Jackson coercion. A number becomes its int value, so 12.7 gives
                    // 12, while an explicit null or an object gives 0. Once the key is present,
                    // publicationId is never rejected.
                    publicationId = nodeChild.asInt()
                }


                return LoadEpub(
                    readerPublication = readerPublication,
                    publication = publication,
                    publicationId = publicationId,
                )
            }
        }

        /**
         * Writes the three fields in the order parse reads them. The braces around each nested
         * value are opened and closed here, around the nested writer's call.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator = generator)

            run {
                generator.writeFieldName("readerPublication")

                generator.writeStartObject()
                readerPublication.serialize(
                    generator = generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publication")

                generator.writeStartObject()
                publication.writeJson(
                    generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publicationId")

                // Written as a plain JSON integer, which is what parse reads back with asInt.
                generator.writeNumber(
                    publicationId,
                )


            }



        }
    }

    /**
     * Same fields as LoadEpub, plus a list of XML encryption entries for the publication.
     */
    class LoadEpubWithResourceProvider(
        val readerPublication: ReaderPublicationData,
        val publication: PublicationManifest.EpubPublication,
        val publicationId: Int,
        val xmlEncryptionEntries: List<XmlEncryptionEntry>,
    ): ReadingSystemEngineIncomingResponse(
        type = "IReadingSystemEngineLoadEpubWithResourceProviderResponse",
    ) {
        companion object {

            /**
             * Reads the same three properties as LoadEpub.parse, with this class's name in the
             * error messages, and then reads xmlEncryptionEntries.
             */
            fun parse(node: ObjectNode): LoadEpubWithResourceProvider? {
                val readerPublication: ReaderPublicationData
                run {
                    val nodeChild = node["readerPublication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'readerPublication'"
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing ReaderPublicationData. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    readerPublication = ReaderPublicationData.parse(node = nodeChild)!!
                }

                val publication: PublicationManifest.EpubPublication
                run {
                    val nodeChild = node["publication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'publication'"
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing PublicationData.Epub. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    publication = EpubPublicationParser.parse(nodeChild)
                }

                val publicationId: Int
                run {
                    val nodeChild = node["publicationId"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'publicationId'"
                        throwIOFailure(data = error)
                        return null
                    }

                    publicationId = nodeChild.asInt()
                }

                val xmlEncryptionEntries: List<XmlEncryptionEntry>
                run {
                    // Only absence is rejected here. An empty array is accepted and gives an empty
                    // list.
                    val nodeChild = node["xmlEncryptionEntries"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadEpubWithResourceProvider: 'xmlEncryptionEntries'"
                        throwIOFailure(data = error)
                        return null
                    }

                    // map walks the node's elements. An array yields its items, an object yields
                    // its field values, and a scalar such as 5 yields nothing, so a non-array
                    // scalar becomes an empty list rather than an error.
                    xmlEncryptionEntries = nodeChild.map {
                        if (it !is ObjectNode) {
                            val error = "JsonParser: Expected an object when parsing XmlEncryptionEntry. Actual: $it"
                            throwIOFailure(data = error)
                            // map is inline, so this return leaves parse itself and drops any
                            // entries already parsed. For example, [{...}, 3] fails on its second
                            // element.
                            return null
                        }

                        XmlEncryptionEntry.parse(it)
                    }
                }


                return LoadEpubWithResourceProvider(
                    readerPublication = readerPublication,
                    publication = publication,
                    publicationId = publicationId,
                    xmlEncryptionEntries = xmlEncryptionEntries,
                )
            }
        }

        /**
         * Writes the fields in parse order. xmlEncryptionEntries becomes a JSON array with one
         * object per entry, and the array is written even when the list is empty.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator = generator)

            run {
                generator.writeFieldName("readerPublication")

                generator.writeStartObject()
                readerPublication.serialize(
                    generator = generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publication")

                generator.writeStartObject()
                publication.writeJson(
                    generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publicationId")

                generator.writeNumber(
                    publicationId,
                )


            }



            run {
                generator.writeFieldName("xmlEncryptionEntries")

                generator.writeStartArray()
                xmlEncryptionEntries.forEach { xmlEncryptionEntriesValue ->



                    generator.writeStartObject()
                    xmlEncryptionEntriesValue.serialize(
                        generator = generator,
                    )

                    generator.writeEndObject()

                }

                generator.writeEndArray()
            }



        }
    }

    /**
     * Same shape as LoadEpub, but it carries a PDF manifest.
     */
    class LoadPdf(
        val readerPublication: ReaderPublicationData,
        val publication: PublicationManifest.PdfPublication,
        val publicationId: Int,
    ): ReadingSystemEngineIncomingResponse(
        type = "IReadingSystemEngineLoadPdfResponse",
    ) {
        companion object {

            /**
             * Unlike the EPUB variants, this decodes the publication object property by property
             * and builds it through the PdfPublication constructor. Adding a field to the PDF
             * manifest means extending that block and its error messages.
             */
            fun parse(node: ObjectNode): LoadPdf? {
                val readerPublication: ReaderPublicationData
                run {
                    val nodeChild = node["readerPublication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadPdf: 'readerPublication'"
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing ReaderPublicationData. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    readerPublication = ReaderPublicationData.parse(node = nodeChild)!!
                }

                val publication: PublicationManifest.PdfPublication
                run {
                    val nodeChild = node["publication"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadPdf: 'publication'"
                        throwIOFailure(data = error)
                        return null
                    }

                    if (nodeChild !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing PublicationData.Pdf. Actual: $nodeChild"
                        throwIOFailure(data = error)
                        return null
                    }

                    // The PDF publication data is read field by field from the publication object.
                    val defaultLayoutNode = nodeChild["defaultLayout"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'defaultLayout'")
                        return null
                    }
                    val defaultLayout = ContentDocumentLayout.parse(defaultLayoutNode)

                    val hashSignatureNode = nodeChild["hashSignature"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'hashSignature'")
                        return null
                    }
                    // asText converts a non-text value to its text form, so the number 42 becomes
                    // "42". hashSignature is therefore never rejected for its type.
                    val hashSignature: String = hashSignatureNode.asText()

                    val pageProgressionDirectionNode = nodeChild["pageProgressionDirection"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'pageProgressionDirection'")
                        return null
                    }
                    val pageProgressionDirection = PageProgressionDirection.parse(pageProgressionDirectionNode)

                    val preferredFlowModeNode = nodeChild["preferredFlowMode"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'preferredFlowMode'")
                        return null
                    }
                    val preferredFlowMode = ContentDocumentFlowMode.parse(preferredFlowModeNode)

                    val preferredOrientationNode = nodeChild["preferredOrientation"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'preferredOrientation'")
                        return null
                    }
                    val preferredOrientation = PublicationOrientation.parse(preferredOrientationNode)

                    val preferredSyntheticSpreadBehaviorNode = nodeChild["preferredSyntheticSpreadBehavior"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'preferredSyntheticSpreadBehavior'")
                        return null
                    }
                    val preferredSyntheticSpreadBehavior = SyntheticSpreadBehavior.parse(preferredSyntheticSpreadBehaviorNode)

                    val spineNode = nodeChild["spine"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'spine'")
                        return null
                    }
                    // Same element rules as the encryption entries. A non-object element leaves
                    // parse with null, and a scalar spine value gives an empty spine.
                    val spine = spineNode.map {
                        if (it !is ObjectNode) {
                            val error = "JsonParser: Expected an object when parsing ContentDocumentData. Actual: $it"
                            throwIOFailure(data = error)
                            return null
                        }

                        // A null from ContentDocumentData.parse raises a NullPointerException here
                        // instead of returning null.
                        ContentDocumentData.parse(node = it)!!
                    }

                    val metadataNode = nodeChild["metadata"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing Pdf: 'metadata'")
                        return null
                    }
                    // metadata must be an object, because all and the three index lists are read
                    // as its properties.
                    if (metadataNode !is ObjectNode) {
                        val error = "JsonParser: Expected an object when parsing PdfPublicationMetadataData. Actual: $metadataNode"
                        throwIOFailure(data = error)
                        return null
                    }

                    val allNode = metadataNode["all"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing PdfPublicationMetadataData: 'all'")
                        return null
                    }
                    val all = allNode.map {
                        if (it !is ObjectNode) {
                            val error = "JsonParser: Expected an object when parsing PublicationMetadataItem. Actual: $it"
                            throwIOFailure(data = error)
                            return null
                        }

                        PublicationMetadataItem.parse(node = it)!!
                    }

                    val identifierIndexesNode = metadataNode["identifierIndexes"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing PdfPublicationMetadataData: 'identifierIndexes'")
                        return null
                    }
                    // Each element goes through asInt, so a non-numeric element such as an object
                    // becomes 0 instead of failing. The language and title lists below behave the
                    // same way.
                    val identifierIndexes = identifierIndexesNode.map { it.asInt() }

                    val languageIndexesNode = metadataNode["languageIndexes"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing PdfPublicationMetadataData: 'languageIndexes'")
                        return null
                    }
                    val languageIndexes = languageIndexesNode.map { it.asInt() }

                    val titleIndexesNode = metadataNode["titleIndexes"] ?: run {
                        throwIOFailure(data = "JsonParser: Property missing when parsing PdfPublicationMetadataData: 'titleIndexes'")
                        return null
                    }
                    val titleIndexes = titleIndexesNode.map { it.asInt() }

                    // Each list is copied into a new ArrayList and tagged as PDF metadata. The
                    // positional order is all, identifiers, languages, titles.
                    val metadata = PublicationMetadataCollection(ArrayList(all), ArrayList(identifierIndexes), ArrayList(languageIndexes), ArrayList(titleIndexes), PublicationMetadataType.PDF_PUBLICATION_METADATA)

                    // The arguments are positional and must follow the constructor's parameter
                    // order. spine is also copied into a new ArrayList.
                    publication = PublicationManifest.PdfPublication(
                        defaultLayout,
                        hashSignature,
                        pageProgressionDirection,
                        preferredFlowMode,
                        preferredOrientation,
                        preferredSyntheticSpreadBehavior,
                        ArrayList(spine),
                        metadata,
                    )
                }

                // publicationId is read only after the publication block succeeds. A malformed
                // publication is therefore reported even when publicationId is also missing.
                val publicationId: Int
                run {
                    val nodeChild = node["publicationId"] ?: run {
                        val error = "JsonParser: Property missing when parsing LoadPdf: 'publicationId'"
                        throwIOFailure(data = error)
                        return null
                    }

                    publicationId = nodeChild.asInt()
                }


                return LoadPdf(
                    readerPublication = readerPublication,
                    publication = publication,
                    publicationId = publicationId,
                )
            }
        }

        /**
         * The manifest is written through writeJson, as for EPUB, but parse reads it with the
         * property names listed above.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator = generator)

            run {
                generator.writeFieldName("readerPublication")

                generator.writeStartObject()
                readerPublication.serialize(
                    generator = generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publication")

                generator.writeStartObject()
                publication.writeJson(
                    generator,
                )

                generator.writeEndObject()

            }



            run {
                generator.writeFieldName("publicationId")

                generator.writeNumber(
                    publicationId,
                )


            }



        }
    }

    /**
     * Carries no fields beyond the base message.
     */
    class CreateNativeSyncMediaPlayer(
    ): ReadingSystemEngineIncomingResponse(
        type = "IReadingSystemEngineCreateNativeSyncMediaPlayerResponse",
    ) {
        companion object {

            /**
             * Ignores node and always succeeds, which is why its return type is non-null, unlike
             * the other parse functions.
             */
            fun parse(node: ObjectNode): CreateNativeSyncMediaPlayer {
                return CreateNativeSyncMediaPlayer(
                )
            }
        }

        /**
         * Writes only what the base class writes.
         */
        override fun serialize(generator: JsonGenerator) {
            super.serialize(generator = generator)

        }
    }
}
