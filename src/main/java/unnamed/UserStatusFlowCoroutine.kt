/*
 * Builds a cold flow that emits Loading, then fetches the user's status for a provider and emits
 * one mapped status. Each new collection runs the fetch again.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class UserStatusFlowCoroutine(val authRemoteSource: AuthRemoteSource, val providerName: String) {
    public final fun run(): Flow<UserStatus> {
        return flow {
            emit(Loading)

            val userStatus: UserStatus = when (val statusResponse = (authRemoteSource.authRepository as AuthRepositoryImpl).fetchUserStatus(providerName)) {
                is ApiResult.ApiSuccess -> {
                    // A payload that is not a string throws a cast exception from the flow instead
                    // of becoming an Error status.
                    val status = statusResponse.data as String
                    // Any other string becomes an Error that names the raw value.
                    when (status) {
                        "new_user" -> NewUser
                        "unverified_user" -> UnverifiedUser
                        "verified_user" -> VerifiedUser
                        else -> UserStatus.Error(Exception("Unknown status: $status"))
                    }
                }
                is ApiResult.ApiError -> UserStatus.Error(statusResponse.exception)
            }

            emit(userStatus)
        }
    }
}
