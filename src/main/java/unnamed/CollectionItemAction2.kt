/*
 * Four outcomes a collection item can map to: open, inactive, needs adult confirmation, or
 * download, with each variant carrying the item concerned.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel

sealed class CollectionItemAction2 {
    data class ItemAllowToOpen(val item: ItemCollectionUiModel) : CollectionItemAction2()
    data class ItemIsInActive(val item: ItemCollectionUiModel) : CollectionItemAction2()
    data class RequireAdultConfirmation(val item: ItemCollectionUiModel) : CollectionItemAction2()
    data class LaunchDownloadItem(val item: ItemCollectionUiModel) : CollectionItemAction2()
}
