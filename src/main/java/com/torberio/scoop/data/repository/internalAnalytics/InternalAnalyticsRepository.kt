/*
 * Covers two sides of internal analytics. The first sends reading, app-open and download events to
 * the server, each as a Flow of ResultState wrapping the Retrofit Response. The second keeps the
 * same three kinds of event in local storage for offline support, where events are saved one at a
 * time and read or deleted per userId.
 */
package com.torberio.scoop.data.repository.internalAnalytics

import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsAppOpen
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsDownload
import com.torberio.scoop.data.local.entity.internalAnalytics.AnalyticsReading
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsAppOpenBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsDownloadBody
import com.torberio.scoop.data.remote.requestBody.internalAnalytics.AnalyticsReadingBody
import com.torberio.scoop.data.remote.responses.analytics.InternalAnalyticsResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

interface InternalAnalyticsRepository {

    /**
     * These send methods are suspend functions that also return a Flow, so they must be called
     * from a coroutine, and the returned Flow still has to be collected to get the result.
     */
    suspend fun sendInternalAnalyticsReading(body: AnalyticsReadingBody): Flow<ResultState<Response<InternalAnalyticsResponse>>>

    suspend fun sendInternalAnalyticsAppOpen(body: AnalyticsAppOpenBody): Flow<ResultState<Response<InternalAnalyticsResponse>>>

    suspend fun sendInternalAnalyticsDownload(body: AnalyticsDownloadBody): Flow<ResultState<Response<InternalAnalyticsResponse>>>

    /* Offline data repository*/
    // Insert new reading data for offlineSupport
    suspend fun saveReadings(reading: AnalyticsReading)

    /**
     * Readings come back as a plain List from a suspend call. Downloads and app opens instead come
     * back as a Flow that has to be collected.
     */
    suspend fun getReadingsByUserId(userId: Int): List<AnalyticsReading>
    suspend fun deleteReadingsByUserId(userId: Int)


    // Insert new downloads data for offlineSupport
    suspend fun saveDownloads(download: AnalyticsDownload)

    fun getDownloadsByUserId(userId: Int): Flow<List<AnalyticsDownload>>

    suspend fun deleteDownloadsByUserId(userId: Int)


    // Insert new AppOpen data for offlineSupport
    suspend fun saveAppOpens(appOpen: AnalyticsAppOpen)

    fun getAppOpensByUserId(userId: Int): Flow<List<AnalyticsAppOpen>>

    suspend fun deleteAppOpensByUserId(userId: Int)


}
