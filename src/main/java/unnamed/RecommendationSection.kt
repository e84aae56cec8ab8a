package unnamed

import com.torberio.scoop.data.utils.state.common.SimpleState
import com.torberio.scoop.domain.model.recommendation.RecommendationCardDisplay

/**
 * One recommendation section of the store home: its header and card display, and the state of
 * its content, which loads after the section list (Loading until then).
 */
data class RecommendationSection(
    val id: Int,
    val title: String,
    val subtitle: String,
    val display: RecommendationCardDisplay,
    val imageUrl: String?,
    val content: SimpleState<*, *> = SimpleState.Loading,
)
