/*
 * Scrolls the library collection RecyclerView back to its first position on every emitted load
 * state, ignoring what the state contains.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToTopCollector(
    private val fragment: LibraryCollectionFragment,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        fragment.binding.rvLibraryCollection.scrollToPosition(0)
    }
}
