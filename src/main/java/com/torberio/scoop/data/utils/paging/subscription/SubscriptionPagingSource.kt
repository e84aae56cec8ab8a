/*
 * Loads a user's owned premium subscriptions page by page from NetworkService for the Paging
 * library. The status string picks one of three endpoints by matching it against localized string
 * resources, so callers must pass that same resource text. Paging starts at page 1 and only moves
 * forward, and load failures come back as error results instead of being thrown.
 */
package com.torberio.scoop.data.utils.paging.subscription

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.services.NetworkService
import java.io.IOException
import retrofit2.HttpException

class SubscriptionPagingSource(
    private val networkService: NetworkService,
    private val context: Context,
    private val subscriptionStatus: String
) : PagingSource<Int, OwnedPremiumActiveResponse>() {
    /**
     * Returning null means a refresh starts with a null key, which load turns into page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, OwnedPremiumActiveResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OwnedPremiumActiveResponse> {
        return try {
            val page = params.key ?: 1
            // Status text that matches none of the resources falls back to the all-subscriptions
            // endpoint.
            val response = when (subscriptionStatus) {
                context.getString(R.string.text_all) -> {
                    networkService.getOwnedPremiumsAll(page)
                }
                context.getString(R.string.text_active) -> {
                    networkService.getOwnedPremiumsActive(page = page)
                }
                context.getString(R.string.text_expired) -> {
                    networkService.getOwnedPremiumsExpired(page = page)
                }
                else -> {
                    networkService.getOwnedPremiumsAll(page)
                }
            }

            val data = mutableListOf<OwnedPremiumActiveResponse>()
            val result = response.body()?.data ?: listOf()
            // If the body or its meta is missing, this cast throws, and the final catch turns that
            // into LoadResult.Error.
            val totalPages = response.body()?.meta?.totalPages as Int
            data.addAll(result)
            // For example, page 2 of 3 gives nextKey 3, while page 3 of 3 gives null, which stops
            // further loads.
            LoadResult.Page(
                data = data,
                prevKey = null,
                // Only paging forward.
                nextKey = if (page >= totalPages) null else page + 1
            )
        } catch (e: IOException) {
            // IOException for network failures.
            LoadResult.Error(e)
        } catch (e: HttpException) {
            // HttpException for any non-2xx HTTP status codes.
            LoadResult.Error(e)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
}
