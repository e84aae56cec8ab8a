/*
 * Copies itemId, page and selector from a domain sync parameter into a SyncReadingItemRequest
 * unchanged, with no defaults applied; the bulk request mapper calls it once per entry.
 */
package com.torberio.scoop.data.mapper

import com.torberio.scoop.core.helper.MapperRequest
import com.torberio.scoop.data.request.SyncReadingItemRequest
import com.torberio.scoop.domain.request.SyncItemsRequestParam

class SyncItemRequestMapper : MapperRequest<SyncItemsRequestParam, SyncReadingItemRequest> {
    override fun mapToDataModel(domainModel: SyncItemsRequestParam): SyncReadingItemRequest {
        return SyncReadingItemRequest(
            itemId = domainModel.itemId,
            page = domainModel.page,
            selector = domainModel.selector
        )
    }
}
