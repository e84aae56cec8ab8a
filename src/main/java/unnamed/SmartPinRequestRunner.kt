package unnamed

import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemPurchaseRequest
import com.torberio.scoop.data.service.SmartPinAnalyticsService
import javax.inject.Inject

/**
 * Turns smart pin analytics items into request bodies for SmartPinAnalyticsService.
 */
class SmartPinRequestRunner @Inject constructor(
    val service: SmartPinAnalyticsService,
) {

    /** The source is sent as its 1-based position in SmartPinAnalyticsSource. */
    fun toRequest(item: AnalyticsItem): SmartPinAnalyticsItemPurchaseRequest =
        SmartPinAnalyticsItemPurchaseRequest(
            item.session.locationId,
            item.session.source.ordinal + 1,
            item.itemId,
            item.orderId,
            item.offerId
        )
}
