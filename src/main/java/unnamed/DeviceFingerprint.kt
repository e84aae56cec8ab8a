/*
 * Produces a device fingerprint string from an encoder that is obtained lazily from the supplied
 * provider, either synchronously for a list of sources or through listeners run on another thread.
 * Failures held in a Result are reported and replaced by an empty value rather than thrown.
 */
package unnamed

class DeviceFingerprint(
  private val provider: Supplier2,
  private val legacy: Boolean,
) {
  /**
   * The provider is called at most once, and the lazy Result keeps either the encoder or its
   * exception, so a failed lookup is not retried.
   */
  private val impl: Result<FingerprintEncoder> by lazy { runCatching { provider.get() } }

  data class LegacyArgs(
    val hardwareSignalProvider: DeviceInfoFormatter,
    val osBuildSignalProvider: OsBuildSignalProvider,
    val deviceIdProvider: DeviceIdProvider,
    val installedAppsSignalProvider: InstalledAppsSignalProvider,
    val deviceStateSignalProvider: PatternFormatter,
    val configuration: FingerprintConfiguration
  )

  fun getFingerprint(
    list: List<FingerprintSource>,
    hasher: HashAlgorithm = DefaultHashAlgorithm(),
  ): String {
    val result = impl.map { it.getFingerprint(hasher, list) }.flatten()
    result.onFailure {
      ErrorReporter.ePleaseReport(FingerprintLogger, it)
    }
    /**
     * A failed encoder lookup or a failed fingerprint both give an empty string here after being
     * reported.
     */
    return result.getOrDefault("")
  }

  fun getFingerprint(
    source: FingerprintSource,
    fingerprintMode: FingerprintMode = FingerprintMode.OPTIMAL,
    hasher: HashAlgorithm = DefaultHashAlgorithm(),
    listener: (String) -> Unit,
  ) {
    runOnAnotherThread(
      FingerprintTask(
        this,
        listener,
        listener,
        source,
        fingerprintMode,
        hasher,
      )
    ).onFailure {
      // If the task cannot be started, the listener gets an empty string right away on the calling
      // thread.
      listener("")
      ErrorReporter.ePleaseReport(FingerprintLogger, it)
    }
  }

  fun getFingerprint(
    fingerprintMode: FingerprintMode = FingerprintMode.OPTIMAL,
    listener: (FingerprintResult) -> Unit,
  ) {
    // Only instances created with legacy set to true may use this variant; any other instance
    // throws immediately.
    if (!legacy) throw IllegalStateException(
      "To call this deprecated method, the instance must be retrieved using deprecated factory method."
    )
    runOnAnotherThread(
      RequestInvoker(
        this,
        listener,
        listener,
        fingerprintMode,
      )
    ).onFailure {
      listener(FingerprintDefaults.emptyResult)
      ErrorReporter.ePleaseReport(FingerprintLogger, it)
    }
  }
}
