package com.telnetro.readingsystem.base

import com.telnetro.readingsystem.listener.OnLicenseEventListener
import unnamed.LicenseConfig

/**
 * Provides access to basic framework details, like the Android SDK version name/code
 */
public object TelnetroReaderFramework {
    /**
     * Kotlin copies const values into calling code at compile time, so callers built against
     * another release keep their own copy.
     */
    public const val versionCode: Long = 1995L

    public const val versionName: String = "4.7.1"

    /**
     * Toggle on usage analytics. Disabled by default.
     */
    public var diagnosticsEnabled: Boolean = false

    /**
     * Whether the native resource provider is used. Enabled by default.
     */
    public var useNativeResourceProvider: Boolean = true

    /**
     * The log level used for WebView logging.
     */
    public var webViewLogLevel: WebViewLogLevel = WebViewLogLevel.ERROR

    /**
     * Toggle on debug mode. Disabled by default.
     */
    public var debugEnabled: Boolean = false

    /**
     * Registers an onLicenseEventListener to receive licence-related events
     *
     * Adding a listener that is already registered has no effect.
     */
    public fun addOnLicenseEventListener(listener: OnLicenseEventListener): Unit {
        // Registration is handled by LicenseConfig, which also keeps the listener list.
        LicenseConfig.addOnLicenseEventListener(listener)
    }

    /**
     * Unregisters an onLicenseEventListener
     */
    public fun removeOnLicenseEventListener(listener: OnLicenseEventListener): Unit {
        LicenseConfig.removeOnLicenseEventListener(listener)
    }

    /**
     * Specifies the License API Key and the License API Secret.
     *
     * Both must be non-blank, the key must be valid, and the options can only be set once.
     */
    public fun setLicenseOptions(licenseApiKey: String, licenseApiSecret: String): Unit {
        // The blank, validity and set-once rules stated above are enforced by LicenseConfig.
        LicenseConfig.setLicenseOptions(licenseApiKey, licenseApiSecret)
    }
}
