/*
 * Requests a forgot-password reset as a cold Flow that emits a single ResultState. Success carries
 * the full Response, an HTTP failure carries the server message and code, and a thrown failure
 * becomes a network or generic error. Nothing is sent until the flow is collected, and
 * flowOn(Dispatchers.IO) runs the request and the emit on the IO dispatcher.
 */
package com.torberio.scoop.data.repository.auth.forgotPassword

import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.RequestBody

import retrofit2.Response

class ForgotPasswordRepositoryImpl @Inject constructor(
    private val networkService: NetworkService
) : ForgotPasswordRepository {
    override suspend fun forgotPassword(body: RequestBody): Flow<ResultState<Response<EmptyDataResponse>>> {
        return flow {
            try {
                val response: Response<EmptyDataResponse> = networkService.forgotPassword(body)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    val reader = Gson()
                    val errorResponse = reader.fromJson(response.errorBody()?.string(), ErrorMessageAndStatusResponse::class.java)
                    emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
                }
            } catch (t: Throwable) {
                // Any IOException counts as NetworkError; every other throwable becomes Error with
                // t.message.toString(), so a missing message produces the text "null".
                val errorResult = when(t) {
                    is IOException -> ResultState.NetworkError
                    else -> ResultState.Error(t.message.toString())
                }
                emit(errorResult)
            }
        }.flowOn(Dispatchers.IO)
    }
}
