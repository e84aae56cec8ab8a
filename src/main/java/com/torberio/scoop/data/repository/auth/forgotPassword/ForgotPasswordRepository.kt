/*
 * Declares the forgot-password contract, returning a Flow whose ResultState wraps the whole
 * Retrofit Response rather than only its body.
 */
package com.torberio.scoop.data.repository.auth.forgotPassword

import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.Flow

import okhttp3.RequestBody

import retrofit2.Response

interface ForgotPasswordRepository {
    suspend fun forgotPassword(body: RequestBody): Flow<ResultState<Response<EmptyDataResponse>>>
}
