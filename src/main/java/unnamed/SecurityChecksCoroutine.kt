/*
 * Runs three runtime environment checks one second after starting. If any of them fail, it posts
 * their messages to the main thread in a PostedRunnable that also carries the app. Each failed
 * check adds one message in a fixed order, so the list holds zero to three entries. Any exception
 * or error from the checks is logged under the SecurityChecks tag and does not propagate.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.torberio.scoop.BaseApp
import com.torberio.scoop.core.security.RaspChecks
import kotlinx.coroutines.delay
import timber.log.Timber

class SecurityChecksCoroutine(private val app: BaseApp) {
    @Suppress("TooGenericExceptionCaught")
    suspend fun run() {
        // The delay is outside the try, so a cancellation during the wait propagates and is not
        // logged.
        delay(1000)

        try {
            val warnings = mutableListOf<String>()

            with(RaspChecks) {
                if (isEmulator()) {
                    warnings += "The app cannot run on Emulator devices."
                }
                if (isHookedNative()) {
                    warnings += "Hooking framework detected. This may compromise your security."
                }
                if (isDebugOrTraced()) {
                    warnings += "Debugger detected. Please disable debugging tools."
                }
            }

            // Nothing is posted when every check passes.
            if (warnings.isNotEmpty()) {
                // Report the findings on the main thread
                Handler(Looper.getMainLooper()).post(PostedRunnable(14, app, warnings))
            }
        } catch (e: Exception) {
            Timber.tag("SecurityChecks").e(e)
        } catch (e: Throwable) {
            Timber.tag("SecurityChecks").e(e)
        }
    }
}
