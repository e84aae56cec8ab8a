/*
 * Declares the search data contract: a stream of saved history entries, suspend calls that add,
 * delete or clear entries, and a stream of query suggestions wrapped in ResultState.
 */
package com.torberio.scoop.data.repository.search

import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.data.remote.responses.search.SearchSuggestionsResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface SearchRepository {

    fun getAllHistorySearch(): Flow<List<SearchHistoryEntity>>
    suspend fun saveHistorySearch(lastSearch: SearchHistoryEntity)
    suspend fun removeHistorySearch(lastSearch: SearchHistoryEntity)
    suspend fun removeAllHistorySearch()
    /**
     * Success carries the raw Retrofit Response, so callers still read its body and code
     * themselves.
     */
    fun getSearchSuggestions(query: String): Flow<ResultState<Response<WrapperOuterResponse<SearchSuggestionsResponse>>>>

}
