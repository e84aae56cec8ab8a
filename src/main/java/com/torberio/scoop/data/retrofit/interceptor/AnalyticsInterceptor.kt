/*
 * Sets the bearer token and a JSON Accept header on every request the analytics client sends.
 */
package com.torberio.scoop.data.retrofit.interceptor

import com.torberio.scoop.data.utils.preferences.UserPreferences

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the internal-analytics requests with the user's bearer token.
 */
class AnalyticsInterceptor(private val userPreferences: UserPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any earlier value, and the token is read again for each request, so a
        // refreshed one applies at once.
        val request = chain.request().newBuilder()
            .header(NetworkRequestInterceptor.HEADER_AUTHORIZATION, userPreferences.getAccessTokenWithBearer())
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
