/*
 * Declares the login-side data operations: remote login, requesting and OTP-verifying a
 * deauthorization, reading and saving the local AccountEntity, deleting or checking a user's
 * preview files, persisting session tokens with profile fields, and logout. Login and the
 * deauthorize request return Flows of LoginState wrapping Retrofit responses, while getUserAccount
 * returns a Flow that may emit null.
 */
package com.torberio.scoop.data.repository.auth.login

import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.data.remote.responses.auth.login.UserResponse
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.data.utils.state.LogoutState

import kotlinx.coroutines.flow.Flow

import retrofit2.Response
import retrofit2.http.Body

interface LoginRepository {

    @Suppress("UNCHECKED_CAST")
    suspend fun userLogin(@Body requestBody: LoginRequestBody): Flow<LoginState<Response<WrapperResponse<UserResponse>>>>

    suspend fun requestDeauthorize(request: DeauthorizeRequest) : Flow<LoginState<Response<OtpDeauthorizeResponse>>>

    /**
     * Unlike the other remote calls, this one yields a Flow of plain String rather than a
     * LoginState.
     */
    suspend fun verifyOtpDeauthorize(request: VerifyOtpRequest): Flow<String>

    fun getUserAccount(userId: Int): Flow<AccountEntity?>

    suspend fun saveUserAccount(account: AccountEntity)

    suspend fun deletePreviewFiles(userId: Int)

    suspend fun getAnyPreviewFile(userId: Int) : Boolean

    suspend fun saveUserLogin(
        isLogin: Boolean, accessToken: String, refreshToken: String,
        email: String, userId: Int, firstName: String, lastName: String
    )

    fun userLogout(): Flow<LogoutState>
}
