/*
 * Loads search results for a fixed filter page by page, starting at page 1, and passes each
 * successful response's meta data to onMetaLoaded before building the page. Keys point one page
 * back and one forward; repository errors and successes without data become load errors.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.base.MetaResponse
import com.torberio.scoop.domain.model.filter.SearchFilterParam

class SearchResultPagingSource(
    private val repository: CatalogRepository,
    private val filter: SearchFilterParam,
    private val onMetaLoaded: (MetaResponse?) -> Unit,
) : PagingSource<Int, Any>() {
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // Recovers the anchor page's number: page 3 has prevKey 2, so the refresh restarts at 3;
        // page 1 has no prevKey, so nextKey 2 minus 1 gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return when (val response = repository.searchCatalog(filter, page)) {
            is DomainResource.Success -> {
                // Runs on every successful load, including appends, so the callback sees the meta
                // of the most recently loaded page.
                onMetaLoaded(response.metaResponse)
                val prevKey = if (page == 1) null else page.minus(1)
                // Forward paging stops on the last reported page or on an empty page: page 4 of 4
                // gives null.
                val nextKey = if (
                    page < response.metaResponse?.totalPages.orZero()
                    && response.data.isNotEmpty()
                ) {
                    page.plus(1)
                } else {
                    null
                }
                LoadResult.Page(
                    data = response.data,
                    prevKey = prevKey,
                    nextKey = nextKey
                )
            }

            is DomainResource.Error -> {
                LoadResult.Error(response.exception)
            }

            is DomainResource.SuccessNoData -> {
                // An empty success is surfaced as a 404 error, not an empty list.
                LoadResult.Error(ApiErrorException(404, "Success No Data"))
            }
        }
    }
}
