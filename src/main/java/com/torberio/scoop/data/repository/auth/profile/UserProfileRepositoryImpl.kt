/*
 * Implements the profile load by calling NetworkService inside a cold flow that runs on
 * Dispatchers.IO and emits a ResultState. A 2xx response is passed through whole as Success. Other
 * HTTP codes become Error, carrying the server's message when the error body parses and the HTTP
 * status message otherwise. Thrown exceptions are sorted into NetworkError or Error.
 */
package com.torberio.scoop.data.repository.auth.profile

import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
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

class UserProfileRepositoryImpl @Inject constructor(
    private val networkService: NetworkService
) : UserProfileRepository {

    override suspend fun getUserProfile(): Flow<ResultState<Response<WrapperResponse<UserProfileResponse>>>> {
        return flow {
            try {
                // Because flow is cold, this request runs again for each collector.
                val response = networkService.getUserProfile()
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    // string() consumes the body, so it is read only once and kept here.
                    val errorBody = response.errorBody()?.string()
                    // A missing or malformed error body yields null here, so a 404 with an HTML
                    // body emits Error(response.message(), 404).
                    val errorResponse = runCatching {
                        Gson().fromJson(errorBody, ErrorDataAndMessageResponse::class.java)
                    }.getOrNull()
                    emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
                }
            } catch (e: Throwable) {
                // NoInternetException maps to NetworkError so callers can single out offline
                // cases. Any other failure becomes Error with the exception's message.
                when (e) {
                    is NoInternetException -> emit(ResultState.NetworkError)
                    else -> emit(ResultState.Error(e.message ?: ""))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
