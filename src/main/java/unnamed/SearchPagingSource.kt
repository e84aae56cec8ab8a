/*
 * Loads pages of premium catalog packages from the repository for the two fixed parameters,
 * starting at page 1 and moving only forward. Each success becomes a page whose next key depends
 * on the reported total pages; errors and successes without data become load errors.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource

class SearchPagingSource(
    private val firstParam: String,
    private val secondParam: String,
    private val repository: CatalogRepository
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        // The refresh key is the anchor page's own number, taken from prevKey + 1 or nextKey - 1;
        // since prevKey is always null here, page 3 with nextKey 4 gives 3, and the last page,
        // with no keys, gives null, which load turns into page 1.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        val page = params.key ?: 1
        return when (val response =
            repository.getCatalogPremiumPackages(page, firstParam, secondParam)) {
            is DomainResource.Success -> {
                val prevKey = null
                // Paging continues only while there are more pages and this one had items: page 2
                // of 5 gives 3, page 5 of 5 gives null.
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
                // A success without data is reported as a 404 error rather than an empty page.
                LoadResult.Error(ApiErrorException(404, "Success No Data"))
            }
        }
    }

    companion object {
        const val LIMIT_PAGE_SIZE = 24
    }
}
