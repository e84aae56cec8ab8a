/*
 * Outcome of a download attempt: success with its data, access denied, or failure with a reason.
 */
package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.metaitem.EbookMetadata

sealed class DownloadResult {
    data class Success(
        val meta: EbookMetadata,
        val itemOwned: ItemCollectionUiModel,
        val downloadId: Int,
        val fileDownloadedPath: String
    ) : DownloadResult()

    /** The item may no longer be downloaded by this user. */
    data object AccessDenied : DownloadResult()

    /**
     * The cause text is required, while the throwable is optional and defaults to null.
     */
    data class Failure(val cause: String, val error: Throwable? = null) : DownloadResult()
}
