/*
 * Loads pages of catalog items for one discover section for Android Paging. load takes the page
 * key (1 when there is none) and sends the SmartPinRecommendation section to an onsite search.
 * Every other section gets a NetworkService call chosen by its section type's ordinal, and each
 * call carries the page, the limit and the sort and order values. Both paths compare the page with
 * totalPages from the response meta to set the next key. They only ever return forward keys, so
 * pages are appended and never prepended. Exceptions thrown inside either request block are
 * returned as LoadResult.Error.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.request.LatestPublishedRequest
import com.torberio.scoop.data.request.RecommendationRequest
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.domain.config.EnvConfig
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

/**
 * CatalogPagingSource
 *
 * Paging source for the catalog of a discover section.
 *
 * Pages start at 1 and are requested with `limit = PAGE_SIZE`; the next key is taken
 * from the total page count in the response meta.
 */
class CatalogPagingSource2 @Inject constructor(
    private val networkService: NetworkService,
    private val smartPinService: SmartPinService,
    private val sectionType: DiscoverSectionType,
    private val itemType: ItemType,
    private val contentSource: DomainStorageRef,
    private val sortOption: CatalogSortOption,
    private val query: String? = null,
    private val recommendationId: Int? = null
) : PagingSource<Int, Any>() {

    /**
     * PAGE_SIZE is sent as the limit both in the query maps and in the request bodies built below.
     */
    companion object {
        /**
         * Page size used for catalog paging requests.
         */
        private const val PAGE_SIZE = 24
    }

    /**
     * A null refresh key makes a refresh call load with no key, so the list reloads from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }

    /**
     * Loads a page of the section from the backend.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val sortOption = sortOption
        // Paging passes a null key on the first load, and page numbers start at 1, so the first
        // request asks for page 1.
        val pageIndex: Int = params.key ?: 1
        // This section uses the search service and skips the query map and the ordinal dispatch
        // below.
        if (sectionType == DiscoverSectionType.SmartPinRecommendation) {
            return searchOnsitePage(pageIndex)
        }

        return try {
            // Most branches share this map; it takes sortBy from newSortBy, while the request
            // objects below use sortBy.
            val map = hashMapOf(
                "page" to pageIndex.toString(),
                "limit" to PAGE_SIZE.toString(),
                "sortBy" to sortOption.newSortBy,
                "orderBy" to sortOption.orderBy
            )
            // Branches are chosen by the section type's position in its enum
            val responseBody: Response<*> = when (sectionType.ordinal) {
                // Ordinals not listed here also fall back to getPopularBooks, through the else
                // branch.
                9 -> networkService.getPopularBooks(map)
                // This call puts the item type's pathUrl in the request and passes the paging
                // values positionally in a request body instead of the map.
                3 -> networkService.getLatestItemsByItemType(
                    itemType.pathUrl,
                    LatestPublishedRequest(PAGE_SIZE, sortOption.orderBy, pageIndex, sortOption.sortBy)
                )
                6 -> {
                    // The category filter is the second value from getSavedAuth, or an empty
                    // string when nothing is saved; if contentSource is not a
                    // ScoopRemoteRepository, the cast throws and the catch below turns that into
                    // LoadResult.Error.
                    val cat = (contentSource as ScoopRemoteRepository).getSavedAuth()?.second ?: ""
                    networkService.getRecommendationByCategory(
                        RecommendationRequest(PAGE_SIZE, sortOption.orderBy, pageIndex, sortOption.sortBy, listOf(
                            RecommendationRequest.FilterRequest(cat)
                        ))
                    )
                }
                7 -> networkService.getRecommendationByCategory(RecommendationRequest(PAGE_SIZE, sortOption.orderBy, pageIndex, sortOption.sortBy, listOf(RecommendationRequest.FilterRequest("comics-graphic-novels"))))
                4 -> networkService.getFreeBooks(map)
                13 -> networkService.getMostPurchasedMagazine(map)
                10 -> networkService.getFictionMostRead(map)
                14 -> networkService.getAudioSummaryBooks(map)
                // The category filter value depends on EnvConfig.isStaging().
                8 -> networkService.getRecommendationByCategory(RecommendationRequest(PAGE_SIZE, sortOption.orderBy, pageIndex, sortOption.sortBy, listOf(RecommendationRequest.FilterRequest(if (EnvConfig.isStaging()) "lifestyle" else "lifestyle-cultures"))))
                5 -> {
                    // This is the only branch whose map includes item_type.
                    val new_map = hashMapOf(
                        "page" to pageIndex.toString(),
                        "limit" to PAGE_SIZE.toString(),
                        "item_type" to itemType.type,
                        "sortBy" to sortOption.newSortBy,
                        "orderBy" to sortOption.orderBy
                    )
                    networkService.getOwnedSubscriptionsByItemType(new_map)
                }

                16 -> {
                    // Guard: this section needs a recommendation id
                    val rid = recommendationId ?: throw IllegalStateException("recommendationId is required")
                    networkService.getRecommendationById(rid, map)
                }

                // Ordinals 11 and 12 use the section type's own id as the recommendation id,
                // unlike ordinal 16, which uses the constructor value.
                11, 12 -> {
                    val recommendationId = sectionType.id
                    networkService.getRecommendationById(
                        recommendationId,
                        map
                    )
                }

                else -> networkService.getPopularBooks(map)
            }



            // The body is read as a WrapperOuterResponse whichever endpoint answered; body() can
            // be null, in which case the check below throws.
            val itemResponse = (responseBody).body().let {
                it as WrapperOuterResponse?
            }

            // A response without meta fails the load
            val nextKey = if (pageIndex >= itemResponse?.data?.meta?.totalPages!!) {
                // For example, with totalPages 3, page 3 gives a null next key and paging ends,
                // while page 2 gives next key 3.
                null
            } else {
                pageIndex + 1
            }

            val items = itemResponse?.data?.results.orEmpty()
            // The results are copied into an ArrayList<Any> so the page matches the source's Any
            // value type.
            val itemsUpdated = ArrayList<Any>()
            itemsUpdated.addAll(items)
            LoadResult.Page(
                data = itemsUpdated,
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            // This catch also covers the ClassCastException from the casts and the
            // NullPointerException from a missing meta.
            LoadResult.Error(e)
        }
    }

    /**
     * Fetches a page of the onsite catalog search for the given query.
     */
    private suspend fun searchOnsitePage(
        pageIndex: Int
    ): LoadResult<Int, Any> {
        val sortOption = sortOption

        return try {
            // A null query is sent as an empty string, and the limit is the literal 24, the same
            // value as PAGE_SIZE.
            val responseBody = smartPinService.searchOnsiteCatalog(
                request = OnsiteCatalogSearchRequest(
                    query = query ?: "",
                    limit = 24,
                    order_by = sortOption.orderBy,
                    page = pageIndex,
                    sort_by = sortOption.sortBy
                )
            ).body().let {
                it as NetworkResponseResults?
            }

            // Unlike load, a missing meta does not throw here, because the total goes through
            // orZero instead of !!.
            val nextKey = if (pageIndex >= (responseBody?.data?.meta?.totalPages.orZero())) {
                null
            } else {
                pageIndex + 1
            }

            // The results are passed straight through without being copied.
            LoadResult.Page(
                data = responseBody?.data?.results.orEmpty(),
                prevKey = null,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Errors map to LoadResult.Error the same way as in load.
            LoadResult.Error(e)
        }
    }
}
