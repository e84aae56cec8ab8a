/*
 * Loads the user's wishlist for Paging 3, one page per call, stopping once the page number reaches
 * the reported total.
 */
package com.torberio.scoop.data.utils.paging.wishlist

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.services.NetworkService
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

/**
 * Pages through the signed-in user's wishlist, 1-based, forward only.
 */
class WishlistPagingSource @Inject constructor(
    private val networkService: NetworkService
) : PagingSource<Int, DetailProductResponse>() {

    override fun getRefreshKey(state: PagingState<Int, DetailProductResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetailProductResponse> {
        return try {
            // A null key is the first load or a refresh, since getRefreshKey returns null; both
            // start at page 1.
            val page = params.key ?: 1
            val response = networkService.getAllWishlist(page = page, limit = params.loadSize)
            // A non-2xx status is returned as an Error, not thrown.
            if (!response.isSuccessful) return LoadResult.Error(HttpException(response))
            val data = response.body()?.data
            val results = data?.results.orEmpty()
            // Missing data or meta gives 0 pages, making page 1 the last; if totalPages is 2, page
            // 2 gets no next key.
            val totalPages = data?.meta?.totalPages ?: 0
            LoadResult.Page(
                data = results,
                prevKey = null,
                nextKey = if (page >= totalPages) null else page + 1
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
