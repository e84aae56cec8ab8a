/*
 * A suspend function that turns an analytics item into a request through the runner and sends it
 * to one of two analytics endpoints. It returns the raw Retrofit Response without checking its
 * status.
 */
package unnamed

import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemPurchaseRequest
import com.torberio.scoop.data.service.SmartPinAnalyticsService
import retrofit2.Response

internal class TrackAnalyticsLambda(
    val runner: SmartPinRequestRunner,
    val item: AnalyticsItem,
    val kind: Int,
) : suspend () -> Response<MetaStatusMessageResponse> {

    override suspend fun invoke(): Response<MetaStatusMessageResponse> {
        // The service is read from the runner on each call, not captured when the lambda is built.
        val service: SmartPinAnalyticsService = runner.service
        // The request is built before the kind check, so both endpoints get the same request body.
        val request: SmartPinAnalyticsItemPurchaseRequest = runner.toRequest(item)
        // Kind 0 reports the checkout start, any other kind the purchase
        return when (kind) {
            0 -> service.trackBeginCheckout(request)
            else -> service.trackPurchase(request)
        }
    }
}
