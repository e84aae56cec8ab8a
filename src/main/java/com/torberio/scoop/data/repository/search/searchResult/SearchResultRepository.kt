/*
 * Declares catalogue search in two forms: a paged stream of domain products and a single-page call
 * returning raw responses. Aggregations are looked up by query string, and that query is announced
 * on a shared flow.
 */
package com.torberio.scoop.data.repository.search.searchResult

import androidx.paging.PagingData
import com.torberio.scoop.data.remote.requestBody.search.CatalogSearchBody
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.Aggregation
import com.torberio.scoop.domain.model.search.SearchProduct
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface SearchResultRepository {

    /** A smart pin's locationId searches only the catalogue offered there. */
    fun searchProducts(request: CatalogSearchBody, locationId: String? = null): Flow<PagingData<SearchProduct>>

    /**
     * Returns the aggregations last stored for this exact query string.
     */
    suspend fun aggregations(query: String): List<Aggregation>
    /**
     * Each emitted value is a query whose aggregations can now be read.
     */
    fun onAggregationFetchedFlow(): SharedFlow<String>

    suspend fun fetchSearchResult(body: CatalogSearchBody, locationId: String? = null): List<DetailProductResponse>
}
