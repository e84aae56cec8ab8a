/*
 * Serves the show-all offer screen as a paged stream. A Paging 3 Pager loads pages of ten items,
 * starting from page key 1. Each page comes from a ShowAllOfferPagingSource built from the
 * section, item type, sort order and optional locationId. Every loaded response is then turned
 * into a SearchProduct by the mapper.
 */
package com.torberio.scoop.data.repository.homepage.offer

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.map
import com.torberio.scoop.data.mapper.search.SearchProductMapper
import com.torberio.scoop.data.remote.services.NetworkService
import com.torberio.scoop.data.service.SmartPinService
import com.torberio.scoop.data.utils.enums.filter.DiscoverSortParam
import com.torberio.scoop.data.utils.paging.showAllOffer.ShowAllOfferPagingSource
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.search.SearchProduct
import com.torberio.scoop.domain.repository.local.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest

/**
 * The four injected dependencies are only handed on to the paging source and the mapper; the class
 * keeps no state of its own.
 */
class ShowAllOfferRepositoryImpl @Inject constructor(
    private val networkService: NetworkService,
    private val searchProductMapper: SearchProductMapper,
    private val userRepository: UserRepository,
    private val smartPinService: SmartPinService
) : ShowAllOfferRepository {
    /**
     * The factory lambda builds a new paging source each time it is called, because Paging cannot
     * reuse a source after an invalidation or refresh. mapLatest cancels an unfinished mapping
     * when a newer PagingData arrives. flowOn moves both the Pager flow and this mapping onto
     * Dispatchers.IO.
     */
    override fun getCatalog(
        type: DiscoverSectionType, itemType: ItemType, sortParam: DiscoverSortParam, locationId: String?
    ): Flow<PagingData<SearchProduct>> = Pager(
        config = PagingConfig(pageSize = 10, enablePlaceholders = false),
        initialKey = 1,
        pagingSourceFactory = {
            ShowAllOfferPagingSource(networkService, type, itemType,userRepository,sortParam, smartPinService, locationId)
        }
    ).flow
        .mapLatest { pagingData ->
            pagingData.map { searchProductResponse ->
                searchProductMapper.mapToDomainModel(searchProductResponse)
            }
        }
        .flowOn(Dispatchers.IO)
}
