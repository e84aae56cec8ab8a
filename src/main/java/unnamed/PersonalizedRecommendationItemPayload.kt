/*
 * Carries a recommendation session together with the id of one item.
 */
package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession

data class PersonalizedRecommendationItemPayload(
    val session: PersonalizedRecommendationSession,
    val itemId: Int,
)
