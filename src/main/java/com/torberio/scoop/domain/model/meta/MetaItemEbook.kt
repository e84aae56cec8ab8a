/*
 * Pairs a string key with the ebook's file format.
 */
package com.torberio.scoop.domain.model.meta

data class MetaItemEbook(
    val key : String,
    val fileType : MetaFileType
)
