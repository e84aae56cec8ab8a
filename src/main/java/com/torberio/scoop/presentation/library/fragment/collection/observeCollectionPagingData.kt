/*
 * Feeds each paging snapshot from the view model into the adapter, and a newer snapshot cancels
 * the pending submission.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import kotlinx.coroutines.flow.collectLatest

suspend fun LibraryCollectionFragment.observeCollectionPagingData() {
    viewModel.collectionLibraryPagingDataFlow().collectLatest {
        collectionAdapter.submitData(it)
    }
}
