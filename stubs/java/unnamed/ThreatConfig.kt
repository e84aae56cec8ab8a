// Stand-in for the device-security SDK's configuration (the SDK's API is not in the project and no registry
// serves it): what the app's security start builds and hands to ThreatService.start.
package unnamed

class ThreatConfig(builder: ThreatConfigBuilder) {
    val packageName = builder.packageName
    val signingCertificateHashes = builder.signingCertificateHashes
    val contact = builder.contact

    class ThreatConfigBuilder(val packageName: String, val signingCertificateHashes: Array<String>) {
        var contact: String? = null
    }
}
