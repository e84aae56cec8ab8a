package unnamed

/** A valid license as stored: the API key it was fetched with, the response and its expiry time. */
class LicenseRecord(@JvmField val apiKey: String, @JvmField val response: LicenseResponse, @JvmField val expiresAtMillis: Long)
