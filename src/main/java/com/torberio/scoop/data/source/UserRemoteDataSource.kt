/*
 * Sends user reading-data sync and lookup calls through the injected UserService, with each call
 * wrapped by DataSourceHelper. Bulk sync and per-item lookup use the plain response wrapper.
 */
package com.torberio.scoop.data.source

import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.SyncReadingDataRequest
import com.torberio.scoop.data.request.SyncReadingItemRequest
import com.torberio.scoop.data.service.UserService
import javax.inject.Inject

class UserRemoteDataSource @Inject constructor(
    private val service: UserService
) {
    suspend fun syncUserReadingData(
        request: SyncReadingDataRequest
    ) = DataSourceHelper.safeApiCallResponse {
        service.bulkSyncUserReadingData(request)
    }

    suspend fun syncItemReadingData(
        request: SyncReadingItemRequest
    ) = DataSourceHelper.safeApiCallMetaResponse {
        service.syncItemReadingData(request)
    }

    suspend fun getReadingDataByItemId(itemId: Int) =
        DataSourceHelper.safeApiCallResponse {
            service.getReadingDataByItemId(itemId)
        }
}
