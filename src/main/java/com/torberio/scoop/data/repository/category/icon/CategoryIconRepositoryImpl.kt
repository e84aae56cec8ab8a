/*
 * Fetches category icons over the network and turns the outcome into ResultState values inside a
 * cold flow. Each collection makes one request on the IO dispatcher. A successful HTTP status
 * yields Success with the whole response. A failing status yields Error with a server message and
 * the status code. Thrown exceptions become NetworkError or Error.
 */
package com.torberio.scoop.data.repository.category.icon

import com.torberio.scoop.data.remote.responses.category.icon.CategoryIconResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperInnerResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class CategoryIconRepositoryImpl @Inject constructor(
    private val networkService: NetworkService
) : CategoryIconRepository {
    override suspend fun getCategoryIcon(itemType: String): Flow<ResultState<Response<WrapperInnerResponse<CategoryIconResponse>>>> =
        flow {
            try {
                val response = networkService.getCategoryIcon(itemType)
                if (response.isSuccessful)
                    emit(ResultState.Success(response))
                else {
                    val gson = Gson()
                    // When the error body is null, Gson returns null and the message falls back to
                    // response.message(). Malformed JSON throws instead and ends up in the catch
                    // below.
                    val errorResponse =
                        gson.fromJson(
                            response.errorBody()?.string(),
                            ErrorMessageAndStatusResponse::class.java
                        )
                    emit(
                        ResultState.Error(
                            errorResponse?.message ?: response.message(),
                            response.code()
                        )
                    )
                }
            } catch (exception: Throwable) {
                // Errors raised here carry no HTTP code, unlike the failing-status path above.
                when (exception) {
                    is NoInternetException -> emit(ResultState.NetworkError)
                    else -> emit(ResultState.Error("${exception.message}"))
                }
            }
        }.flowOn(Dispatchers.IO)
}
