/*
 * Declares Retrofit suspend calls for onsite SmartPin locations: loading a location by id,
 * validating one, previewing a catalog item there and searching that location's catalog. The first
 * three are marked ThrowOnError(throwError = true) and return NetworkResponse bodies, while the
 * search is unmarked and returns its list of DetailProductResponse inside NetworkResponseResults
 * instead.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.NetworkResponse
import com.torberio.scoop.data.model.NetworkResponseResults
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.request.smartpin.OnsiteCatalogSearchRequest
import com.torberio.scoop.data.request.smartpin.ValidateLocationRequest
import com.torberio.scoop.data.response.detail.PreviewBookDto
import com.torberio.scoop.data.response.smartpin.InitialLocationResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response
import unnamed.ThrowOnError

interface SmartPinService {

    @GET("onsite/location/{location_id}")
    @ThrowOnError(throwError = true)
    suspend fun getInitialLocation(@Path("location_id") locationId: String): Response<NetworkResponse<InitialLocationResponse>>

    @POST("onsite/location/validate")
    @ThrowOnError(throwError = true)
    suspend fun validateLocation(@Body request: ValidateLocationRequest): Response<NetworkResponse<Any>>

    /**
     * The item id fills the path and the location id goes in the query, so item 42 at location
     * "abc" requests onsite/location/catalog-view/42?location_id=abc.
     */
    @GET("onsite/location/catalog-view/{item_id}")
    @ThrowOnError(throwError = true)
    suspend fun getOnsiteCatalogView(
        @Path("item_id") itemId: Int,
        @Query("location_id") locationId: String,
    ): Response<NetworkResponse<PreviewBookDto>>

    @POST("onsite/location/catalog-search")
    suspend fun searchOnsiteCatalog(
        @Body request: OnsiteCatalogSearchRequest,
    ): Response<NetworkResponseResults<List<DetailProductResponse>>>
}
