/*
 * Opens a collection's book. Items not yet downloaded get the downloader sheet instead, and for
 * the rest the view model's check decides between opening the book and a premium-expired message.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.presentation.library.viewModel.CollectionItem
import com.torberio.scoop.presentation.utils.appextensions.showPremiumExpiredWhenOpenBook
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun LibraryCollectionFragment.openCollectionBook(scope: CoroutineScope, collection: CollectionItem) {
	if (!collection.isDownloaded) {
		this.showBottomSheetDownloader(collection)
		return
	}

	val isItemAllowed = viewModel.updateAndGetIsItemAllowed(collection)

	// Stops if the scope was cancelled during the check, before the UI is touched.
	if (!scope.isActive) {
		return
	}
	if (isItemAllowed) {
		this.launchOpenBook(collection)
	} else {
		requireContext().showPremiumExpiredWhenOpenBook()
	}
}
