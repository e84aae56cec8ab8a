/*
 * Declares loading the user profile as a Flow of ResultState wrapping the raw Retrofit Response,
 * so callers can still read HTTP details.
 */
package com.torberio.scoop.data.repository.auth.profile

import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface UserProfileRepository {
    suspend fun getUserProfile(): Flow<ResultState<Response<WrapperResponse<UserProfileResponse>>>>

}
