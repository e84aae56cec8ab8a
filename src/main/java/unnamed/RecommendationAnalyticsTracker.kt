package unnamed

import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationCheckoutRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationPurchaseRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationRankedRequest
import com.torberio.scoop.data.service.PersonalizedRecommendationAnalyticsService
import com.torberio.scoop.domain.model.base.ApiResponse
import timber.log.Timber
import javax.inject.Inject

/**
 * Sends recommendation analytics events to the service. A failed call is logged, not returned to
 * the caller.
 */
internal class RecommendationAnalyticsTracker @Inject constructor(
    private val analyticsService: PersonalizedRecommendationAnalyticsService,
) : RecommendationAnalyticsContract {

    /**
     * Besides the item and checkout ids, the request carries the session's position, rank and
     * computedAt.
     */
    private fun RecommendationCheckoutEvent.toCheckoutRequest(): PersonalizedRecommendationCheckoutRequest =
        PersonalizedRecommendationCheckoutRequest(
            itemId,
            checkoutId,
            session.position,
            session.rank,
            session.computedAt
        )

    private fun RecommendationPurchaseEvent.toRequest(): PersonalizedRecommendationPurchaseRequest =
        PersonalizedRecommendationPurchaseRequest(
            itemId,
            orderId,
            amount,
            session.position,
            session.rank,
            session.computedAt
        )

    /**
     * Only an ApiResponse.Error result is acted on: it is logged together with eventName. Every
     * other result is ignored.
     */
    private suspend fun trackEvent(
        eventCall: suspend () -> Response<Unit>,
        eventName: String,
    ) {
        when (val response = SafeApiCall.safeApiCallMetaResponse { eventCall() }) {
            is ApiResponse.Error -> {
                Timber.tag("BookstoreApp")
                    .t(response.exception, "Recommendation analytics %s failed", eventName)
            }
            else -> { /* no-op */
            }
        }
    }

    private fun RecommendationRankedEvent.toRequest(): PersonalizedRecommendationRankedRequest =
        PersonalizedRecommendationRankedRequest(
            itemId,
            session.position,
            session.rank,
            session.computedAt
        )

    companion object
}
