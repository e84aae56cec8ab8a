/*
 * Declares the profile-editing operations: updating a user's profile, uploading a profile image as
 * a multipart part, and deleting the account. Each returns a Flow of ResultState wrapping the raw
 * Retrofit Response, so callers get both the outcome state and the HTTP details.
 */
package com.torberio.scoop.data.repository.auth.profile.updateProfile

import com.torberio.scoop.data.remote.requestBody.profile.DeleteAccountBody
import com.torberio.scoop.data.remote.requestBody.profile.UpdateProfileBody
import com.torberio.scoop.data.remote.responses.auth.profile.UserProfileResponse
import com.torberio.scoop.data.remote.responses.wrapper.EmptyDataResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.Flow

import okhttp3.MultipartBody

import retrofit2.Response

interface UpdateProfileRepository {

    suspend fun updateProfile(
        userId: Int,
        body: UpdateProfileBody
    ): Flow<ResultState<Response<WrapperResponse<UserProfileResponse>>>>


    suspend fun uploadImageProfile(
        image: MultipartBody.Part
    ): Flow<ResultState<Response<EmptyDataResponse>>>

    suspend fun deleteAccount(
        body: DeleteAccountBody
    ): Flow<ResultState<Response<EmptyDataResponse>>>
}
