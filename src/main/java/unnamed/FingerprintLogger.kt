/*
 * Writes error messages to the Android log under the FingerprintJS tag, with an optional
 * throwable.
 */
package unnamed

import android.util.Log

internal object FingerprintLogger {
    fun e(message: String = "", throwable: Throwable? = null) {
        if (throwable == null) {
            Log.e("FingerprintJS", message)
        } else {
            Log.e("FingerprintJS", message, throwable)
        }
    }
}
