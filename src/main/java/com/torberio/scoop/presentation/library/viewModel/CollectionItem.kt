/*
 * Holds one library item's catalogue data, optional reading progress and file path, and derives
 * its downloaded state from that path.
 */
package com.torberio.scoop.presentation.library.viewModel

data class CollectionItem(
    val itemId: Int,
    val itemName: String,
    val issueNumber: String,
    val isPremium: Boolean,
    val thumbnail: String,
    val image: String,
    val itemType: String,
    val contentType: String,
    val editionCode: String,
    val brandId: Int,
    val slug: String,
    val isAllowDownload: Boolean,
    val progressReading: Int = 0,
    val maxPage: Int = 0,
    val metaKey: String = "",
    val filePath: String = "",
    val isComicOrManga: Boolean = false
) {
    /**
     * Blank paths, including the empty default, count as not downloaded.
     */
    val isDownloaded: Boolean
        get() = filePath.isNotBlank()
}
