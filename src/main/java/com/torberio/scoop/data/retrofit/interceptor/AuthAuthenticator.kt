package com.torberio.scoop.data.retrofit.interceptor

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.torberio.scoop.data.remote.requestBody.auth.RefreshTokenBody
import com.torberio.scoop.data.remote.responses.auth.refreshToken.RefreshTokenResponse
import com.torberio.scoop.data.utils.preferences.UserPreferences

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 by trading the stored refresh token for a new token pair (POST
 * [REFRESH_TOKEN_PATH] on the same host) and repeating the request once with the new access
 * token. When the refresh is refused the session has expired: the user is signed out and the 401
 * goes to the caller.
 */
class AuthAuthenticator(
    private val userPreferences: UserPreferences,
    chuckerInterceptor: ChuckerInterceptor
) : Authenticator {

    private val refreshClient = OkHttpClient.Builder()
        .addInterceptor(chuckerInterceptor)
        .build()

    private val gson = Gson()

    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // A request that was already repeated with a refreshed token is not repeated again.
        if (response.priorResponse != null) return null

        // Another request may have refreshed the token while this one waited for the lock.
        val currentToken = userPreferences.getAccessTokenWithBearer()
        val sentToken = response.request.header(NetworkRequestInterceptor.HEADER_AUTHORIZATION)
        if (sentToken != null && sentToken != currentToken) {
            return response.request.newBuilder()
                .header(NetworkRequestInterceptor.HEADER_AUTHORIZATION, currentToken)
                .build()
        }

        val refreshToken = userPreferences.getRefreshToken()
        if (refreshToken.isEmpty()) return null

        val refreshed = refresh(response.request, refreshToken)
        if (refreshed == null) {
            runBlocking { userPreferences.logout() }
            return null
        }
        runBlocking { userPreferences.updateNewToken(refreshed.accessToken, refreshed.refreshToken) }
        return response.request.newBuilder()
            .header(NetworkRequestInterceptor.HEADER_AUTHORIZATION, "Bearer ${refreshed.accessToken}")
            .build()
    }

    private fun refresh(failedRequest: Request, refreshToken: String): RefreshTokenResponse? {
        val url = failedRequest.url.newBuilder().encodedPath(REFRESH_TOKEN_PATH).query(null).build()
        val body = gson.toJson(RefreshTokenBody(refreshToken)).toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(url).post(body).build()
        // A network failure here propagates as an IOException and leaves the session in place.
        refreshClient.newCall(request).execute().use { refreshResponse ->
            if (!refreshResponse.isSuccessful) return null
            val tokens = gson.fromJson(refreshResponse.body.string(), RefreshTokenResponse::class.java)
            // Gson leaves a missing key null in spite of the non-null type.
            @Suppress("SENSELESS_COMPARISON")
            return if (tokens == null || tokens.accessToken == null || tokens.refreshToken == null) null else tokens
        }
    }

    companion object {
        const val REFRESH_TOKEN_PATH = "/auth/refresh-token"
    }
}
