package unnamed

/**
 * A licence server response: whether the license is an offline one that needs validation data,
 * the license id (the salt of the publication hashes), the seconds between usage reports, the
 * days the license stays valid offline, and the response type.
 */
class LicenseResponse(
    @JvmField val offline: Boolean,
    @JvmField val salt: String,
    @JvmField val revalidateSeconds: Int,
    @JvmField val validDays: Int,
    @JvmField val status: LicenseResponseType,
)
