package com.torberio.scoop.data.utils.paging.searchResult

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.torberio.scoop.core.models.NoInternetConnection
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.repository.search.searchResult.SearchResultRepository
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import java.io.IOException
import retrofit2.HttpException

/**
 * Pages a catalogue search: each page sends the request body with its page and limit. A page
 * shorter than the limit is the last one.
 */
class ProductSearchResultPagingSource(
    private val repository: SearchResultRepository,
    private val request: CatalogSearchBody,
    private val locationId: String? = null
) : PagingSource<Int, DetailProductResponse>() {

    override fun getRefreshKey(state: PagingState<Int, DetailProductResponse>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DetailProductResponse> {
        return try {
            val page = params.key ?: 1
            val results = repository.fetchSearchResult(request.copy(page = page, limit = params.loadSize), locationId)
            LoadResult.Page(
                data = results,
                prevKey = if (page == 1) null else page - 1,
                nextKey = if (results.size < params.loadSize) null else page + 1
            )
        } catch (e: NoInternetException) {
            // The device is offline: the error the screens show their offline view for.
            LoadResult.Error(NoInternetConnection(e.message))
        } catch (e: IOException) {
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        }
    }
}
