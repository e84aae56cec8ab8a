/*
 * Filters paging load states, forwarding to the wrapped collector only those whose refresh is
 * NotLoading. Loading and error refreshes are dropped.
 */
package com.torberio.scoop.presentation.library.fragment.collection

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import kotlinx.coroutines.flow.FlowCollector

internal class NotLoadingRefreshCollector(
    private val downstream: FlowCollector<CombinedLoadStates>,
) : FlowCollector<CombinedLoadStates> {
    override suspend fun emit(value: CombinedLoadStates) {
        if (value.refresh is LoadState.NotLoading) {
            downstream.emit(value)
        }
    }
}
