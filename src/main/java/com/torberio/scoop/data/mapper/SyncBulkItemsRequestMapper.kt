/*
 * Wraps a list of sync item parameters into a single SyncReadingDataRequest whose bulk list holds
 * one converted request per parameter, in input order; an empty list gives an empty bulk.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.helper.MapperRequest
import com.torberio.scoop.data.request.SyncReadingDataRequest
import com.torberio.scoop.data.request.SyncReadingItemRequest
import com.torberio.scoop.domain.request.SyncItemsRequestParam
import javax.inject.Inject

class SyncBulkItemsRequestMapper @Inject constructor() :
    MapperRequest<List<SyncItemsRequestParam>, SyncReadingDataRequest> {
    override fun mapToDataModel(domainModel: List<SyncItemsRequestParam>): SyncReadingDataRequest {
        return SyncReadingDataRequest(
            bulk = mapSyncItems(domainModel)
        )
    }

    private fun mapSyncItems(domainModel: List<SyncItemsRequestParam>): List<SyncReadingItemRequest> {
        // A fresh SyncItemRequestMapper is created for every element.
        return domainModel.map { requestParam ->
            SyncItemRequestMapper().mapToDataModel(requestParam)
        }
    }
}
