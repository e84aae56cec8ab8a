package com.torberio.scoop.data.repository.homepage.offer

import androidx.paging.PagingData
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.search.SearchProduct
import kotlinx.coroutines.flow.Flow

/**
 * Gives a paged stream of SearchProduct for one section, item type and sort order; with a smart
 * pin's locationId, its recommendations are what that place offers.
 */
interface ShowAllOfferRepository {
    fun getCatalog(
        type: DiscoverSectionType,
        itemType: ItemType, sortParam: DiscoverSortParam,
        locationId: String? = null
    ): Flow<PagingData<SearchProduct>>
}
