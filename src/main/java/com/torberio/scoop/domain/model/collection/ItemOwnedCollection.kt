/*
 * Immutable record of one item in a user's collection, holding its identity, display data, access
 * flags, reading progress and categories.
 */
package com.torberio.scoop.domain.model.collection

data class ItemOwnedCollection(
    val itemId: Int,
    val name: String,
    val author: String,
    val slug: String,
    val brandSlug: String,
    val image: String,
    val thumbnail: String,
    val userId: Int,
    val brandId: Int,
    val editionCode: String,
    val isPremium: Boolean,
    val isAllowDownload: Boolean,
    val isActive: Boolean,
    val categoriesName: List<String>,
    val categoriesSlug: List<String>,
    val itemType: String,
    val contentType: String,
    val lastReadPage: Int,
    val lastReadTime: String,
    val selector: String,
    val isAdultContent: Boolean,
    val audioSummary: AudioSummary?
) {
    /**
     * The parent's audioSummary is nullable, so a null summary and one with available set to false
     * are separate states to check.
     */
    data class AudioSummary(
        val available: Boolean
    )
}
