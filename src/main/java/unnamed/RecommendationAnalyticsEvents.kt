package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession

/** A checkout started for an offer of a recommended item. */
data class RecommendationCheckoutEvent(
    val itemId: Int,
    val offerId: Int,
    val session: PersonalizedRecommendationSession,
)

/** A paid order for an offer of a recommended item. */
data class RecommendationPurchaseEvent(
    val itemId: Int,
    val offerId: Int,
    val orderId: Long,
    val session: PersonalizedRecommendationSession,
)
