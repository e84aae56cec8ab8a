/*
 * Makes the last position span the whole grid row while the loading footer has an item, and gives
 * every other position one span.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager

class CollectionSpanSizeLookup(
		private val concatAdapter: ConcatAdapter,
		private val fragment: LibraryCollectionFragment
) : GridLayoutManager.SpanSizeLookup() {
	override fun getSpanSize(position: Int): Int =
			if (
					position == concatAdapter.itemCount - 1
					&& fragment.loadingStateAdapter.itemCount > 0
			) {
				fragment.gridLayoutManager.spanCount
			} else {
				1
			}
}
