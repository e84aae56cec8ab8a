package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The logger behind [Analytics]: events go to the default app's Firebase Analytics, exceptions to
 * Crashlytics. The clients are looked up on first use, after the application has set up Firebase.
 */
class AnalyticsState : AnalyticsLogger, CoroutineScope {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    private val sentOnce: MutableSet<String> = Collections.synchronizedSet(HashSet())

    override fun logAnalytics(result: Bundle?, event: String) {
        firebaseAnalytics.logEvent(event, result)
    }

    override fun logException(key: String, throwable: Throwable?) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.log(key)
        throwable?.let { crashlytics.recordException(it) }
    }

    /**
     * With [send] the event is logged on the caller's thread, otherwise in the background; with
     * [sendOnce] an event name is logged only the first time in this process.
     */
    override fun track(event: String, properties: HashMap<*, *>, send: Boolean, sendOnce: Boolean) {
        if (sendOnce && !sentOnce.add(event)) return
        val bundle = bundleOf(*properties.map { (key, value) -> key.toString() to value }.toTypedArray())
        if (send) logAnalytics(bundle, event) else launch { logAnalytics(bundle, event) }
    }

    /**
     * A Bundle payload is logged as it is; any other payload under "payload" as text. A null event
     * takes the payload's class name.
     */
    fun sendEvent(payload: Any, event: String?) {
        val bundle = payload as? Bundle ?: bundleOf("payload" to payload.toString())
        logAnalytics(bundle, event ?: payload.javaClass.simpleName)
    }
}
