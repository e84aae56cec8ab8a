/*
 * Builds and sends a signed GET request for the mobile keys path. It copies the service's current
 * request, then computes an HMAC-SHA256 signature over the method, path, timestamp, nonce and
 * splash version, keyed with a Base64-decoded value. It adds that signature with its timestamp and
 * nonce, an auth token and the device name as headers, and sends the result through the same
 * service.
 */
package unnamed

import android.util.Base64
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SignedKeysRequest(
    val service: ApiService,
    val deviceInfo: LoggingInterceptor
) {
    fun execute(): Any {
        val originalRequest = (service as ApiServiceImpl).request
        val builder = Request.Builder(originalRequest)

        val apiKeyBytes = Base64.decode("WjBKhCDGFznnX2QyRTttxHJKIgHdDwXlP87LYG==", 0)
        val apiKey = String(apiKeyBytes, CharsetConstants.UTF_8)

        val prefs = deviceInfo.userPrefs
        val splashVersion = prefs.getSplashVersionSync()

        val method = "GET"
        val path = "/ebooks/mobile/keys"
        // The timestamp is taken in a fixed zone in ISO offset format. The same string is both
        // signed and sent as X-Timestamp, so the two always match.
        val timestamp = OffsetDateTime.now(ZoneId.of("Asia/Jakarta"))
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
        val nonce = UUID.randomUUID().toString()

        val signData = listOf(method, path, timestamp, nonce, splashVersion.toString())
            .joinToString("\n")

        val hmac = Mac.getInstance("HmacSHA256")
        hmac.init(SecretKeySpec(apiKey.toByteArray(CharsetConstants.UTF_8), "HmacSHA256"))
        // Flag 2 is Base64.NO_WRAP, so the signature header holds no line breaks.
        val signature = Base64.encodeToString(hmac.doFinal(signData.toByteArray(CharsetConstants.UTF_8)), 2)

        val headers = mapOf(
            "X-Timestamp" to timestamp,
            "X-Nonce" to nonce,
            "X-Signature" to signature
        )

        builder.header("api-key", "eySrIBV8DeZoOUVwJT3xNdoyu7Tnd3HhCC4tav5pFB7shBHMyuQ")
        builder.header("X-Timestamp", headers["X-Timestamp"] ?: "")
        builder.header("X-Nonce", headers["X-Nonce"] ?: "")
        builder.header("X-Signature", headers["X-Signature"] ?: "")
        // Blocks the calling thread until the token flow emits its first value; the cast throws if
        // that value is not a String.
        val tokenValue = runBlocking { prefs.tokenFlow.first() } as String
        builder.header("Authorization", tokenValue)
        builder.header("X-Device-Name", deviceInfo.deviceName)

        return service.send(Request(builder))
    }
}
