/*
 * Retrofit suspend endpoints that post the app's own analytics events, with one body type for each
 * kind of event. Each returns the raw Response, so a non-2xx status does not throw and callers
 * must check it.
 */
package com.torberio.scoop.data.remote.services

import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsAppOpenBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsReadingBody
import com.torberio.scoop.data.remote.responses.analytics.InternalAnalyticsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's own usage events (app opens, downloads, reading sessions), posted one batch a call.
 */
interface AnalyticsService {

    /**
     * Relative path, resolved against the base URL of the Retrofit instance that creates this
     * service.
     */
    @POST("analytics/app-open")
    suspend fun sendInternalAnalyticsAppOpen(@Body body: AnalyticsAppOpenBody): Response<InternalAnalyticsResponse>

    /**
     * Download events use their own body type but the same reply type as the other two events.
     */
    @POST("analytics/download")
    suspend fun sendInternalAnalyticsDownload(@Body body: AnalyticsDownloadBody): Response<InternalAnalyticsResponse>

    /**
     * Reading sessions also return an InternalAnalyticsResponse.
     */
    @POST("analytics/reading")
    suspend fun sendInternalAnalyticsReading(@Body body: AnalyticsReadingBody): Response<InternalAnalyticsResponse>
}
