/*
 * Calls the registration and resend-verification endpoints through NetworkService and turns each
 * outcome into a ResultState. Both methods use the same mapping. A 2xx response becomes Success.
 * Any other status becomes Error, holding the server's message read from the error body (or the
 * HTTP status message) and the status code. Thrown exceptions become NetworkError or Error.
 * Registration returns its state directly, while resending wraps the same logic in a
 * single-emission flow that runs on the IO dispatcher.
 */
package com.torberio.scoop.data.repository.auth.register

import com.torberio.scoop.data.remote.requestBody.register.RegisterRequestBody
import com.torberio.scoop.data.remote.requestBody.resendEmail.ResendEmailBody
import com.torberio.scoop.data.remote.responses.auth.register.RegisterResponse
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import java.net.SocketTimeoutException

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class RegisterRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val gson: Gson
) : RegisterRepository {

    override suspend fun userRegister(
        requestBody: RegisterRequestBody
    ): ResultState<RegisterResponse?> {
        return try {
            val response = networkService.userRegister(requestBody = requestBody)
            val registerResponse = response.body()
            if (response.isSuccessful) {
                // Success wraps only the data field of the parsed body, not the whole response
                // envelope.
                ResultState.Success(registerResponse!!.data)
            } else {
                // The error body is read once and parsed with the injected Gson. If the body is
                // missing or has no message, response.message() is used instead. For example, a
                // 409 whose body holds no JSON message yields the HTTP reason phrase.
                val responseMessage = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )?.message ?: response.message()
                ResultState.Error(
                    responseMessage,
                    response.code()
                )
            }
        } catch (exception: Throwable) {
            // Cancellation is rethrown so that coroutine cancellation still propagates. Only other
            // failures become states: a missing connection maps to NetworkError, a timeout to
            // Error with a fixed text and no code argument, and anything else to Error carrying
            // the exception's message.
            when (exception) {
                is CancellationException -> throw exception
                is NoInternetException -> ResultState.NetworkError
                is SocketTimeoutException -> ResultState.Error(
                    "Request Timeout"
                )
                else -> ResultState.Error(
                    exception.message.toString()
                )
            }
        }
    }

    override suspend fun resendEmailVerification(
        body: ResendEmailBody
    ): Flow<ResultState<Response<EmptyDataResponse>>> {
        // The request and its try/catch run inside the flow builder. The call therefore happens
        // only when the flow is collected, runs on the IO dispatcher because of flowOn, and emits
        // exactly one state.
        return flow {
            emit(try {
                val response = networkService.resendVerificationEmail(body)
                if (response.isSuccessful) {
                    ResultState.Success(response)
                } else {
                    val gson = Gson()
                    val errorResponse = gson.fromJson(
                        response.errorBody()?.string(),
                        ErrorMessageAndStatusResponse::class.java
                    )
                    // As in userRegister, a missing or message-less error body falls back to the
                    // HTTP status message, and the status code is kept.
                    ResultState.Error(
                        errorResponse?.message ?: response.message(),
                        response.code()
                    )
                }
            } catch (exception: Throwable) {
                when(exception) {
                    is CancellationException -> throw exception
                    is NoInternetException -> ResultState.NetworkError
                    is SocketTimeoutException -> ResultState.Error(
                        "Request Timeout"
                    )
                    else -> ResultState.Error(
                        exception.message.toString()
                    )
                }
            })
        }.flowOn(Dispatchers.IO)
    }

}
