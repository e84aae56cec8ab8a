/*
 * Sends one analytics call: the tracker turns the payload into a request, then kind 0 calls
 * trackAccessQr and any other kind calls trackVisitHome, returning that call's result.
 */
package unnamed

import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsRequest
import com.torberio.scoop.data.service.SmartPinAnalyticsService

class TrackingLambda(
   private val tracker: SmartPinTracker,
   private val payload: SmartPinEvent,
   private val kind: Int
) {
   suspend operator fun invoke(): Any? {
      val service: SmartPinAnalyticsService = this.tracker.service;
      val request: SmartPinAnalyticsRequest = this.tracker.toRequest(this.payload);
      return when (this.kind) {
         0 -> service.trackAccessQr(request);
         else -> service.trackVisitHome(request);
      }
   }
}
