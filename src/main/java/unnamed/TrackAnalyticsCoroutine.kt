/*
 * Builds a request from the analytics item with the runner, then sends it to the service: kind 0
 * tracks a download, 1 a view, and any other value a start of reading.
 */
package unnamed

import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemRequest

private suspend fun TrackAnalyticsCoroutine(kind: Int, request: SmartPinAnalyticsItem, scope: SmartPinRequestRunner): Any? {
    val req: SmartPinAnalyticsItemRequest = scope.toRequest(request)
    return when (kind) {
        0 ->
            scope.service.trackContentDownload(req)

        1 ->
            scope.service.trackContentView(req)

        else -> scope.service.trackStartReading(req)
    }
}
