/*
 * Declares Retrofit suspend calls that post SmartPin analytics events, each to its own path under
 * analytics/smartpin and each answered with a MetaStatusMessageResponse inside a Retrofit
 * Response. The request type grows with the event: the two location-level events take
 * SmartPinAnalyticsRequest, the three content events take SmartPinAnalyticsItemRequest, and the
 * two buying events take SmartPinAnalyticsItemPurchaseRequest.
 */
package com.torberio.scoop.data.service

import com.torberio.scoop.data.model.MetaStatusMessageResponse
import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemPurchaseRequest
import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsItemRequest
import com.torberio.scoop.data.request.smartpin.SmartPinAnalyticsRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

interface SmartPinAnalyticsService {

    @POST("analytics/smartpin/access-qr")
    suspend fun trackAccessQr(@Body request: SmartPinAnalyticsRequest): Response<MetaStatusMessageResponse>

    @POST("analytics/smartpin/visit-homepage")
    suspend fun trackVisitHome(@Body request: SmartPinAnalyticsRequest): Response<MetaStatusMessageResponse>

    @POST("analytics/smartpin/reading-start")
    suspend fun trackStartReading(@Body request: SmartPinAnalyticsItemRequest): Response<MetaStatusMessageResponse>

    @POST("analytics/smartpin/download")
    suspend fun trackContentDownload(@Body request: SmartPinAnalyticsItemRequest): Response<MetaStatusMessageResponse>

    @POST("analytics/smartpin/catalog-view")
    suspend fun trackContentView(@Body request: SmartPinAnalyticsItemRequest): Response<MetaStatusMessageResponse>

    /**
     * Checkout and purchase share one body type, so only the path tells these two steps of a
     * purchase apart on the server.
     */
    @POST("analytics/smartpin/checkout")
    suspend fun trackBeginCheckout(@Body request: SmartPinAnalyticsItemPurchaseRequest): Response<MetaStatusMessageResponse>

    @POST("analytics/smartpin/purchase")
    suspend fun trackPurchase(@Body request: SmartPinAnalyticsItemPurchaseRequest): Response<MetaStatusMessageResponse>
}
