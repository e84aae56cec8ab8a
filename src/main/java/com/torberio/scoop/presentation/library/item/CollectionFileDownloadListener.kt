/*
 * Turns FileDownloader callbacks for one item's download into events on CollectionItemViewModel.
 * The pending callback stores the task id and posts a pending snackbar state, progress updates the
 * time-left estimate on the view model's IO dispatcher, and completed pairs the task's path with
 * the metadata the view model already holds. Errors, warnings and a completion that lacks metadata
 * or a task all go through failDownload, while pause is ignored.
 */
package com.torberio.scoop.presentation.library.item

import androidx.lifecycle.viewModelScope
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.presentation.uikit.extension.Event
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import java.util.Objects
import kotlinx.coroutines.launch

class CollectionFileDownloadListener(private val viewModel: CollectionItemViewModel, private val itemModel: ItemCollectionUiModel) : FileDownloadListener() {
    override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        viewModel.downloadId = task?.id
        viewModel.progressEvent.value = Event(SnackbarDownloadState.Pending)
    }

    override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
            viewModel.progressTimeLeftLambda(soFarBytes, totalBytes)
        }
    }

    override fun completed(task: BaseDownloadTask?) {
        // Metadata is checked first, so when both it and the task are null the failure reads "meta
        // is null".
        if (viewModel.ebookMetadata != null && task != null) {
            viewModel.downloadResultEvent.value = Event(
                DownloadResult.Success(viewModel.ebookMetadata!!, itemModel, task.id, Objects.requireNonNull(task.path))
            )
        } else {
            val missingPart = if (viewModel.ebookMetadata == null) "meta is null" else "task is null"

            viewModel.failDownload(missingPart, itemModel.itemId, Exception("download completed but $missingPart"))
        }
    }

    override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {
    }

    override fun error(task: BaseDownloadTask?, e: Throwable?) {
        // The text falls back from message to localized message to empty, and a null throwable is
        // replaced, so failDownload always gets one.
        viewModel.failDownload(
            e?.message ?: (e?.localizedMessage ?: ""),
            itemModel.itemId,
            e ?: Exception("download failed without a cause")
        )
    }

    override fun warn(task: BaseDownloadTask?) {
        viewModel.failDownload(
            "Download Warning",
            itemModel.itemId,
            Exception("download warned: the same task is already in the download queue")
        )
    }
}
