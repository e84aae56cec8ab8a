/*
 * Checks the active network before each request and, when there is none or it is not connected,
 * throws NoInternetException instead of proceeding.
 */
package com.torberio.scoop.data.retrofit.interceptor

import android.content.Context
import android.net.ConnectivityManager

import com.torberio.scoop.data.retrofit.exception.NoInternetException

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Stops a request before it is sent when the device has no connected network.
 */
class NetworkConnectionInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Queried on every request, so a connection that comes back is used by the next call; null
        // means there is no default network.
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork == null || !activeNetwork.isConnected) {
            throw NoInternetException()
        }
        return chain.proceed(chain.request())
    }
}
