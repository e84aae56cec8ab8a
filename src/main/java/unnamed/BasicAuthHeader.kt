package unnamed

import java.nio.charset.Charset
import okio.ByteString.Companion.encode

/**
 * Builds a `Basic` authorization header value from a username and password.
 */
object BasicAuthHeader {
    @JvmStatic
    @JvmOverloads
    fun basic(username: String, password: String, charset: Charset = Charsets.ISO_8859_1): String {
        // For example, user "a" and password "b" encode "a:b"; the charset defaults to ISO-8859-1.
        val raw = "$username:$password"
        return "Basic " + raw.encode(charset).base64()
    }
}
