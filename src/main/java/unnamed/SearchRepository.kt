/*
 * Runs catalog searches against one of two services and caches each search's aggregations, keyed
 * by both query strings. A non-null searchQuery sends the search to the onsite service, and its
 * aggregation responses are converted to the AggregationOld shape. Otherwise the general catalog
 * endpoint is used, and its aggregations are cached as they come. Cache writes run on a
 * one-at-a-time view of the IO dispatcher. pagedSearch instead builds a Pager, and its paging
 * source gets the services, that dispatcher and this repository.
 */
package unnamed

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.torberio.scoop.data.model.AggregationResponse
import com.torberio.scoop.data.remote.responses.wrapper.AggregationDataOld
import com.torberio.scoop.data.remote.responses.wrapper.AggregationOld
import com.torberio.scoop.data.request.search.SearchCatalogRequest
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.data.remote.services.NetworkService
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext

class SearchRepository @Inject constructor(
    private val networkService: NetworkService,
    private val smartPinService: SmartPinService,
    private val searchConfig: SearchConfig,
) : SearchRepositoryApi {

    /**
     * With limitedParallelism(1), cache puts from concurrent searches run one after another rather
     * than overlapping.
     */
    private val ioDispatcher = Dispatchers.IO.limitedParallelism(1)
    private val aggregationCache = BoundedCache<String, List<AggregationOld>>(20)
    private val resultsFlow: MutableSharedFlow<Any> =
        MutableSharedFlow()

    /**
     * A null searchQuery becomes empty, so query "shoes" keys as "|shoes" for catalog searches and
     * "abc|shoes" for onsite searchQuery "abc"; a null query appears as "null".
     */
    private fun aggregationKey(query: String?, searchQuery: String?): String =
        "${searchQuery ?: ""}|$query"

    /**
     * Null aggregations give an empty list, and a response with null data keeps null data.
     */
    private fun toAggregationOld(aggregations: List<AggregationResponse>?): List<AggregationOld> =
        aggregations?.map { response ->
            AggregationOld(
                response.data?.map {
                    AggregationDataOld(it.count, it.from, it.to, it.value, it.name)
                },
                response.name,
            )
        } ?: emptyList()

    suspend fun searchOnsite(query: SearchCatalogRequest, searchQuery: String): List<Any> {
        val request = OnsiteCatalogSearchRequest(
            searchQuery,
            query.filters,
            query.limit,
            query.orderBy,
            query.page,
            query.sortBy,
            query.query
        )
        val result = smartPinService.searchOnsiteCatalog(request)
        // A missing body or data returns an empty list and leaves the cache unchanged.
        val data = result.body?.data ?: return emptyList()
        withContext(ioDispatcher) {
            aggregationCache.put(
                aggregationKey(query.query, searchQuery),
                toAggregationOld(data.aggregations),
            )
        }
        return data.results
    }

    suspend fun search(query: SearchCatalogRequest, searchQuery: String?): List<Any> {
        if (searchQuery != null) {
            return searchOnsite(query, searchQuery)
        }
        val result = networkService.searchCatalog(query)
        val data = result.body?.data ?: return emptyList()
        withContext(ioDispatcher) {
            // Catalog responses already hold AggregationOld lists, so they are stored without
            // conversion.
            aggregationCache.put(aggregationKey(query.query, null), data.aggregations)
        }
        return data.results
    }

    /**
     * Loads pages of 24 with no placeholders and fetches more when within 5 items of the end. Each
     * refresh calls the factory for a new paging source, and upstream work runs on the IO
     * dispatcher.
     */
    fun pagedSearch(query: SearchCatalogRequest, searchQuery: String?): Flow<Any> = Pager(
        config = PagingConfig(
            pageSize = 24,
            prefetchDistance = 5,
            enablePlaceholders = false
        ),
        pagingSourceFactory = {
            PagedPinCatalogSource(
                query = query,
                searchQuery = searchQuery,
                networkService = networkService,
                smartPinService = smartPinService,
                ioDispatcher = ioDispatcher,
                repository = this
            )
        }
    ).flow.mapLatest { pagingData ->
        pagingData
    }.flowOn(Dispatchers.IO)
}
