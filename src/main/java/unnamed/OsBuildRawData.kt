/*
 * Holds raw OS build details: fingerprint, version strings, kernel, codec list, encryption status
 * and security provider pairs.
 */
package unnamed

data class OsBuildRawData(
    val fingerprint: String,
    val androidVersion: String,
    val sdkVersion: String,
    val kernelVersion: String,
    val codecList: List<CodecInfo>,
    val encryptionStatus: String,
    val securityProvidersData: List<StringPair>,
) : AbstractDataModel()
