// Stand-in for the device-security SDK's start (the SDK's engine is not in the project and no registry serves
// it): start keeps the app's configuration and runs no detection, so it reports no threat of its own. A threat
// reaches the app as the SDK delivers it, a local broadcast to the ThreatListener that the app registers.
package unnamed

import android.content.Context

object ThreatService {
    /** The configuration the app started the checks with, or null before the start. */
    @Volatile
    var config: ThreatConfig? = null
        private set

    @JvmStatic
    fun start(context: Context, config: ThreatConfig) {
        this.config = config
    }
}
