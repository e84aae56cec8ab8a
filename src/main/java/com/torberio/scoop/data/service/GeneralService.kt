/*
 * Retrofit interface behind the discover screens' lists: categories by item type, free and latest
 * catalogue items, and premium package banners; each call suspends and returns the raw Response
 * for the caller to check.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.request.FreeBooksRequest
import com.torberio.scoop.data.request.LatestPublishedRequest
import com.torberio.scoop.data.response.discover.CatalogRecommendationDto
import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import com.torberio.scoop.data.response.discover.DiscoverPackagesDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Categories, free and latest items, and premium packages for the discover screens.
 */
interface GeneralService {

    @GET("general/categories")
    suspend fun getCategories(@Query("item_type") itemType: String): Response<NetworkResponse<List<DiscoverCategoryDto>>>

    /**
     * Lives under the catalog path though declared here; its options go in the JSON body.
     */
    @POST("catalog/free")
    suspend fun getFreeBooks(@Body request: FreeBooksRequest): Response<NetworkResponseResults<List<CatalogRecommendationDto>>>

    /**
     * The item type fills the path; a Kotlin caller that omits the body sends a fresh default
     * LatestPublishedRequest.
     */
    @POST("catalog/latest/{item_type}")
    suspend fun getLatestItemsByItemType(
        @Path("item_type") itemType: String,
        @Body request: LatestPublishedRequest = LatestPublishedRequest()
    ): Response<NetworkResponseResults<List<CatalogRecommendationDto>>>

    @GET("catalog/premiums/packages")
    suspend fun getDiscoverBannerPackages(): Response<NetworkResponseResults<List<DiscoverPackagesDto>>>
}
