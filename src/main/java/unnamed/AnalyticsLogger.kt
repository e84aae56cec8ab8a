/*
 * Declares the contract for logging analytics bundles and exceptions, and for tracking events with
 * property maps.
 */
package unnamed

import android.os.Bundle

interface AnalyticsLogger {
    fun logAnalytics(result: Bundle? = null, event: String)
    fun logException(key: String, throwable: Throwable? = null)

    fun track(
        event: String,
        properties: HashMap<*, *>,
        send: Boolean = false,
        sendOnce: Boolean = false
    )
}
