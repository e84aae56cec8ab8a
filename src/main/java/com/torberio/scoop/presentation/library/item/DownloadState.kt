/*
 * Sealed result of an ebook download: success holds the metadata, owned item, download id and
 * saved file path.
 */
package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.meta.MetaItemEbook

sealed class DownloadState {
    data class Success(
        val meta : MetaItemEbook,
        val itemOwned: ItemCollectionUiModel,
        val downloadId: Int,
        val fileDownloadedPath: String
    ) : DownloadState()
    /**
     * Failure keeps only a text cause, with no item or id attached.
     */
    data class Failed(
        val cause: String
    ) : DownloadState()

}
