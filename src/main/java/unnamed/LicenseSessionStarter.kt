/*
 * Starts a session on the shared timeline settings with the config's session options and hash
 * signature, and does nothing when those settings are null.
 */
package unnamed

import com.telnetro.readingsystem.formatadapter.wpaudiobook.WpAudioPublicationLoadConfig

suspend fun startLicenseSession(config: WpAudioPublicationLoadConfig) {
    val timelineSettings = AudioEngineHolder.timelineSettings
    timelineSettings?.startSession(config.readingSessionOptions, config.hashSignature)
}
