/*
 * Loads one page for a catalog paging source by combining items kept in local preferences with
 * items fetched from the repository. Local items are read on the IO dispatcher and mapped to UI
 * models first. After that, the new-downloaded section is served from local data alone, and every
 * other section sends a request built from the filter and section type and merges, filters or
 * rejects the result. Every outcome is a Paging LoadResult, and any exception thrown along the way
 * is returned as LoadResult.Error instead of escaping.
 */
package unnamed

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import com.torberio.scoop.core.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.ItemCollectionUiModel
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.filter.StatusDownloadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CatalogPagingSource.loadPage(params: LoadParams<Int>): LoadResult<Int, ItemCollectionUiModel> {
    return try {
        val itemType = filterType.itemType
        val localItems = withContext(Dispatchers.IO) {
            preferences.getLibraryItems(itemType)
        }
        val itemsFromLocalMapped = ContinueReadingMapper.toUiModels(localItems)
        // Pages start at 1, and the first load has no key.
        val page: Int = params.key ?: 1
        // Continue-reading mode comes from either the section type or the filter's download type,
        // and either way the request status uses the CONTINUE_READING key.
        val isContinueReading = sectionType?.type == CatalogType.ContinueReadingSection || filterType.filterParams.downloadType == StatusDownloadType.CONTINUE_READING
        val isNewDownloadedSection = sectionType?.type == CatalogType.NewDownloadedItems
        // Category ids are joined with commas, so ids 3 and 7 give "3,7"; with no categories the
        // parameter stays null.
        val metaParams = CatalogLibraryRequestParam(
            page = page,
            limit = pageSize,
            itemType = filterType.itemType.type,
            query = filterType.searchQuery,
            sort = filterType.filterParams.sortType.keyParams,
            category = filterType.filterParams.categories?.joinToString(",") { it.id.toString() },
            status = if (isContinueReading) StatusDownloadType.CONTINUE_READING.keyParams else filterType.filterParams.downloadType?.keyParams
        )

        // This section never calls the repository and shows local items that are already
        // downloaded and have maxPage 0, as a single page with no neighbours.
        if (isNewDownloadedSection) {
            val newDownloadedItems =
                itemsFromLocalMapped.filter { it.isFileAlreadyDownload && it.maxPage == 0 }

            if (newDownloadedItems.isNotEmpty()) {
                LoadResult.Page(
                    data = newDownloadedItems,
                    prevKey = null,
                    nextKey = null
                )
            } else {
                // An empty result is reported as a 404 error instead of an empty page, here and in
                // the other empty cases below.
                LoadResult.Error(ApiErrorException(404, "Success No Data"))
            }
        } else {
            val result = repository.fetchSectionItems(metaParams, sectionType)

            when (result) {
                is DomainResource.Success -> {
                    val rawItems = result.data
                    val finalItems = ContinueReadingMapper.mergeCollectionsByFilter(
                        rawItems,
                        itemsFromLocalMapped,
                        filterType.filterParams
                    )
                    // A next page exists only while the page is below the response's totalPages
                    // and this page produced items; with 5 total pages, page 2 gives nextKey 3 and
                    // page 5 gives null.
                    val nextKey = if (page < result.metaResponse?.totalPages.orZero() && finalItems.isNotEmpty()) {
                        page + 1
                    } else {
                        null
                    }
                    // Any page after the first points back to the one before it.
                    val prevKey = if (page != 1) page - 1 else null
                    if (finalItems.isNotEmpty()) {
                        LoadResult.Page(
                            data = finalItems,
                            prevKey = prevKey,
                            nextKey = nextKey
                        )
                    } else {
                        LoadResult.Error(ApiErrorException(404, "Success No Data"))
                    }
                }

                is DomainResource.SuccessNoData -> {
                    // When the repository has no data, the local items that pass filterLocalItems
                    // form a single page, except in the user-collection section, which then gets
                    // the 404 error.
                    val filteredData = filterLocalItems(itemsFromLocalMapped)
                    if(filteredData.isNotEmpty() && sectionType?.type != CatalogType.UserCollection){
                        LoadResult.Page(
                            data = filteredData,
                            prevKey = null,
                            nextKey = null
                        )
                    } else {
                        LoadResult.Error(ApiErrorException(404, "Success No Data"))
                    }
                }

                is DomainResource.Error -> {
                    val filteredData = filterLocalItems(itemsFromLocalMapped)
                    if(filteredData.isNotEmpty() && sectionType?.type != CatalogType.UserCollection){
                        // On a repository error, local items still fill the page under the same
                        // conditions, after the exception is passed to exceptionHelper; otherwise
                        // the repository's own exception is returned.
                        exceptionHelper(result.exception)
                        LoadResult.Page(
                            data = filteredData,
                            prevKey = null,
                            nextKey = null
                        )
                    } else {
                        LoadResult.Error(result.exception)
                    }
                }
            }
        }
    } catch (e: Exception) {
        LoadResult.Error(e)
    }
}
