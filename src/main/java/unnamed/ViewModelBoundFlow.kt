/*
 * Each collection wraps the downstream collector in a SearchResultFlowCollector bound to the given
 * view model, then collects upstream through it.
 */
package unnamed

import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ViewModelBoundFlow<T>(
    private val upstream: Flow<T>,
    private val viewModel: SearchResultViewModel
) : Flow<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect(SearchResultFlowCollector(collector, viewModel)
        )
    }
}
