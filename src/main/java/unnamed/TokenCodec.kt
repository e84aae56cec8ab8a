package unnamed

import android.util.Base64

/**
 * Encodes a licence request's JSON with the request's nonce, and decodes a response only when it
 * carries the same nonce, so that a response is only taken for the request that it answers.
 */
class TokenCodec {
    fun encodeToString(json: String, key: ByteArray): String =
        encode(key) + "." + encode(json.toByteArray(Charsets.UTF_8))

    /** @return the response's JSON, or null when it is malformed or carries another nonce */
    fun decodeToString(content: String, key: ByteArray): String? {
        val parts = content.trim().split('.')
        if (parts.size != 2 || parts[0] != encode(key)) return null
        return try {
            Base64.decode(parts[1], Base64.NO_WRAP).toString(Charsets.UTF_8)
        } catch (_: IllegalArgumentException) {
            null
        }
    }

    private fun encode(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
