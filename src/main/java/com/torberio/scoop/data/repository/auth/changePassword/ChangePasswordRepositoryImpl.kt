/*
 * Sends a password change through NetworkService and turns the reply into a ResultState. A
 * successful reply carries its parsed body, an HTTP error carries the server's message and status
 * code, and a thrown failure becomes a network error or a generic error.
 */
package com.torberio.scoop.data.repository.auth.changePassword

import com.torberio.scoop.data.remote.requestBody.changePassword.ChangePasswordRequestBody
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.CancellationException

class ChangePasswordRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson
) : ChangePasswordRepository {
    override suspend fun changePassword(body: ChangePasswordRequestBody): ResultState<EmptyDataResponse> {
        return try {
            val response = networkService.changePassword(body)
            if (response.isSuccessful) {
                ResultState.Success(response.body())
            } else {
                // The error body is parsed as ErrorMessageAndStatusResponse; when there is no
                // body, Gson yields null, so the message falls back to the HTTP reason phrase.
                val errorResponse =
                    gson.fromJson(response.errorBody()?.string(), ErrorMessageAndStatusResponse::class.java)
                ResultState.Error(errorResponse?.message ?: response.message(), response.code())
            }
        } catch (t: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation keeps propagating instead of
            // turning into an Error result.
            when (t) {
                is CancellationException -> throw t
                is NoInternetException -> ResultState.NetworkError
                else -> ResultState.Error(t.message.toString())
            }
        }
    }
}
