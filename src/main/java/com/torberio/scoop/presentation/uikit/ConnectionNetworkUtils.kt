/*
 * Gets the ConnectivityManager from the application context and answers whether the active network
 * offers internet capability; isConnected, isNotConnected and observe just reuse these answers.
 * observeConnectionState wraps the default-network callback in a flow that emits the current
 * answer first, then re-checks on changes and drops repeated values.
 */
package com.torberio.scoop.presentation.uikit

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Answers whether the device has a usable network, once or as a flow of changes.
 */
open class ConnectionNetworkUtils(context: Context) {

    /**
     * Null when the service is missing; then every check returns false and no callback is
     * registered.
     */
    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    fun isNetworkAvailable(): Boolean {
        val manager = connectivityManager ?: return false
        // No active network, or no capabilities for it, counts as not available.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun isConnected(): Boolean = isNetworkAvailable()

    fun isNotConnected(): Boolean = !isNetworkAvailable()

    /**
     * Emits the current state first, then each change reported by the system.
     */
    fun observeConnectionState(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Sends true without checking the new network's capabilities.
                trySend(true)
            }

            override fun onLost(network: Network) {
                // After a loss it checks again instead of sending false, since another network may
                // already be active.
                trySend(isNetworkAvailable())
            }
        }
        trySend(isNetworkAvailable())
        connectivityManager?.registerDefaultNetworkCallback(callback)
        // The callback stays registered until the collector cancels the flow.
        awaitClose { connectivityManager?.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    fun observe(): Flow<Boolean> = observeConnectionState()
}
