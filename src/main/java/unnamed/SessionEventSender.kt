/*
 * Sends one recommendation analytics event for a session, named according to kind.
 */
package unnamed

import com.torberio.scoop.domain.model.recommendation.PersonalizedRecommendationSession

class SessionEventSender(
    private val itemCount: Int,
    private val kind: Int,
    private val repository: RecommendationHolder,
    private val session: PersonalizedRecommendationSession
) {
    suspend fun send() {
        // Throws ClassCastException if contract is not a RecommendationAnalyticsTracker.
        val tracker = repository.contract as RecommendationAnalyticsTracker
        val item = PersonalizedRecommendationItemPayload(session, itemCount)
        // Any kind other than 0 or 1, such as 2 or -1, is reported as wishlist.
        val eventName = when (kind) {
            0 -> "preview"
            1 -> "view"
            else -> "wishlist"
        }
        // The same tracker is both the receiver and the lambda's argument, and kind is passed
        // through as well.
        tracker.trackEvent(RecommendationTrackingLambda(tracker, item, kind), eventName)
    }
}
