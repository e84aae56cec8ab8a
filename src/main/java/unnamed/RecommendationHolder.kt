package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Runs recommendation analytics off the caller's scope, so an event is still sent when the screen
 * that reported it closes.
 */
class RecommendationHolder @Inject constructor(
    val contract: RecommendationAnalyticsContract,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun track(block: suspend () -> Unit) {
        scope.launch { block() }
    }

    fun trackWishlist(itemId: Int, session: PersonalizedRecommendationSession) {
        track { SessionEventSender(itemId, 2, this, session).send() }
    }
}
