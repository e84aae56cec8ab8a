package com.torberio.scoop.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.model.payment.newPayment.NewPayment
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.remote.network.NewApiService
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/** The api-key header of the order endpoints, the one CORService sends to the same service. */
internal const val ORDER_API_KEY = "eyJpZCI6IjIiLCJuYW1lIjoic2Nvb3BfYW5kcm9pZF9hcHBzIn0"

/**
 * The user's orders, newest first, a page (from 1) per request.
 */
class HistoryTransactionPagingSource @Inject constructor(
    private val apiService: NewApiService
) : PagingSource<Int, NewTransaction>() {

    override fun getRefreshKey(state: PagingState<Int, NewTransaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewTransaction> {
        val page = params.key ?: 1
        return try {
            loadOrderPage(page, apiService.requestHistoryTransactions(page, ORDER_API_KEY))
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}

/** A page of orders; the last page is the one that reaches metadata.total_pages. */
internal fun loadOrderPage(page: Int, response: Response<NewPayment>): PagingSource.LoadResult<Int, NewTransaction> {
    if (!response.isSuccessful) return PagingSource.LoadResult.Error(HttpException(response))
    val body = response.body()
    val totalPages = body?.metadata?.totalPages ?: 1
    return PagingSource.LoadResult.Page(
        data = body?.transactions.orEmpty(),
        prevKey = if (page == 1) null else page - 1,
        nextKey = if (page >= totalPages) null else page + 1
    )
}
