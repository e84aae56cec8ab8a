package com.telnetro.core.publication.base

/** The format of a publication file that the reading system opens; value is its wire text. */
enum class PublicationType(val value: String) {
    EPUB("EPUB"),
    PDF("PDF"),
}
