/*
 * Callback that tells the collection adapter to retry, for places that expect a () -> Unit.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import com.torberio.scoop.presentation.library.adapter.CollectionLibraryAdapter

internal class RetryCollectionAdapterAction(
		private val adapter: CollectionLibraryAdapter
) : () -> Unit {
	override fun invoke() {
		adapter.retry()
	}
}
