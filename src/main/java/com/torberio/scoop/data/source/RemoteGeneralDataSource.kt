/*
 * Runs general content requests through the injected GeneralService, with each call wrapped by
 * DataSourceHelper. Categories use the plain response wrapper, and free books, latest items and
 * discover packages use the results-response wrapper.
 */
package com.torberio.scoop.data.source

import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.FreeBooksRequest
import com.torberio.scoop.data.service.GeneralService
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import javax.inject.Inject

class RemoteGeneralDataSource @Inject constructor(
    private val service: GeneralService
) {
    suspend fun getCategories(
        itemType: ItemType
    ) =
        DataSourceHelper.safeApiCallResponse {
            service.getCategories(itemType.type)
        }


    suspend fun getFreeBooks() =
        DataSourceHelper.safeApiCallResultsResponse {
            // The request is built from its defaults alone, so the caller gives no input here.
            val request = FreeBooksRequest()
            service.getFreeBooks(request)
        }
    suspend fun getLatestItemsByItemType(
        itemType: ItemType
    ) =
        DataSourceHelper.safeApiCallResultsResponse {
            // This call sends pathUrl, while getCategories sends the item type's type field.
            service.getLatestItemsByItemType(itemType.pathUrl)
        }

    suspend fun getDiscoverPackages() =
        DataSourceHelper.safeApiCallResultsResponse {
            service.getDiscoverBannerPackages()
        }
}
