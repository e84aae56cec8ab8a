/*
 * Holds one catalog entry for a premium package as immutable values, with no behaviour of its own.
 */
package com.torberio.scoop.domain.model.premiums

import com.torberio.scoop.domain.model.metaitem.MetaFileType

data class CatalogPremiumPackage(
    val id: Int,
    val name: String,
    val author: String,
    val image: String,
    val slug: String,
    val fileType: MetaFileType,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary?,
) {
    /**
     * audioSummary itself may be null, which is distinct from available being false.
     */
    data class AudioSummary(
        val available: Boolean,
    )
}
