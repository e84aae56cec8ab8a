// Stand-in for the device-security SDK's configuration (the SDK's API is not in the project and no registry
// serves it): what the app's security start builds and hands to ThreatService.start.
package unnamed

class ThreatConfig(builder: ThreatConfigBuilder) {

    class ThreatConfigBuilder(packageName: String, signingCertificateHashes: Array<String>) {
        var contact: String? = null
    }
}
