package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession

/**
 * Reports that a checkout was started for an offer of a recommended item.
 */
class RecommendationOfferTracking(
    private val itemId: Int,
    private val offerId: Int,
    private val tracker: RecommendationHolder,
    private val session: PersonalizedRecommendationSession,
) : suspend () -> Unit {

    override suspend fun invoke() {
        tracker.contract.trackCheckout(RecommendationCheckoutEvent(itemId, offerId, session))
    }
}
