package com.telnetro.readingsystem.base

import com.telnetro.core.publication.base.PublicationMetadataItem

/** The metadata of a source publication: its items (title, creator, language, ...). */
interface PublicationMetadata {
    val items: List<PublicationMetadataItem>
}

/** The metadata of an EPUB's package document. */
interface EpubPublicationMetadata : PublicationMetadata

/** The metadata of a PDF's document information. */
interface PdfPublicationMetadata : PublicationMetadata
