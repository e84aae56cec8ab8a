/*
 * Fetches the item's meta key from the view model and passes each result to
 * CompletedDownloadCollector, suspending until that flow completes.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.liulishuo.filedownloader.BaseDownloadTask

private suspend fun LibraryCollectionFragment.observeCompletedDownload(
    item: CollectionItem,
    task: BaseDownloadTask) {
    viewModel.obtainMetaKey(item.itemId).collect(CompletedDownloadCollector(this, item, task))
}
