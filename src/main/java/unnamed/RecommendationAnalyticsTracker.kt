/*
 * Sends personalized-recommendation checkout and purchase events to the analytics service. Each
 * event is first mapped, together with its session's position, rank and computation time, into a
 * request. Both calls go through trackEvent, which wraps them with DataSourceHelper and logs error
 * results under the BookstoreApp tag.
 */
package unnamed

import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationCheckoutRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationPurchaseRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationRankedRequest
import com.torberio.scoop.data.service.PersonalizedRecommendationAnalyticsService
import retrofit2.Response
import timber.log.Timber
import javax.inject.Inject

internal class RecommendationAnalyticsTracker @Inject constructor(
    internal val analyticsService: PersonalizedRecommendationAnalyticsService,
) : RecommendationAnalyticsContract {

    /**
     * The checkout request carries the item and offer ids plus the session's position, rank and
     * computedAt; the purchase mapping below adds the order id.
     */
    private fun RecommendationCheckoutEvent.toCheckoutRequest(): PersonalizedRecommendationCheckoutRequest =
        PersonalizedRecommendationCheckoutRequest(
            itemId,
            offerId,
            session.position,
            session.rank,
            session.computedAt
        )

    private fun RecommendationPurchaseEvent.toRequest(): PersonalizedRecommendationPurchaseRequest =
        PersonalizedRecommendationPurchaseRequest(
            itemId,
            offerId,
            orderId,
            session.position,
            session.rank,
            session.computedAt
        )

    /**
     * Only an error result is acted on: it is logged together with eventName. Every other result
     * is ignored.
     */
    internal suspend fun trackEvent(
        eventCall: suspend () -> Response<Unit>,
        eventName: String,
    ) {
        // safeApiCallMetaResponse turns the call into an ApiResponse; ErrorApi carries an
        // exception and Failure an error, and each is logged with the event name filling the %s.
        when (val response = DataSourceHelper.safeApiCallMetaResponse { eventCall() }) {
            is ApiResponse.ErrorApi -> {
                Timber.tag("BookstoreApp")
                    .e(response.exception, "Recommendation analytics %s failed", eventName)
            }
            is ApiResponse.Failure -> {
                Timber.tag("BookstoreApp")
                    .e(response.error, "Recommendation analytics %s failed", eventName)
            }
            else -> { /* no-op */
            }
        }
    }

    /**
     * Maps an item payload to a ranked request holding only the item id and its session fields,
     * with no offer or order id.
     */
    internal fun toRequest(event: PersonalizedRecommendationItemPayload): PersonalizedRecommendationRankedRequest =
        PersonalizedRecommendationRankedRequest(
            event.itemId,
            event.session.position,
            event.session.rank,
            event.session.computedAt
        )

    /**
     * The lambda defers the service call, so the request is built and sent only inside
     * trackEvent's wrapper.
     */
    override suspend fun trackCheckout(event: RecommendationCheckoutEvent) =
        trackEvent({ analyticsService.trackCheckout(event.toCheckoutRequest()) }, "checkout")

    override suspend fun trackPurchase(event: RecommendationPurchaseEvent) =
        trackEvent({ analyticsService.trackPurchase(event.toRequest()) }, "purchase")

    companion object
}
