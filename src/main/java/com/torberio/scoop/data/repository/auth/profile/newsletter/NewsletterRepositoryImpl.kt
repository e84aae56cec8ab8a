/*
 * Implements the subscription by sending the body through NetworkService in a cold flow on
 * Dispatchers.IO. It emits Success for 2xx responses and Error or NetworkError otherwise.
 */
package com.torberio.scoop.data.repository.auth.profile.newsletter

import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.RequestBody
import retrofit2.Response

class NewsletterRepositoryImpl @Inject constructor(
    private val networkService: NetworkService
) : NewsletterRepository {

    override suspend fun subscribeNewsletter(body: RequestBody?): Flow<ResultState<Response<StatusOnlyResponse>>> {
        return flow {
            try {
                // The body is passed on as given, null included.
                val response = networkService.subscribeNewsletter(body)
                if (response.isSuccessful) {
                    emit(ResultState.Success(response))
                } else {
                    // A malformed error body makes Gson throw here, so the catch below emits Error
                    // with the parser's message and no HTTP code. A null body gives a null result
                    // instead.
                    val errorResponse =
                        Gson().fromJson(response.errorBody()?.string(), ErrorMessageAndStatusResponse::class.java)
                    emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
                }
            } catch (e: Throwable) {
                // NoInternetException becomes NetworkError, and any other exception becomes Error.
                // A null message turns into the text "null" through toString().
                when (e) {
                    is NoInternetException -> emit(ResultState.NetworkError)
                    else -> emit(ResultState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
