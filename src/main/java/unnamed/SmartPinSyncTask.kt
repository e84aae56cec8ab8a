/*
 * Sends one analytics event for a Smart Pin session by naming the event, building its payload from
 * session and attempt, and running the tracking coroutine through the remote source.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.SmartPinSession

private suspend fun syncSmartPin(
        repository: SmartPinRepository,
        session: SmartPinSession,
        attempt: Int,
        eventType: Int
    ) {
        // Codes 0 and 1 are named; any other value falls back to reading-start.
        val eventName =
            when (eventType) {
                0 -> "download"
                1 -> "catalog-view"
                else -> "reading-start"
            }
        val requestData = repository.toItemPayload(session, attempt)
        val remoteSource = repository.remoteSource as SmartPinRemoteSource
        remoteSource.execute(TrackAnalyticsCoroutine(remoteSource, requestData, null, eventType), eventName)
    }
