package unnamed

import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemRequest
import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsRequest
import com.torberio.scoop.domain.model.smartpin.SmartPinSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Runs smart pin analytics off the caller's scope, so an event is still sent when the screen that
 * reported it closes. A failing event is only logged.
 */
class SmartPinAnalyticsHolder @Inject constructor(
    val runner: SmartPinRequestRunner,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun track(block: suspend () -> Unit) {
        scope.launch { smartPinLog(block) }
    }

    /** A smart pin session starts when its landing page opens (the pin was accessed). */
    fun startSession(smartPinSession: SmartPinSession) {
        track { runner.service.trackAccessQr(smartPinSession.toRequest()) }
    }

    /** A session started from an item (the reader opening it) counts as start-reading. */
    fun startSession(smartPinSession: SmartPinSession, itemId: Int) {
        track {
            runner.service.trackStartReading(
                SmartPinAnalyticsItemRequest(
                    smartPinSession.locationId,
                    smartPinSession.source.ordinal + 1,
                    itemId
                )
            )
        }
    }

    /** The location's product list is its homepage. */
    fun trackProductListOpened(smartPinSession: SmartPinSession) {
        track { runner.service.trackVisitHome(smartPinSession.toRequest()) }
    }

    // The source is sent as its 1-based position, as in SmartPinRequestRunner.
    private fun SmartPinSession.toRequest() = SmartPinAnalyticsRequest(locationId, source.ordinal + 1)
}
