/*
 * Drives the search results pipeline of SearchResultViewModel and exposes the repository's search
 * flow.
 */
package unnamed

import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * flowOn moves the combine, duplicate filter and transform to ioDispatcher; mapLatest cancels work
 * for a stale value, and first ends collection at the first match, throwing if the flow completes
 * without one.
 */
suspend fun SearchResultViewModel.collectSearchResults() {
    SearchResultTransformFlow(
        queryState
            .combineTransform(searchResultRepository.resultsFlow, SearchCombineLambda(4, null))
            .distinctUntilChanged(),
        this
    )
        .flowOn(ioDispatcher)
        .mapLatest(SearchResultLambda(this, null, 0))
        .first(SearchResultLambda(this, null, 1))
}

// the query is not used; the flow always comes from the repository
suspend fun SearchResultViewModel.searchFlowFor(query: String) =
    searchFlowRepository.getSearchFlow()
