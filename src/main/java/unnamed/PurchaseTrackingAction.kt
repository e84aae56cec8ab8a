package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import com.torberio.scoop.domain.model.smartpin.SmartPinSession

/**
 * One purchase-side analytics event of a checkout. Kind 0 is the smart pin checkout start, kind 1
 * the smart pin purchase (tracker a SmartPinAnalyticsHolder, session a SmartPinSession); any other
 * kind is the recommendation purchase (tracker a RecommendationHolder, session a
 * PersonalizedRecommendationSession).
 */
class PurchaseTrackingAction(
    private val tracker: Any,
    private val session: Any,
    private val itemId: Int,
    private val offerId: Int,
    private val orderId: Long,
    private val kind: Int,
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (kind) {
            0, 1 -> {
                val item = AnalyticsItem(session as SmartPinSession, itemId, offerId, orderId)
                TrackAnalyticsLambda((tracker as SmartPinAnalyticsHolder).runner, item, kind).invoke()
            }
            else -> (tracker as RecommendationHolder).contract.trackPurchase(
                RecommendationPurchaseEvent(itemId, offerId, orderId, session as PersonalizedRecommendationSession)
            )
        }
    }
}
