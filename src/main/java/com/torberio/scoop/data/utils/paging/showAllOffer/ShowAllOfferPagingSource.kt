/*
 * Loads pages of products for a discovery section's full list, choosing a backend call from the
 * section type and passing page, sort and item type into the request. Each load turns the page key
 * into a request and wraps the results in a page. The next key is the page plus one until the
 * reported total page count is reached. There is never a previous key, and the refresh key is
 * null, so a refresh always starts again at page 1. Failures come back as LoadResult.Error rather
 * than being thrown.
 */
package com.torberio.scoop.data.utils.paging.showAllOffer

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.request.FreeBooksRequest
import com.torberio.scoop.data.request.LatestPublishedRequest
import com.torberio.scoop.data.request.RecommendationRequest
import com.torberio.scoop.data.request.RecommendationRequest.FilterRequest
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.presentation.config.EnvConfig
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * JvmOverloads lets Java callers leave out the trailing smartPinService and locationId. If either
 * is null, a SmartPinRecommendation section skips the onsite branch and falls through to the else
 * case, which loads popular books.
 */
class ShowAllOfferPagingSource @JvmOverloads @Inject constructor(
    private val networkService: NetworkService,
    private val sectionType: DiscoverSectionType,
    private val itemType: ItemType,
    private val userRepository: UserRepository,
    private val sortParam: DiscoverSortParam,
    private val smartPinService: SmartPinService? = null,
    private val locationId: String? = null
) : PagingSource<Int, DetailProductResponse>() {

    /**
     * Returning null makes every refresh reload from a null key, which load treats as page 1, so
     * the scroll position is not kept.
     */
    override fun getRefreshKey(state: PagingState<Int, DetailProductResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetailProductResponse> {

        return try {
            // The first load has no key, so pages are 1-based.
            val currentPage = params.key ?: 1

            // At a smart pin, its recommendations are the catalogue that place offers.
            if (sectionType == DiscoverSectionType.SmartPinRecommendation && locationId != null && smartPinService != null) {
                val onsiteResponse = smartPinService.searchOnsiteCatalog(OnsiteCatalogSearchRequest(locationId, limit = 24,
                    orderBy = sortParam.order.orderBy, page = currentPage, sortBy = sortParam.sort.sortBy))
                // A non-success status is returned as an error here, not thrown, so the catch
                // blocks below never see it.
                if (!onsiteResponse.isSuccessful) return LoadResult.Error(HttpException(onsiteResponse))
                val onsite = onsiteResponse.body()?.data
                // A missing body or meta gives 0 total pages, so currentPage >= 0 holds and this
                // page is the last. For example, page 2 of 3 gives next key 3, and page 3 of 3
                // gives null.
                val totalPages = onsite?.meta?.totalPages ?: 0
                return LoadResult.Page(onsite?.results.orEmpty(), null, if (currentPage >= totalPages) null else currentPage + 1)
            }

            // Every branch yields a response that is read the same way below, through data.results
            // and data.meta.totalPages.
            val response = when (sectionType) {
                DiscoverSectionType.MostPopularBook -> networkService.getPopularBooks(currentPage)

                DiscoverSectionType.LatestItems -> networkService.getLatestItemsByItemType(
                    itemType = itemType.pathUrl,
                    request = LatestPublishedRequest(
                        limit = 24,
                        orderBy = sortParam.order.orderBy,
                        page = currentPage,
                        sortBy = sortParam.sort.sortBy
                    )
                )

                DiscoverSectionType.SimilarToProduct -> {
                    // The second value of the last reading book pair is used as the category slug.
                    // With no last book it becomes an empty slug.
                    val keyword = userRepository.getLastReadingBook()?.second ?: ""
                    networkService.getRecommendationByCategory(
                        RecommendationRequest(
                            limit = 24,
                            page = currentPage,
                            filters = listOf(
                                FilterRequest(
                                    categorySlug = keyword
                                )
                            )
                        )
                    )
                }

                // Copying a default FreeBooksRequest keeps its other defaults and overrides only
                // limit, page, order and sort.
                DiscoverSectionType.FreeBooks -> networkService.getFreeBooks(
                    request = FreeBooksRequest().copy(
                        limit = 24,
                        page = currentPage,
                        orderBy = sortParam.order.orderBy,
                        sortBy = sortParam.sort.sortBy
                    )
                )

                DiscoverSectionType.ComicRecommendation -> networkService.getRecommendationByCategory(
                    RecommendationRequest(
                        limit = 24,
                        page = currentPage,
                        filters = listOf(
                            FilterRequest(
                                categorySlug = "comics-graphic-novels"
                            )
                        )
                    )
                )

                DiscoverSectionType.MostReadFictionBook -> networkService.getFictionMostRead(
                    currentPage
                )

                // This branch and EditorChoicePickBook both look up a recommendation by the
                // section's own id.
                DiscoverSectionType.MotivationAndSelfHelp -> networkService.getRecommendationById(
                    sectionType.id,
                    currentPage
                )

                DiscoverSectionType.EditorChoicePickBook -> networkService.getRecommendationById(
                    id = sectionType.id,
                    page = currentPage
                )

                // The category slug depends on the build flavor, so Staging asks for a different
                // slug than other flavors.
                DiscoverSectionType.MagazineLifestyleCulture -> networkService.getRecommendationByCategory(
                    RecommendationRequest(
                        limit = 24,
                        page = currentPage,
                        filters = listOf(
                            FilterRequest(
                                categorySlug = if (EnvConfig.buildFlavor == EnvConfig.Flavor.Staging) "lifestyle"
                                else "lifestyle-cultures",
                            )
                        )
                    )
                )

                DiscoverSectionType.MostPurchasedMagazine -> networkService.getMostPurchasedMagazine(
                    currentPage
                )

                // Parameters go as a string map, and the sort uses newSortBy instead of sortBy.
                DiscoverSectionType.OwnedSubscriptions -> networkService.getOwnedSubscriptionsByItemType(
                    hashMapOf(
                        "page" to currentPage.toString(),
                        "limit" to "24",
                        "item_type" to itemType.type,
                        "sortBy" to sortParam.sort.newSortBy,
                        "orderBy" to sortParam.order.orderBy
                    )
                )

                else -> networkService.getPopularBooks(currentPage)
            }

            // A null body, data or results gives an empty page instead of failing.
            val list = response.body()?.data?.results ?: emptyList()
            // If the body, data, meta or totalPages is null, this throws NullPointerException.
            // That includes an unsuccessful response with no body, and the final catch turns it
            // into an error result.
            val totalPage = response.body()?.data?.meta?.totalPages!!

            val responseList = mutableListOf<DetailProductResponse>()
            responseList.addAll(list)

            // Paging stops once the current page reaches the total. For example, with 5 pages,
            // page 5 gives null.
            val nextPage = if (currentPage >= totalPage) {
                null
            } else {
                currentPage.plus(1)
            }

            LoadResult.Page(
                data = responseList,
                prevKey = null, // Only paging forward.
                nextKey = nextPage
            )

        } catch (e: IOException) {
            // Network failures thrown by the service calls become an error result, so the pager
            // shows an error state instead of crashing.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // An HttpException thrown by a service call is wrapped the same way.
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Any other exception, including the null-assertion failure above, is also returned as
            // an error.
            LoadResult.Error(e)
        }
    }
}
