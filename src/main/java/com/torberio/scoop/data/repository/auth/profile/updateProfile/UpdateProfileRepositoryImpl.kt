/*
 * Wraps three profile network calls in cold flows of ResultState. Each follows the same path: call
 * NetworkService, emit Success with the whole Response on a 2xx status, and otherwise parse the
 * error body with Gson to pick a message and emit Error with the HTTP code. Thrown exceptions
 * become NetworkError for NoInternetException, or an Error without a code. flowOn moves the
 * request, the parsing and the catch handling onto Dispatchers.IO, and nothing runs until the flow
 * is collected.
 */
package com.torberio.scoop.data.repository.auth.profile.updateProfile

import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorDataAndMessageResponse
import com.torberio.scoop.data.remote.responses.wrapper.ErrorMessageAndStatusResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.state.common.ResultState
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import okhttp3.MultipartBody

import retrofit2.Response

class UpdateProfileRepositoryImpl @Inject constructor(private val networkService: NetworkService) :
    UpdateProfileRepository {

    override suspend fun updateProfile(
        userId: Int,
        body: UpdateProfileBody
    ): Flow<ResultState<Response<WrapperResponse<UserProfileResponse>>>> {
        // The network call runs only when the flow is collected, and again on each new collection.
        return flow {
            val response = networkService.updateUserProfile(
                id = userId,
                updateProfile = body
            )
            if (response.isSuccessful) {
                // Success carries the whole Response, so callers read the body and headers
                // themselves.
                emit(ResultState.Success(response))
            } else {
                // This endpoint's error body is parsed as ErrorMessageAndStatusResponse. If
                // the body is not JSON, the failure lands in the catch below as an Error
                // without an HTTP code.
                val gson = Gson()
                // errorBody() can be null, and Gson returns null for a null or empty string, so
                // the Elvis below then falls back to the HTTP status message.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorMessageAndStatusResponse::class.java
                )
                // For example, a 422 whose body parses with a message gives Error(that message,
                // 422), while a 500 with an empty body gives Error(response.message(), 500).
                emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException) {
                // catch only sees upstream failures: the request itself, reading the error body,
                // and Gson parsing.
                emit(ResultState.NetworkError)
            } else {
                // A null exception message becomes the text "null" through toString().
                emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun uploadImageProfile(image: MultipartBody.Part): Flow<ResultState<Response<EmptyDataResponse>>> {
        return flow {
            val response = networkService.updateProfilePicture(
                image = image
            )
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                val gson = Gson()
                // This endpoint's error body is parsed as ErrorDataAndMessageResponse instead.
                // Malformed JSON throws here and reaches the catch below as an Error with no code.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorDataAndMessageResponse::class.java
                )
                emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException) {
                emit(ResultState.NetworkError)
            } else {
                emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun deleteAccount(
        body: DeleteAccountBody
    ): Flow<ResultState<Response<EmptyDataResponse>>> {
        return flow {
            val response = networkService.deleteAccount(
                account = body
            )
            if (response.isSuccessful) {
                emit(ResultState.Success(response))
            } else {
                val gson = Gson()
                // deleteAccount handles errors the same way as uploadImageProfile, with the same
                // error type and the same status-message fallback.
                val errorResponse = gson.fromJson(
                    response.errorBody()?.string(),
                    ErrorDataAndMessageResponse::class.java
                )
                emit(ResultState.Error(errorResponse?.message ?: response.message(), response.code()))
            }
        }.catch { e ->
            if (e is NoInternetException) {
                emit(ResultState.NetworkError)
            } else {
                emit(ResultState.Error(e.message.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

}
