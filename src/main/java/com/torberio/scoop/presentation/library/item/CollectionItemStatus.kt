/*
 * Sealed set of results for a tapped library item, so a when over it must handle opening,
 * downloading and expiry.
 */
package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel

sealed class CollectionItemStatus {
    data class ItemAllowToOpen(
        val item: ItemCollectionUiModel,
    ) : CollectionItemStatus()

    data class LaunchDownloadItem(
        val item: ItemCollectionUiModel,
    ) : CollectionItemStatus()

    /**
     * Carries no item, so one shared instance stands for every expired case.
     */
    data object ItemIsExpired : CollectionItemStatus()
}
