package unnamed

/** The end of the grace period after a block, and whether it began with an offline expiry. */
class ExpiryRecord(@JvmField val expiresAtMillis: Long, @JvmField val offlineExpired: Boolean)
