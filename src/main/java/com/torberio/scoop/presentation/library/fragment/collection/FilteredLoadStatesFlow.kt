package com.torberio.scoop.presentation.library.fragment.collection

import androidx.paging.CombinedLoadStates
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold wrapper: each collect re-collects the source and passes every state through
 * NotLoadingRefreshCollector.
 */
class FilteredLoadStatesFlow(
        private val source: Flow<CombinedLoadStates>
) : Flow<CombinedLoadStates> {
    override suspend fun collect(collector: FlowCollector<CombinedLoadStates>) {
        source.collect(NotLoadingRefreshCollector(collector))
    }
}
