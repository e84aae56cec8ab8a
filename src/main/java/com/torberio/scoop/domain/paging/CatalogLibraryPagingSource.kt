/*
 * Loads pages of a library list for Paging by combining locally stored items with pages from the
 * remote catalog. Each load reads local items for the filter's item type, filters them by section
 * and search query, requests one remote page, and merges both through CatalogMapper. If the remote
 * side returns no data or fails, the first page can fall back to the local items alone when no
 * filter parameters are set and the section is not a user collection. Failures reach Paging as
 * LoadResult.Error, and notifyUser is called only when a remote error is replaced by local items.
 */
package com.torberio.scoop.domain.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.CollectionFilterType
import com.torberio.scoop.domain.model.filter.LibraryFilterParams
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.repository.local.ItemLibraryRepository
import com.torberio.scoop.domain.request.CatalogLibraryRequestParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CatalogLibraryPagingSource(
    private val sectionType: CatalogSectionType? = null,
    private val filterType: CollectionFilterType,
    private val ownedRepository: OwnedRepository,
    private val itemLibraryRepository: ItemLibraryRepository,
    private val notifyUser: (Throwable) -> Unit,
) : PagingSource<Int, ItemCollectionUiModel>() {
    /**
     * Derives the key from the neighbours of the page closest to the anchor: a prevKey of 2 gives
     * 3, and a page with no prevKey but a nextKey of 2 gives 1. With no anchor it returns null, so
     * the refresh starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ItemCollectionUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.run {
                prevKey?.plus(1) ?: nextKey?.minus(1)
            }
        }
    }

    /**
     * Runs on the IO dispatcher, and the local library is read and filtered again on every page
     * load, not once per source.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ItemCollectionUiModel> =
        withContext(Dispatchers.IO) {
            try {
                val localItems = itemLibraryRepository.getCollectionLibraryByItemType(
                    filterType.itemType
                ).run {
                    CatalogMapper.mapLocalItemsLibraries(this)
                }.run {
                    filterLocalItems(this)
                }

                // The initial load has no key, so it requests page 1.
                val currentPage = params.key ?: INDEX_START_REMOTE_PAGE
                // A null sectionType counts as a normal section. In continue reading with 10 local
                // items the limit becomes 34, so one request covers every local item plus a
                // regular page.
                val isContinueReading = sectionType?.type == CatalogType.ContinueReadingSection
                // Continue reading requests all local items plus one regular page
                val pageSize = if (isContinueReading) localItems.size + 24 else PAGE_SIZE
                // Category ids are sent joined by commas, so ids 3 and 7 become "3,7". In continue
                // reading the status is always the continue-reading key, whatever download filter
                // is set.
                val response = ownedRepository.getCatalogLibraryCollection(
                    CatalogLibraryRequestParam(
                        page = currentPage,
                        limit = pageSize,
                        itemType = filterType.itemType.type,
                        query = filterType.searchQuery,
                        sort = filterType.filterParams?.sortType?.keyParams,
                        category = filterType.filterParams?.categories?.map { category ->
                            category.id
                        }?.joinToString(separator = ","),
                        status = if (isContinueReading) {
                            StatusDownloadType.CONTINUE_READING.keyParams
                        } else {
                            filterType.filterParams?.downloadType?.keyParams
                        }
                    ),
                    sectionType
                )
                return@withContext when (response) {
                    is DomainResource.Success -> {
                        val data = CatalogMapper.mapAggregationData(
                            remoteData = response.data,
                            localData = localItems,
                            filterType.filterParams,
                            page = currentPage,
                            sectionType?.type
                        )
                        // A missing totalPages becomes 0, which makes currentPage <
                        // totalPageSuccess false and ends paging after this page.
                        val totalPageSuccess = response.metaResponse?.totalPages.orZero()
                        val itemReturnSuccess = data.isNotEmpty()
                        // Continue reading never gets a next key, so it is a single page.
                        // Otherwise page 2 of 5 with data gives next key 3, and page 5 of 5 gives
                        // null.
                        val canLoadResult = (!isContinueReading &&
                                currentPage < totalPageSuccess &&
                                itemReturnSuccess)
                        val nextPageKey = if (canLoadResult) currentPage + 1 else null
                        val prevPageKey = if (currentPage == INDEX_START_REMOTE_PAGE) {
                            null
                        } else {
                            currentPage - 1
                        }
                        // An empty merged result is reported as a 404 error instead of an empty
                        // page, on later pages as well as the first.
                        if (data.isEmpty()) {
                            LoadResult.Error(ApiErrorException(code = 404, "Success No Data"))
                        } else {
                            LoadResult.Page(data, prevPageKey, nextPageKey)
                        }
                    }

                    is DomainResource.SuccessNoData -> {
                        // The fallback requires the first page, at least one local item, filter
                        // params equal to a default LibraryFilterParams and a section other than
                        // UserCollection. The page has no keys, so loading stops after it.
                        if (localItems.isNotEmpty() &&
                            currentPage == INDEX_START_REMOTE_PAGE &&
                            filterType.filterParams == LibraryFilterParams() &&
                            sectionType?.type != CatalogType.UserCollection
                        ) {
                            LoadResult.Page(localItems, null, null)
                        } else {
                            LoadResult.Error(ApiErrorException(code = 404, "Success No Data"))
                        }
                    }

                    is DomainResource.Error -> {
                        if (localItems.isNotEmpty() &&
                            currentPage == INDEX_START_REMOTE_PAGE &&
                            filterType.filterParams == LibraryFilterParams() &&
                            sectionType?.type != CatalogType.UserCollection
                        ) {
                            // The user is told about the remote error because the list shows local
                            // items instead of an error state.
                            notifyUser(response.error)
                            LoadResult.Page(localItems, null, null)
                        } else {
                            LoadResult.Error(response.error)
                        }
                    }
                }
            } catch (ex: Exception) {
                // Exceptions from the local repository, the mapper or the request all end this
                // load as an error result.
                return@withContext LoadResult.Error(ex)
            }
        }

    /**
     * Keeps an item only if it passes the section rule and its name or author contains the search
     * query, ignoring case. Sections without a rule, and a null sectionType, keep every item.
     */
    private fun filterLocalItems(
        items: List<ItemCollectionUiModel>
    ): List<ItemCollectionUiModel> {
        return items.filter { item ->
            (
                    when (sectionType?.type) {
                        CatalogType.PremiumPackageSection -> item.isPremium
                        CatalogType.OwnedSection -> !item.isPremium
                        // Only items with some reading progress count as continue reading. An item
                        // at 0 is dropped.
                        CatalogType.ContinueReadingSection -> item.progressReading > 0
                        else -> true
                    }
                    ) &&
                    (
                    item.name.contains(
                        filterType.searchQuery,
                        ignoreCase = true
                    ) ||
                            item.author.contains(
                                filterType.searchQuery,
                                ignoreCase = true
                            )
                    )
        }
    }

    companion object {
        /**
         * Remote pages are numbered from 1, and this page is also the one with no previous key.
         */
        const val INDEX_START_REMOTE_PAGE = 1
        /**
         * The page size is a mutable companion property, so a change affects every later load of
         * every instance.
         */
        var PAGE_SIZE = 24
        const val PREFETCH_DISTANCE = 5
    }
}
