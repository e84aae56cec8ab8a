/*
 * Declares the newsletter subscription call, which takes an optional raw request body and returns
 * a Flow of ResultState around the Retrofit Response.
 */
package com.torberio.scoop.data.repository.auth.profile.newsletter

import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import okhttp3.RequestBody
import retrofit2.Response

interface NewsletterRepository {
    suspend fun subscribeNewsletter(body: RequestBody?): Flow<ResultState<Response<StatusOnlyResponse>>>
}
