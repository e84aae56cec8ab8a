/*
 * OkHttp interceptor that rebuilds each outgoing request with authorization, user-agent, language,
 * JSON accept and no-cache headers before passing it down the chain. The authorization value is
 * read from the TokenManager singleton on every call, so a changed token applies to the next
 * request.
 */
package com.torberio.scoop.data.remote.network.interceptor

import com.torberio.scoop.manager.TokenManager
import com.torberio.scoop.services.BaseService

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

class RequestInterceptor : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val tokenManager = TokenManager.getInstance()
        val originalRequest = chain.request()
        val method = originalRequest.method

        // addHeader appends rather than replaces, so a same-named header already on the request is
        // kept alongside these values.
        val requestBuilder = originalRequest.newBuilder()
            .addHeader(HEADER_AUTHORIZATION, tokenManager.authorization)
            .addHeader(HEADER_USER_AGENT, BaseService.userAgentHeader())
            .addHeader(HEADER_ACCEPT_LANGUAGE, Locale.getDefault().toLanguageTag())
            .addHeader(HEADER_ACCEPT, VALUE_ACCEPT)

        // Only methods other than GET and DELETE get the JSON content-type header; for example,
        // POST and PUT get it and GET does not.
        if (method != METHOD_GET && method != METHOD_DELETE) {
            requestBuilder.addHeader(HEADER_CONTENT_TYPE, VALUE_CONTENT_TYPE)
        }

        requestBuilder.addHeader(HEADER_CACHE_CONTROL, VALUE_CACHE_CONTROL)

        // Re-applies the original method and body, so the rebuilt request differs from the
        // incoming one only in its headers.
        return chain.proceed(requestBuilder.method(method, originalRequest.body).build())
    }

    companion object {

        private const val HEADER_AUTHORIZATION = "authorization"
        private const val HEADER_USER_AGENT = "user-agent"
        private const val HEADER_ACCEPT_LANGUAGE = "accept-language"
        private const val HEADER_ACCEPT = "accept"

        private const val HEADER_CONTENT_TYPE = "content-type"
        private const val VALUE_CONTENT_TYPE = "application/json"

        private const val HEADER_CACHE_CONTROL = "cache-control"
        private const val VALUE_CACHE_CONTROL = "no-cache"

        private const val VALUE_ACCEPT = "application/json"

        private const val METHOD_GET = "GET"

        private const val METHOD_DELETE = "DELETE"
    }
}
