/*
 * Splits search between two sources: history goes through the local DAO and suggestions through
 * the network service. History writes run inside withContext on the IO dispatcher, so callers may
 * invoke them from the main thread. The history read hands the DAO's Flow to callers unchanged.
 * Suggestions come from a flow that makes the request on IO and turns the outcome into a
 * ResultState: Success, Error with message and code, or NetworkError.
 */
package com.torberio.scoop.data.repository.search

import com.torberio.scoop.data.local.dao.HistorySearchDao
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.data.remote.responses.search.SearchSuggestionsResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response

class SearchRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val searchDao: HistorySearchDao,
) : SearchRepository{

    override fun getAllHistorySearch(): Flow<List<SearchHistoryEntity>> = searchDao.getAll()

    override suspend fun saveHistorySearch(lastSearch: SearchHistoryEntity) = withContext(Dispatchers.IO){
        searchDao.insertLastSearch(lastSearch)
    }

    override suspend fun removeHistorySearch(lastSearch: SearchHistoryEntity) = withContext(Dispatchers.IO) {
        searchDao.delete(lastSearch)
    }

    override suspend fun removeAllHistorySearch() = withContext(Dispatchers.IO){
        searchDao.deleteAll()
    }

    /**
     * The flow is cold, so the request runs again on each collection, and the flowOn below moves
     * that work onto IO.
     */
    override fun getSearchSuggestions(query: String): Flow<ResultState<Response<WrapperOuterResponse<SearchSuggestionsResponse>>>> = flow {
        try {
            val response = networkService.getSearchSuggestion(query)
            // isSuccessful means an HTTP code from 200 to 299; a 404, for example, becomes Error
            // with the body's message, or else the status text, and code 404.
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                // Error details come back as JSON in the error body
                val message = Gson().fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // A non-JSON error body makes this throw, so the catch below reports it as an
                // Error without the HTTP code.
                emit(ResultState.Error(message?.message ?: response.message(), response.code()))
            }
        } catch (ex: Throwable) {
            // NoInternetException maps to NetworkError, which carries no message; any other
            // failure becomes an Error with no HTTP code.
            when (ex) {
                is NoInternetException -> {
                    emit(ResultState.NetworkError)
                }
                else -> {
                    // A null exception message becomes the text "null" here.
                    emit(ResultState.Error(ex.message.toString()))
                }
            }
        }
    }.flowOn(Dispatchers.IO)


}
