/*
 * Wraps one license request as a suspend function of a CoroutineScope, the shape a coroutine
 * builder takes. invoke ignores the scope and forwards the stored key and options to
 * requestLicense.
 */
package unnamed

import com.telnetro.nativebridge.message.readingsystemengine.ReadingSystemEngineLicenseOptions
import kotlinx.coroutines.CoroutineScope

/* Requests the reading system engine license for [licenseKey] with [options]. */
internal class LaunchLicenseAction(
    private val licenseManager: LicenseManager,
    private val licenseKey: LicenseKey,
    private val options: ReadingSystemEngineLicenseOptions,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(p1: CoroutineScope) {
        licenseManager.requestLicense(licenseKey, options)
    }
}
