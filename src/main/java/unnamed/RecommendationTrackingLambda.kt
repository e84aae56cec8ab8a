/*
 * Converts one recommendation event into a request with tracker.toRequest and sends it to the
 * analytics service: the preview call for trackingType 0, the view call for 1, and the wishlist
 * call for any other value.
 */
package unnamed

import retrofit2.Response

internal class RecommendationTrackingLambda(
    private val tracker: RecommendationAnalyticsTracker,
    private val event: PersonalizedRecommendationItemPayload,
    private val trackingType: Int,
) : suspend () -> Response<Unit> {
    override suspend operator fun invoke(): Response<Unit> {
        val service = tracker.analyticsService
        val requestBody = tracker.toRequest(event)
        return when (trackingType) {
            0 -> service.trackPreview(requestBody)
            1 -> service.trackView(requestBody)
            else -> service.trackWishlist(requestBody)
        }
    }
}
