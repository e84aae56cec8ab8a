/*
 * Retrofit interface with one POST per recommendation event kind: preview, view and wishlist share
 * the ranked request body, while checkout and purchase each send their own.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationCheckoutRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationPurchaseRequest
import com.torberio.scoop.data.request.recommendation.PersonalizedRecommendationRankedRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call posts one personalized recommendation event; only the HTTP outcome is read.
 */
interface PersonalizedRecommendationAnalyticsService {

    /**
     * Response<Unit> makes Retrofit drop the response body, and a non-2xx status comes back as a
     * Response rather than an exception.
     */
    @POST("analytics/recommendation/preview")
    suspend fun trackPreview(@Body request: PersonalizedRecommendationRankedRequest): Response<Unit>

    @POST("analytics/recommendation/view")
    suspend fun trackView(@Body request: PersonalizedRecommendationRankedRequest): Response<Unit>

    @POST("analytics/recommendation/wishlist")
    suspend fun trackWishlist(@Body request: PersonalizedRecommendationRankedRequest): Response<Unit>

    @POST("analytics/recommendation/checkout")
    suspend fun trackCheckout(@Body request: PersonalizedRecommendationCheckoutRequest): Response<Unit>

    @POST("analytics/recommendation/purchase")
    suspend fun trackPurchase(@Body request: PersonalizedRecommendationPurchaseRequest): Response<Unit>
}
