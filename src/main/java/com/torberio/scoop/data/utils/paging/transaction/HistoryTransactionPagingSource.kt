/*
 * Loads the user's transaction history page by page from NetworkService for the Paging library.
 * The transaction type string is compared with four localized string resources to choose the all,
 * pending, success or failed endpoint, and any other text falls back to all transactions. Pages
 * start at 1 and only move forward, and load failures are returned as error results.
 */
package com.torberio.scoop.data.utils.paging.transaction

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.transaction.HistoryTransactionResponse
import com.torberio.scoop.data.remote.services.NetworkService
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class HistoryTransactionPagingSource @Inject constructor(
    private val context: Context,
    private val networkService: NetworkService,
    private val transactionType: String
) : PagingSource<Int, HistoryTransactionResponse>() {
    /**
     * With no refresh key, a refresh reloads from page 1 because load treats a null key as 1.
     */
    override fun getRefreshKey(state: PagingState<Int, HistoryTransactionResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HistoryTransactionResponse> {
        return try {
            val page = params.key ?: 1
            val response = when (transactionType) {
                context.getString(R.string.text_all_transaction) -> {
                    networkService.getHistoryTransactions(page)
                }
                context.getString(R.string.text_pending_transaction) -> {
                    networkService.getPendingTransactions(page)
                }
                context.getString(R.string.text_success_transaction) -> {
                    networkService.getSuccessTransactions(page)
                }
                context.getString(R.string.text_failed_transaction) -> {
                    networkService.getFailedTransactions(page)
                }
                else -> {
                    networkService.getHistoryTransactions(page)
                }
            }

            val data = mutableListOf<HistoryTransactionResponse>()
            // A missing body gives an empty page instead of a failure.
            val result = response.body()?.data ?: listOf()
            // A missing meta leaves this null instead of throwing.
            val totalPages = response.body()?.meta?.totalPages
            data.addAll(result)
            // A null total counts as 0, so loading stops after the current page; with 4 total
            // pages, page 1 gives nextKey 2 and page 4 gives null.
            LoadResult.Page(
                data = data,
                prevKey = null,
                // Only paging forward.
                nextKey = if (page >= (totalPages ?: 0)) null else page + 1
            )
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        } catch (e: Exception) {
            // Any other exception is also caught, so the pager receives an error result rather
            // than the exception propagating.
            LoadResult.Error(e)
        }
    }
}
