package unnamed

import com.torberio.scoop.domain.model.auth.LoginUser
import com.torberio.scoop.domain.model.auth.VerificationEmail
import com.torberio.scoop.domain.model.smartpin.SmartPinSession

/**
 * The account requests of the sign-in, registration and password screens. Registering a user is
 * [register], which the auth view models reach as [SmartPinRegistrar.registerUser].
 */
interface AuthRepository : SmartPinRegistrar {
    suspend fun changePassword(oldPassword: String, newPassword: String): ApiResult<String>
    suspend fun verifyAccount(code: String): ApiResult<String>
    suspend fun forgotPassword(email: String): ApiResult<String>
    suspend fun login(email: String, password: String): ApiResult<LoginUser>
    suspend fun register(email: String, smartPin: SmartPinSession?): ApiResult<String>
    suspend fun resetPassword(oldPassword: String, newPassword: String, confirm: String): ApiResult<String>
    suspend fun fetchVerificationEmail(email: String): ApiResult<VerificationEmail>
    /** Whether [email] is free, or belongs to an unverified or a verified account. */
    suspend fun fetchUserStatus(email: String): ApiResult<String>

    override suspend fun registerUser(userId: String, session: SmartPinSession?): Any? = register(userId, session)
}
