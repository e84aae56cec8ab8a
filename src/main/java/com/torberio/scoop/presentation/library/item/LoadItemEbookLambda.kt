package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.Event

suspend fun CollectionItemViewModel.loadItemEbookLambda(item: ItemCollectionUiModel, path: String) {
    // Sets value directly, so this must run on the main thread.
    progressEvent.value = Event(SnackbarDownloadState.ShowSnackbar(item.image, item.name))

    // Does not wait for the metadata job. completed() reports failure if ebookMetadata is still
    // null then.
    getMetaItemEbook(
        itemId = item.itemId,
        onSuccess = { metadata -> ebookMetadata = metadata },
        onError = { e -> failDownload(e.message ?: "", item.itemId, e) }
    )
}
