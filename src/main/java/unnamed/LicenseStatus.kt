package unnamed

/** Why a reading session is blocked; its name is the reason handed to the licence listeners. */
enum class LicenseStatus {
    FAILED_TO_CONTACT_LICENSE_SERVER,
    OFFLINE_LICENSE_EXPIRED,
    INVALID_LICENSE_API_KEY,
    INVALID_LICENSE_API_SECRET,
    LICENSE_DEACTIVATED,
    ORIGIN_BLOCKED,
    UNKNOWN,
}
