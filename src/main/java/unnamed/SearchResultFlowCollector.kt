package unnamed

import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted search query to the cached results for the view model's location and
 * passes them on to [collector].
 */
class SearchResultFlowCollector(
    private val collector: FlowCollector<List<*>>,
    private val viewModel: SearchResultViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val searchRepository = viewModel.searchRepository
        val locationId = viewModel.initialLocation?.locationId
        // The cast assumes the repository is a SearchResultRepositoryImpl and throws otherwise.
        // The key pairs the query with a possibly null location. A cache miss emits an empty list.
        val results = (searchRepository as SearchResultRepositoryImpl).resultCache
            .get(SearchResultRepositoryImpl.cacheKey(value, locationId)) ?: emptyList()
        collector.emit(results)
    }
}
