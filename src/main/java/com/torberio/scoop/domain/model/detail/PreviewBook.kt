/*
 * Holds a file type, a key and a url together as one immutable value with data-class equality.
 */
package com.torberio.scoop.domain.model.detail

import com.torberio.scoop.domain.model.metaitem.MetaFileType

data class PreviewBook(
    val fileType: MetaFileType,
    val key: String,
    val url: String
)
