/*
 * Extensions on SearchResultViewModel that each return a suspend lambda instead of doing the work
 * at once. Two build a filter from a selection and store it, two log analytics events, and one
 * builds a search flow that runs upstream on the IO dispatcher.
 */
package unnamed

import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import com.google.firebase.analytics.ParametersBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The lambda reads filterParam.value when it runs, not when it is built, and merges it with the
 * given selection.
 */
internal fun SearchResultViewModel.filterParamFromSelection(): suspend (List<*>) -> SearchFilterParam = { selection ->
    toFilterParam(selection, filterParam.value)
}

/**
 * Stores the filter in selectedFilterParam and always returns true.
 */
internal fun SearchResultViewModel.applyFilterParam(): suspend (SearchFilterParam) -> Boolean = { searchFilter ->
    selectedFilterParam.value = searchFilter
    true
}

/**
 * List fields are joined with SearchAnalyticsTracker.joinToParam, and the price range is sent as
 * "min,max"; for example, 10000 and 50000 give "10000,50000".
 */
internal fun SearchResultViewModel.logApplyFilter(): suspend (SearchFilterParam) -> Unit = { searchFilter ->
    val firebaseAnalytics = analytics.firebaseAnalytics
    val builder = ParametersBuilder()
    builder.param("category_name", SearchAnalyticsTracker.joinToParam(searchFilter.filterBody.categories))
    builder.param("vendor", SearchAnalyticsTracker.joinToParam(searchFilter.filterBody.vendors))
    builder.param("author", SearchAnalyticsTracker.joinToParam(searchFilter.filterBody.authors))
    val longPriceIdrMin = searchFilter.filterBody.longPriceIdrMin
    val longPriceIdrMax = searchFilter.filterBody.longPriceIdrMax
    builder.param("price_idr", "$longPriceIdrMin,$longPriceIdrMax")
    builder.param("buffets", SearchAnalyticsTracker.joinToParam(searchFilter.filterBody.packages))
    firebaseAnalytics.logEvent("view_apply_filter", builder.bundle)
}

internal fun SearchResultViewModel.logSearch(): suspend (String) -> Unit = { query ->
    val firebaseAnalytics = analytics.firebaseAnalytics
    val builder = ParametersBuilder()
    builder.param("item_name", query)
    firebaseAnalytics.logEvent("search", builder.bundle)
}

/**
 * searchRepository must be a SearchRepositoryImpl, or the cast throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun SearchResultViewModel.searchQueryFlow(): suspend (String) -> Flow<Any?> = { query ->
    val repository = searchRepository as SearchRepositoryImpl
    flow(SearchQueryFlowBlock(repository, query, null) as suspend FlowCollector<Any?>.() -> Unit)
        .flowOn(Dispatchers.IO)
}
