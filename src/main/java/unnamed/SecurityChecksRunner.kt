/*
 * After a one-second delay, checks the device for root and reports it through the app. It then
 * builds a threat-detection config from the package name, a set of decoded certificate strings and
 * a decoded contact value, registers a listener and starts the threat service. Any exception in
 * these steps is logged under the SecurityChecks tag and not rethrown.
 */
package unnamed

import android.util.Base64
import com.zallador.talsec_security.security.api.ThreatListener
import com.torberio.scoop.presentation.BaseApp
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.delay
import timber.log.Timber

class SecurityChecksRunner(private val app: BaseApp) {
    suspend fun run() {
        delay(1_000)
        runCatching {
            // Reporting root does not stop the steps below, so the service is still configured and
            // started.
            if (RootBeer(app).isRooted) app.reportThreat("This device is rooted. The app cannot run on rooted devices.")
            val base6cert = arrayOf(
                "SCtEWUplT3pGSmxEem5NdGhlM29tdWd3RXNBODNvaGlBNlNXSi8vZVgyMD0=",
                "ckJBNVNCVWhYZ3hnZEowNmlBVldKT3p5VFg4bkw1d0dOcTVyWUg0QzFYST0=",
                "WjB2YkVwaXE3bnhZM0pMejR2Z3RVWjFqc0s1Wkpwa2JoQnBJbjBNUzFUQT0="
            ).map {
                // Each entry is Base64-decoded into a String before it goes into the config.
                String(Base64.decode(it, Base64.DEFAULT))
            }.toTypedArray()

            val ta = String(Base64.decode("YWhtYWQuYWlzYXJAZ3JhbWVkaWEuaWQ=", Base64.DEFAULT))
            val builder = ThreatConfig.ThreatConfigBuilder(
                "com.torberio.scoop",
                arrayOf(*base6cert)
            )
            builder.contact = ta
            val config = ThreatConfig(builder)
            ThreatListener(app).b(app)
            ThreatService.start(
                app,
                config
            )
        }.onFailure {
            Timber.tag("SecurityChecks").e(it)
        }
    }
}
