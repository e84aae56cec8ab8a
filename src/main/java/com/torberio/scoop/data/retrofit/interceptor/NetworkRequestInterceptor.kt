/*
 * Rewrites each public API request with the current bearer token, a JSON Accept header and the
 * device's language tag.
 */
package com.torberio.scoop.data.retrofit.interceptor

import com.torberio.scoop.data.utils.preferences.UserPreferences

import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's bearer token and the JSON headers to every request of the public API.
 */
class NetworkRequestInterceptor(private val userPreferences: UserPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value set earlier; the language tag is read per request, so a
        // changed locale applies at once, and US English gives en-US.
        val request = chain.request().newBuilder()
            .header(HEADER_AUTHORIZATION, userPreferences.getAccessTokenWithBearer())
            .header(HEADER_ACCEPT, VALUE_JSON)
            .header(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
            .build()
        return chain.proceed(request)
    }

    companion object {
        /**
         * Public so the analytics interceptor and the authenticator use this same header name.
         */
        const val HEADER_AUTHORIZATION = "Authorization"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        private const val VALUE_JSON = "application/json"
    }
}
