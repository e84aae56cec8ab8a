package unnamed

/**
 * Sends the checkout and purchase events of an item reached through a personalized
 * recommendation. Bound to RecommendationAnalyticsTracker.
 */
interface RecommendationAnalyticsContract {

    suspend fun trackCheckout(event: RecommendationCheckoutEvent)

    suspend fun trackPurchase(event: RecommendationPurchaseEvent)
}
