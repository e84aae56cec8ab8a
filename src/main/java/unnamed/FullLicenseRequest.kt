package unnamed

/** A usage report for one reading session, as [RequestSigner.buildUsageReport] writes it. */
class FullLicenseRequest(
    @JvmField val licenseApiKey: String,
    @JvmField val licenseApiSecret: String,
    @JvmField val responseType: String,
    @JvmField val responseVar: String,
    @JvmField val elapsedTimeS: Int,
    @JvmField val publicationId: String,
    @JvmField val readerId: String,
    @JvmField val publicationSignature: String?,
    @JvmField val deviceId: String?,
)
