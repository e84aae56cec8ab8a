/*
 * Declares the registration operations: creating an account and resending the verification email.
 * Both report their outcome as a ResultState.
 */
package com.torberio.scoop.data.repository.auth.register

import com.torberio.scoop.data.remote.requestBody.register.RegisterRequestBody
import com.torberio.scoop.data.remote.requestBody.resendEmail.ResendEmailBody
import com.torberio.scoop.data.remote.responses.auth.register.RegisterResponse
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.Flow

import retrofit2.Response
import retrofit2.http.Body

interface RegisterRepository {

    suspend fun userRegister(
        @Body requestBody: RegisterRequestBody
    ): ResultState<RegisterResponse?>

    /**
     * Unlike userRegister, this returns a Flow that emits the outcome, and a success carries the
     * whole Retrofit Response rather than parsed data.
     */
    suspend fun resendEmailVerification(
        @Body body: ResendEmailBody
    ): Flow<ResultState<Response<EmptyDataResponse>>>

}
