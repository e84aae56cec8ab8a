package unnamed

/** The type of a licence server response, by the text of its `type` field. */
enum class LicenseResponseType(@JvmField val value: String) {
    LICENSE_VALID("LICENSE_VALID"),
    SUCCESS("SUCCESS"),
    LICENSE_REFRESH_NEEDED("LICENSE_REFRESH_NEEDED"),
    ACCESS_NOT_FOUND("ACCESS_NOT_FOUND"),
    KEY_REVOKED("KEY_REVOKED"),
    SECRET_REVOKED("SECRET_REVOKED"),
    KEY_RENEWAL_NEEDED("KEY_RENEWAL_NEEDED"),
    BLOCKED_BY_ORIGIN("BLOCKED_BY_ORIGIN");

    companion object {
        @JvmField
        val valuesByText: Lazy<Map<String, LicenseResponseType>> = lazy { entries.associateBy { it.value } }
    }
}
