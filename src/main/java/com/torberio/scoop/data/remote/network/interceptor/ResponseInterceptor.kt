/*
 * OkHttp interceptor that triggers a session-expired logout on any 401 response outside the
 * verify-password path, then returns the response.
 */
package com.torberio.scoop.data.remote.network.interceptor

import com.torberio.scoop.manager.TokenManager

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ResponseInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // string() consumes the body, so a new body is built below from this saved text, and a
        // missing body becomes an empty one.
        val responseString = response.body?.string()
        if (response.code == 401 && !request.url.toString().contains("/auth/verify-password")) {
            TokenManager.getInstance().logoutWithSessionExpiredAlert()
        }
        return response.newBuilder()
            .body(responseString.orEmpty().toResponseBody(response.body?.contentType()))
            .build()
    }
}
