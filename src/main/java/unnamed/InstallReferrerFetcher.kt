/*
 * Asks the Play install referrer service once for the referrer string and returns it URL-decoded.
 * It returns null when the client can't be built, the setup fails or the service disconnects.
 * getInstallReferrer turns the listener callbacks into a suspend call, lets only the first
 * callback resume the coroutine, and ends the connection on every exit path.
 */
package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLDecoder
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class InstallReferrerFetcher @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
) {

    suspend fun getInstallReferrer(): String? {
        // Building the client may throw; the failure is logged and the lookup returns null without
        // connecting.
        val client = runCatching { InstallReferrerClient.newBuilder(context).build() }
            .onFailure { Timber.tag(TAG).e(it, "Unable to build the install referrer client") }
            .getOrNull() ?: return null

        return try {
            suspendCancellableCoroutine<String?> { continuation ->
                val resumed = AtomicBoolean(false)
                continuation.invokeOnCancellation {
                    // Marking cancellation as resumed keeps a late callback from resuming a
                    // cancelled continuation.
                    resumed.set(true)
                }

                // Only the first result reaches the coroutine.
                fun resumeOnce(value: String?) {
                    if (resumed.compareAndSet(false, true)) {
                        continuation.resume(value)
                    }
                }

                client.startConnection(object : InstallReferrerStateListener {
                    override fun onInstallReferrerSetupFinished(responseCode: Int) {
                        val referrer = if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                            // A failed read or decode becomes null instead of escaping the
                            // callback.
                            runCatching { decodeUrl(client.installReferrer.installReferrer) }.getOrNull()
                        } else {
                            null
                        }
                        resumeOnce(referrer)
                    }

                    override fun onInstallReferrerServiceDisconnected() {
                        resumeOnce(null)
                    }
                })
            }
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine cancels; other failures are
            // logged and yield null.
            throw cancellation
        } catch (throwable: Throwable) {
            Timber.tag(TAG).e(throwable, "Install referrer lookup failed")
            null
        } finally {
            runCatching { client.endConnection() }
        }
    }

    companion object {
        private const val TAG = "InstallReferrer"

        /**
         * Returns null when the value isn't valid percent-encoding.
         */
        fun decodeUrl(value: String): String? =
            runCatching { URLDecoder.decode(value, Charsets.UTF_8.name()) }.getOrNull()
    }
}
