/*
 * Retrofit interface for catalogue recommendations and brand or vendor lists; every call suspends
 * and returns the raw Response, so a non-2xx status arrives as an unsuccessful Response instead of
 * an exception.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.request.RecommendationRequest
import com.torberio.scoop.data.response.discover.CatalogRecommendationDto
import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Catalogue recommendations and brands for the discover screens.
 */
interface CatalogService {

    @GET("catalog/recommendation/{id}")
    suspend fun getCatalogRecommendationById(@Path("id") id: Int): Response<NetworkResponseResults<List<CatalogRecommendationDto>>>

    /**
     * Same result type as the GET by id, but the selection travels in the JSON request body.
     */
    @POST("catalog/recommendation")
    suspend fun getRecommendationByCategory(@Body request: RecommendationRequest): Response<NetworkResponseResults<List<CatalogRecommendationDto>>>

    /**
     * Both arguments become query parameters; page 2, for example, adds page=2 to the query
     * string.
     */
    @GET("catalog/brands")
    suspend fun getCatalogBrands(
        @Query("item_type") itemType: String,
        @Query("page") page: Int
    ): Response<NetworkResponse<List<DiscoverCategoryDto>>>

    @GET("catalog/vendors")
    suspend fun getCatalogVendors(
        @Query("page") page: Int
    ): Response<NetworkResponse<List<DiscoverCategoryDto>>>
}
