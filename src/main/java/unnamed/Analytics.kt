/*
 * Forwards analytics calls to one shared AnalyticsState. The three AnalyticsLogger overrides pass
 * their arguments through unchanged. A message event goes straight to the delegate's
 * firebaseAnalytics, and a background event is sent from a coroutine launched on the delegate with
 * the IO dispatcher, so the caller does not wait for sendEvent.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Analytics : AnalyticsLogger {
        val delegate = AnalyticsState()

        override fun logException(message: String, error: Throwable?) {
            delegate.logException(message, error)
        }

        override fun track(
            name: String,
            params: HashMap<*, *>,
            primaryFlag: Boolean,
            secondaryFlag: Boolean,
        ) {
            delegate.track(name, params, primaryFlag, secondaryFlag)
        }

        override fun logAnalytics(params: Bundle?, name: String) {
            delegate.logAnalytics(params, name)
        }

        fun logMessageEvent(event: String, message: String?) {
            // A null message is stored as a null value under the "message" key.
            delegate.firebaseAnalytics.logEvent(event, bundleOf("message" to message))

        }

        fun logInBackground(payload: Any, event: String?) {
            delegate.launch(Dispatchers.IO) { delegate.sendEvent(payload, event) }
        }


}
