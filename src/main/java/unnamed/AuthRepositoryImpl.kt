/*
 * Wraps each auth call on the UserService in ApiCallHandler.safeAuthCallResponse and turns its
 * ApiResult into one carrying a plain string or a domain model. Every method follows the same
 * path: build a request object, make one call, then on success pull a field out of the envelope's
 * data with an empty or default fallback, and on error rebuild an ApiError from the exception. The
 * injected deviceId is the only shared state and is sent only with the login and reset-password
 * requests. Only login and register also pass maxDevice on with the error.
 */
package unnamed

import com.torberio.scoop.core.extensions.orFalse
import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.model.MessageResponse
import com.torberio.scoop.data.request.auth.ChangePasswordRequest
import com.torberio.scoop.data.request.auth.EmailRequest
import com.torberio.scoop.data.request.auth.ForgotPasswordRequest
import com.torberio.scoop.data.request.auth.LoginUserRequest
import com.torberio.scoop.data.request.auth.RegisterRequest
import com.torberio.scoop.data.request.auth.ResetPasswordRequest
import com.torberio.scoop.data.response.auth.LoginUserDto
import com.torberio.scoop.data.response.auth.VerificationEmailDto
import com.torberio.scoop.data.service.UserService
import com.torberio.scoop.domain.model.auth.LoginUser
import com.torberio.scoop.domain.model.auth.VerificationEmail
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import javax.inject.Inject

class AuthRepositoryImpl @Inject constructor(
    private val api: UserService,
    private val deviceId: String,
) : AuthRepository {

    /**
     * Success yields the server's message, or an empty string when data or its message is null;
     * the error keeps only the exception and drops maxDevice.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): ApiResult<String> {
        val req = ChangePasswordRequest(oldPassword, newPassword)
        return when (val result = ApiCallHandler.safeAuthCallResponse { api.changePassword(req) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.message ?: "")
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }
    }

    /**
     * Unlike the other string results, this one returns the data's status rather than its message,
     * again falling back to an empty string.
     */
    override suspend fun verifyAccount(code: String): ApiResult<String> =
        when (val result = ApiCallHandler.safeAuthCallResponse { api.verifyAccount(code) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.status ?: "")
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }

    override suspend fun forgotPassword(email: String): ApiResult<String> {
        val req = ForgotPasswordRequest(email)
        return when (val result = ApiCallHandler.safeAuthCallResponse { api.forgotUserPassword(req) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.message ?: "")
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }
    }

    override suspend fun login(email: String, password: String): ApiResult<LoginUser> {
        // The device id comes from the constructor, not the caller, and travels with the
        // credentials.
        val req = LoginUserRequest(email, password, deviceId)
        return when (val result = ApiCallHandler.safeAuthCallResponse { api.loginUser(req) }) {
            is ApiResult.ApiSuccess -> {
                // The body may be null, so every field falls back to a default rather than
                // failing, e.g. empty tokens.
                // safeAuthCallResponse hands on the envelope's data, not the NetworkResponse.
                val dto: LoginUserDto? = result.data as LoginUserDto?
                ApiResult.ApiSuccess(
                    LoginUser(
                        accessToken = dto?.accessToken.orEmpty(),
                        email = dto?.email.orEmpty(),
                        firstName = dto?.firstName.orEmpty(),
                        id = dto?.id.orZero(),
                        isFirstLogin = dto?.isFirstLogin.orFalse(),
                        lastName = dto?.lastName.orEmpty(),
                        refreshToken = dto?.refreshToken.orEmpty(),
                    )
                )
            }
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception, result.maxDevice)
        }
    }

    override suspend fun register(email: String, smartPin: SmartPinSession?): ApiResult<String> {
        // Without a smart-pin session, registerSource, locationId and sourceId are all null; with
        // one, registerSource is 1, locationId is copied from the session and sourceId is the
        // ordinal of its source.
        val req = RegisterRequest(
            email = email,
            registerSource = if (smartPin != null) 1 else null,
            locationId = smartPin?.locationId,
            sourceId = smartPin?.source?.ordinal,
        )
        // Success returns an empty string whatever the body holds; errors keep maxDevice, as in
        // login.
        return when (val result = ApiCallHandler.safeAuthCallResponse { api.registerUser(req) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess("")
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception, result.maxDevice)
        }
    }

    override suspend fun resetPassword(oldPassword: String, newPassword: String, confirm: String): ApiResult<String> {
        // Arguments are positional, so their order must match ResetPasswordRequest's constructor:
        // device id first, then the old, new and confirmation passwords.
        val req = ResetPasswordRequest(deviceId, oldPassword, newPassword, confirm)
        return when (val result = ApiCallHandler.safeAuthCallResponse { api.resetUserPassword(req) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess(result.data?.message ?: "")
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }
    }

    // The status is "new_user", "unverified_user" or "verified_user".
    override suspend fun fetchUserStatus(email: String): ApiResult<String> =
        when (val result = ApiCallHandler.safeAuthCallResponse { api.checkEmailRegisterStatus(EmailRequest(email)) }) {
            is ApiResult.ApiSuccess -> ApiResult.ApiSuccess((result.data as MessageResponse?)?.status.orEmpty())
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }

    override suspend fun fetchVerificationEmail(email: String): ApiResult<VerificationEmail> =
        when (val result = ApiCallHandler.safeAuthCallResponse { api.sendVerificationEmail(EmailRequest(email)) }) {
            is ApiResult.ApiSuccess -> {
                val dto: VerificationEmailDto = result.data as VerificationEmailDto
                // Missing counts default to 1 and 3, so a body with verificationCount 2 and no max
                // count gives "(2/3)", and one with neither gives "(1/3)".
                val c = dto.verificationCount ?: 1
                val m = dto.verificationMaxCount ?: 3
                ApiResult.ApiSuccess(
                    VerificationEmail(
                        verificationChance = "($c/$m)",
                        dueVerificationTime = dto.dueVerificationTime.orEmpty(),
                    )
                )
            }
            is ApiResult.ApiError -> ApiResult.ApiError(result.exception)
        }
}
