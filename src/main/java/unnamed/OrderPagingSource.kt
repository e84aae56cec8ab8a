/*
 * Loads orders of one status from the repository in pages keyed by integers from 1, and maps each
 * DomainResource outcome to a paging LoadResult.
 */
package unnamed

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.order.OrderStatusType

class OrderPagingSource(
    private val repository: OrderRepository,
    private val orderStatus: OrderStatusType
) : PagingSource<Int, Any>() {

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // load always sets prevKey to null, so this resolves through nextKey − 1 (nextKey 4
            // gives 3); a last page with no nextKey gives null.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // A null key, as on the first load, starts at page 1.
        val page = params.key ?: 1

        return when (val promotionResource = repository.getOrders(orderStatus, page)) {
            is DomainResource.Success<*> -> {

                // Missing meta counts as a single page, so paging stops after it; page 3 of 3 also
                // gives a null nextKey.
                val totalPages = promotionResource.metaResponse?.totalPages ?: 1
                LoadResult.Page(
                    promotionResource.data as List<Any>,
                    nextKey = if (page >= totalPages) null else page + 1,
                    prevKey = null
                )
            }
            is DomainResource.SuccessNoData -> {
                // An empty success is reported as an error carrying code 404.
                LoadResult.Error(
                    ApiErrorException(404, "Success No Data"),
                )
            }
            is DomainResource.Error -> {
                LoadResult.Error(
                    promotionResource.exception,
                )
            }
        }
    }
}
