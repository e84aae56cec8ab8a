package unnamed

import javax.inject.Inject

/** Gives the auth screens' flows the account requests of [authRepository]. */
class AuthRemoteSource @Inject constructor(val authRepository: AuthRepository)
