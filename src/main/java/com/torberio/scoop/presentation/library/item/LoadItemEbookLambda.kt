/*
 * Starts one item's download by first showing a snackbar with the item's image and name, then
 * fetching its metadata. On success it stores the metadata, sets the item's file type and starts a
 * FileDownloader task to path, with a bearer authorization header and a forced fresh download. A
 * metadata failure goes to failDownload with the exception's message.
 */
package com.torberio.scoop.presentation.library.item

import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.utils.SecureEncryptor
import com.torberio.scoop.presentation.uikit.extension.Event
import com.liulishuo.filedownloader.FileDownloader

/**
 * Metadata is stored before the task starts because the listener's completed reads ebookMetadata.
 */
suspend fun CollectionItemViewModel.loadItemEbookLambda(item: ItemCollectionUiModel, path: String) {
    progressEvent.value = Event(SnackbarDownloadState.ShowSnackbar(item.image, item.name))

    // The file is fetched once its metadata is there; the listener reports the result.
    getMetaItemEbook(
        itemId = item.itemId,
        onSuccess = { metadata ->
            progressEvent.value = Event(SnackbarDownloadState.Starting)
            ebookMetadata = metadata
            item.metaFileType = metadata.fileType
            FileDownloader.getImpl().create(SecureEncryptor.nativeUnscramble(metadata.downloadUrl))
                .addHeader("authorization", userPreferences.getAccessTokenWithBearer())
                .setListener(fileDownloadListener(item))
                .setPath(path)
                .setForceReDownload(true)
                .start()
        },
        onError = { e -> failDownload(e.message ?: "", item.itemId, e) }
    )
}
