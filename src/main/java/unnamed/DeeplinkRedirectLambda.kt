/*
 * Decides where a fresh launch of MainActivity should go based on the install referrer. Nothing
 * happens when the first genderFlow2 value is true or when either deeplink extra is non-empty.
 * Otherwise the referrer string is fetched, a preference is written, and the string is parsed as
 * key=value pairs. SmartPinLandingActivity is opened only for a smartpin source that has a
 * non-blank uuid.
 */
package unnamed

import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.torberio.scoop.presentation.main.MainActivity
import com.torberio.scoop.presentation.smartpin.landing.SmartPinLandingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class DeeplinkRedirectLambda(private val activity: MainActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (activity.getUserPreferences().genderFlow2.first()) {
        } else {
            val deeplink = activity.intent.getStringExtra("slugDeeplink") ?: ""
            // Both extras must be missing or empty; a launch that carries either deeplink skips
            // the whole referrer path.
            if (!(deeplink.length > 0) && !((activity.intent.getStringExtra("offerSlugDeeplink") ?: "").length > 0)) {
                val referrerManager = activity.installReferrerManager
                val referrerString = referrerManager.fetchInstallReferrer()
                // The preference edit runs before the null check, so it happens even when no
                // referrer string is returned.
                activity.getUserPreferences().dataStore.edit(SetPreferenceFlagLambda(2))
                if (referrerString != null) {
                    // Referrer is a query string; keys and values are decoded separately.
                    val source =
                        referrerString.split('&').mapNotNull { param ->
                            val index = param.indexOf('=')
                            // index <= 0 drops a pair with no '=' (indexOf gives -1) and a pair
                            // with an empty key such as "=x"; toMap keeps the last value when a
                            // key repeats.
                            if (index <= 0) {
                                null
                            } else {
                                val key = InstallReferrerManager.decodeUrl(param.substring(0, index))
                                val value = key?.let { InstallReferrerManager.decodeUrl(param.substring(index + 1)) }
                                if (key != null && value != null) key to value else null
                            }
                        }.toMap()
                    // For example, "source=SmartPin&uuid=abc" matches regardless of case and gives
                    // uuid "abc". Any other source, or a blank uuid, gives null and no navigation.
                    val uuid = if (source["source"]
                            .equals("smartpin", ignoreCase = true)
                    ) {
                        source["uuid"]?.trim()?.takeIf { it.length > 0 }
                    } else {
                        null
                    }
                    if (uuid != null) {
                        val intent = Intent(activity, SmartPinLandingActivity::class.java)
                        intent.putExtra("locationId", uuid)
                        intent.putExtra("source", "BrowserInstall")
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
}
