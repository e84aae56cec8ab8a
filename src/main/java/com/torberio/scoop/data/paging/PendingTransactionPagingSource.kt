/*
 * Pages through the user's pending orders: each load asks NewApiService for one page with the
 * status "pending" and hands the response to loadOrderPage, which turns it into a Page or an
 * Error.
 */
package com.torberio.scoop.data.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.model.payment.newPayment.NewTransaction
import com.torberio.scoop.data.remote.network.NewApiService
import javax.inject.Inject

/**
 * The user's orders that still wait for their payment, newest first, a page (from 1) per request.
 */
class PendingTransactionPagingSource @Inject constructor(
    private val apiService: NewApiService
) : PagingSource<Int, NewTransaction>() {

    /**
     * Returning null makes every refresh start again from page 1 instead of near the last viewed
     * position.
     */
    override fun getRefreshKey(state: PagingState<Int, NewTransaction>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, NewTransaction> {
        // The first load has no key, so it asks for page 1; later keys are the prevKey and nextKey
        // that loadOrderPage sets.
        val page = params.key ?: 1
        return try {
            // Shares loadOrderPage with the history source, so a page at or past
            // metadata.total_pages ends the list, and a missing total counts as a single page.
            loadOrderPage(page, apiService.requestPendingTransactions(page, "pending", ORDER_API_KEY))
        } catch (e: Exception) {
            // Exceptions thrown by the request become an Error result, which Paging reports
            // instead of a crash.
            LoadResult.Error(e)
        }
    }
}
