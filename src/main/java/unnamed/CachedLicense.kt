package unnamed

/** The licence settings kept by [EncryptedSettingsStore]: the last valid license and the grace expiry. */
class CachedLicense(@JvmField val record: LicenseRecord?, @JvmField val expiry: ExpiryRecord?)
