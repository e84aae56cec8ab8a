/*
 * Holds one store recommendation section's display data; state defaults to LoadingState when not
 * supplied.
 */
package unnamed

import com.torberio.scoop.domain.model.recommendation.RecommendationCardDisplay

data class StoreRecommendationSection(
    val id: Int,
    val title: String,
    val subtitle: String,
    val cardDisplay: RecommendationCardDisplay,
    val imageUrl: String?,
    val state: LiveValue = LoadingState
)
