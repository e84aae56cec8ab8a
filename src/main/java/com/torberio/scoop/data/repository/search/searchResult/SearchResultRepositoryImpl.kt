/*
 * Searches either the general catalogue or a smart pin's onsite catalogue, depending on whether a
 * locationId is given. searchProducts builds a Pager that hands this repository, the request and
 * the locationId to each new paging source, and maps every page to domain products.
 * fetchSearchResult stores each response's aggregations in an LRU cache keyed by query and then
 * emits that query, so listeners can read them through aggregations.
 */
package com.torberio.scoop.data.repository.search.searchResult

import androidx.collection.LruCache
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.data.mapper.search.SearchProductMapper
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.request.search.SearchFilterRequest
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.data.utils.paging.searchResult.ProductSearchResultPagingSource
import com.torberio.scoop.domain.model.search.SearchProduct
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

@Singleton
class SearchResultRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val searchProductMapper: SearchProductMapper,
    private val smartPinService: SmartPinService
) : SearchResultRepository {

    // Runs cache updates and emissions one at a time
    private val singleIoDispatcher = Dispatchers.IO.limitedParallelism(1)

    /**
     * Holds aggregations for at most 20 queries; the least recently used entry is evicted, and
     * aggregations() then returns an empty list for it.
     */
    private val aggregations = LruCache<String, List<Aggregation>>(20)
    /**
     * It has no replay and no buffer, so emit waits for current subscribers and a query emitted
     * with no subscribers is dropped.
     */
    private val aggregationFetched = MutableSharedFlow<String>()

    /**
     * Every paging source made after invalidation reuses the same request body. Pages are asked by
     * number, so the first load is one page of 24 too.
     */
    override fun searchProducts(request: CatalogSearchBody, locationId: String?): Flow<PagingData<SearchProduct>> =
        Pager(
            config = PagingConfig(
                pageSize = 24,
                prefetchDistance = 5,
                enablePlaceholders = false,
                initialLoadSize = 24
            ),
            pagingSourceFactory = { ProductSearchResultPagingSource(this, request, locationId) }
        ).flow.mapLatest {
            it.map(searchProductMapper::mapToDomainModel)
        }

    /**
     * A miss, whether the query was never fetched or was evicted, gives an empty list, the same as
     * a query stored with no aggregations.
     */
    override suspend fun aggregations(query: String): List<Aggregation> {
        val aggregations = aggregations[query]
        return aggregations ?: emptyList()
    }

    override fun onAggregationFetchedFlow(): SharedFlow<String> {
        return aggregationFetched.asSharedFlow()
    }

    /**
     * If the response or its data is null, an empty list is returned without touching the cache or
     * emitting. Otherwise the aggregations are stored under body.query, with null stored as an
     * empty list, and the results are returned.
     */
    override suspend fun fetchSearchResult(body: CatalogSearchBody, locationId: String?): List<DetailProductResponse> =
        (if (locationId == null) networkService.searchCatalog(body).body()?.data?.let { it.results to it.aggregations }
        else searchOnsite(body, locationId))?.let { (results, found) ->
            withContext(singleIoDispatcher) {
                // The put comes before the emit, so a collector reacting to the query already
                // finds the cache updated.
                aggregations.put(body.query, found ?: emptyList())
                aggregationFetched.emit(body.query)
            }
            results
        } ?: emptyList()

    /** The smart pin's own catalogue, asked with the same filters, sort and page. */
    private suspend fun searchOnsite(body: CatalogSearchBody, locationId: String) = smartPinService.searchOnsiteCatalog(
        OnsiteCatalogSearchRequest(locationId, body.filters.map {
            // Each filter is copied field by field, and the onsite response's single aggregation
            // field feeds the same cache.
            with(it) { SearchFilterRequest(category, categorySlug, vendor, vendorSlug, brand, brandSlug, author, authorSlug, priceIdr, buffetPackage, itemType) }
        }, body.limit, body.orderBy, body.page, body.sortBy, body.query)
    ).body()?.data?.let { it.results to it.aggregation }
}
