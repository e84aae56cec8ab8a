/*
 * Bundles a personalized recommendation session with the item and offer ids it concerns.
 */
package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession

data class PersonalizedRecommendationOfferPayload(
    val session: PersonalizedRecommendationSession,
    val itemId: Int,
    val offerId: Int
)
