/*
 * Backs the login screens by pairing a remote NetworkService with local user preferences, an
 * account DAO and an item-library DAO. Login, logout, deauthorize and OTP calls are built as cold
 * flows that run on Dispatchers.IO. Each flow turns HTTP results and exceptions into a LoginState,
 * a LogoutState or a plain message string. Error bodies are parsed with Gson to pull out a message
 * and one numeric extra. The local save, read and delete methods delegate straight to
 * UserPreferences or the DAOs.
 */
package com.torberio.scoop.data.repository.auth.login

import com.torberio.scoop.data.dao.ItemLibraryDao
import com.torberio.scoop.data.local.dao.AccountDao
import com.torberio.scoop.data.local.entity.account.AccountEntity
import com.torberio.scoop.data.remote.requestBody.login.DeauthorizeRequest
import com.torberio.scoop.data.remote.requestBody.login.LoginRequestBody
import com.torberio.scoop.data.remote.requestBody.login.VerifyOtpRequest
import com.torberio.scoop.data.remote.requestBody.logout.LogoutRequest
import com.torberio.scoop.data.remote.responses.auth.login.LoginErrorResponse
import com.torberio.scoop.data.remote.responses.auth.login.UserResponse
import com.torberio.scoop.data.remote.responses.auth.login.otp.OtpDeauthorizeResponse
import com.torberio.scoop.data.remote.responses.auth.login.otp.VerifyOtpResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.retrofit.exception.NoInternetException
import com.torberio.scoop.data.utils.preferences.UserPreferences
import com.torberio.scoop.data.utils.state.LoginState
import com.torberio.scoop.data.utils.state.LogoutState
import com.google.gson.Gson
import com.pelteno.insider.Insider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import retrofit2.Response
import javax.inject.Inject

class LoginRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val userPreferences: UserPreferences,
    private val accountDao: AccountDao,
    private val itemLibraryDao: ItemLibraryDao
) : LoginRepository {
    override suspend fun userLogin(requestBody: LoginRequestBody)
            : Flow<LoginState<Response<WrapperResponse<UserResponse>>>> = flow {
        val response = networkService.userLogin(requestBody)
        if (response.isSuccessful) {
            emit(LoginState.Success(response))
        } else {
            // The error body is read once and parsed as LoginErrorResponse. Gson returns null for
            // a null string, so a missing body falls back to an empty message and a max-device
            // value of 2.
            val errorResponse = Gson().fromJson(
                response.errorBody()?.string(), LoginErrorResponse::class.java
            )
            emit(
                LoginState.Error(
                    errorResponse?.errorMessage ?: "",
                    errorResponse?.maxDevice ?: 2,
                )
            )
        }
    }.catch { e ->
        when (e) {
            is NoInternetException -> {
                // The catch operator sees only exceptions from the flow body above it. A missing
                // connection becomes NetworkError, and anything else becomes an Error carrying the
                // exception message, where a null message turns into the text "null" through
                // toString().
                emit(LoginState.NetworkError)
            }
            else -> {
                emit(LoginState.Error(e.message.toString()))
            }
        }
    }.flowOn(Dispatchers.IO)

    override fun userLogout(): Flow<LogoutState> = flow {
        try {
            // The stored refresh token is read here, so a failure while reading preferences also
            // ends in the catch block below and emits Error.
            val logoutRequest = LogoutRequest(userPreferences.getRefreshToken())
            val response = networkService.userLogout(logoutRequest)
            if (response.isSuccessful) {
                // The local session and the Insider current user are cleared only after the server
                // accepts the logout. A non-successful response emits Error and leaves the user
                // logged in locally.
                userPreferences.logout()
                Insider.Instance.getCurrentUser().logout()
                emit(LogoutState.Success)
            } else {
                emit(LogoutState.Error)
            }
        } catch (e: Exception) {
            emit(LogoutState.Error)
        }
    }.flowOn(Dispatchers.IO)

    override suspend fun saveUserLogin(
        isLogin: Boolean,
        accessToken: String,
        refreshToken: String,
        email: String,
        userId: Int,
        firstName: String,
        lastName: String
    ) {
        userPreferences.saveUserLogin(
            isLogin,
            accessToken,
            refreshToken,
            email,
            userId,
            firstName,
            lastName
        )
    }

    override suspend fun saveUserAccount(account: AccountEntity) {
        accountDao.insertAccount(account)
    }

    override fun getUserAccount(userId: Int): Flow<AccountEntity> {
        return accountDao.getUserAccount(userId)
    }

    /**
     * This follows the userLogin pattern, but the error body is parsed as OtpDeauthorizeResponse.
     * Its days value defaults to 1, and the HTTP status code is passed along with the message.
     */
    override suspend fun requestDeauthorize(request: DeauthorizeRequest) =
        flow<LoginState<Response<OtpDeauthorizeResponse>>> {
            val response = networkService.requestDeauthorize(request)
            if (response.isSuccessful) {
                emit(LoginState.Success(response))
            } else {
                val errorResponse = Gson().fromJson(
                    response.errorBody()?.string(),
                    OtpDeauthorizeResponse::class.java
                )
                emit(
                    LoginState.Error(
                        errorResponse?.meta?.message ?: "",
                        errorResponse?.data?.days ?: 1,
                        response.code()
                    )
                )
            }
        }.catch { e ->
            when (e) {
                is NoInternetException -> {
                    emit(LoginState.NetworkError)
                }
                else -> {
                    emit(LoginState.Error(e.message.toString()))
                }
            }
        }.flowOn(Dispatchers.IO)

    override suspend fun verifyOtpDeauthorize(
        request: VerifyOtpRequest
    ) = flow<String> {
        // The try expression yields the single string that gets emitted: the body's meta message
        // on success, or the error body's meta message on failure. A NoInternetException gives
        // "internet", and any other failure gives an empty string.
        val message = try {
            val response = networkService.verifyOtpDeauthorize(request)
            if (response.isSuccessful) {
                val body = response.body()
                body?.meta?.message ?: ""
            } else {
                val errorResponse = Gson().fromJson(
                    response.errorBody()?.string(),
                    VerifyOtpResponse::class.java
                )
                errorResponse.meta?.message ?: ""
            }
        } catch (e: Throwable) {
            when (e) {
                is CancellationException -> {
                    // Cancellation is rethrown so the coroutine can stop. Otherwise the catch-all
                    // would turn it into an empty message.
                    throw e
                }
                is NoInternetException -> {
                    "internet"
                }
                else -> {
                    ""
                }
            }
        }
        emit(message)
    }.flowOn(Dispatchers.IO)

    override suspend fun getAnyPreviewFile(userId: Int): Boolean {
        // This returns true when the DAO finds at least one preview file for the given user.
        return itemLibraryDao.getAllIsPreviewFiles(userId).isNotEmpty()
    }

    override suspend fun deletePreviewFiles(userId: Int) {
        // The delete is moved to the IO dispatcher here, while getAnyPreviewFile runs in whatever
        // context its caller uses.
        withContext(Dispatchers.IO) {
            itemLibraryDao.deleteAllPreviewFilesById(userId)
        }
    }

}
