package com.torberio.scoop.presentation.library.fragment.collection

import kotlinx.coroutines.flow.distinctUntilChangedBy

internal suspend fun LibraryCollectionFragment.scrollToTopWhenChanged() {
	// States repeating the previous RefreshLoadStateSelector key are dropped before the filter.
	FilteredLoadStatesFlow(
			collectionAdapter.loadStateFlow
					.distinctUntilChangedBy(RefreshLoadStateSelector)
	).collect(ScrollToTopCollector(this))
}
