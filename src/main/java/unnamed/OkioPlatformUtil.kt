/*
 * Provides a logger named okio.Okio and a test for one kind of AssertionError.
 */
package unnamed

import java.util.logging.Logger

object OkioPlatformUtil {
    @JvmField
    val logger: java.util.logging.Logger = Logger.getLogger("okio.Okio")

    @JvmStatic
    fun isAndroidGetsocknameError(error: AssertionError): Boolean {
        val message = error.message
        // Both a cause and a message are required, so an error with a matching message but no
        // cause returns false.
        return error.cause != null && message != null && message.contains(
            "getsockname failed"
        )
    }
}
