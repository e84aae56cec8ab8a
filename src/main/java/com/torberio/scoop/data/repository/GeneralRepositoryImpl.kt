/*
 * Implements GeneralRepository as a thin layer over RemoteGeneralDataSource. Each method fetches
 * one list and converts it through mapApiResponseToDomain into a DomainResource of domain models.
 * The mappers are not injected: each call creates its own CategoryMapper,
 * CatalogRecommendationMapper or DiscoverPackageMapper. The class holds no state beyond the data
 * source.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.core.extensions.mapApiResponseToDomain
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.mapper.CatalogRecommendationMapper
import com.torberio.scoop.data.mapper.CategoryMapper
import com.torberio.scoop.data.mapper.DiscoverPackageMapper
import com.torberio.scoop.data.source.RemoteGeneralDataSource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import com.torberio.scoop.domain.model.discovery.DiscoverPackage
import com.torberio.scoop.domain.repository.GeneralRepository
import javax.inject.Inject

class GeneralRepositoryImpl @Inject constructor(private val dataSource: RemoteGeneralDataSource) :
    GeneralRepository {
    override suspend fun getCategories(itemType: ItemType): DomainResource<List<CategoryTopic>> {
        // itemType only selects what the data source returns; the mapper receives no itemType, so
        // the mapping step does not depend on it.
        return dataSource.getCategories(itemType).mapApiResponseToDomain(CategoryMapper())
    }

    override suspend fun getFreeBooks(): DomainResource<List<CatalogRecommendation>> {
        // Free books and latest items both map to CatalogRecommendation, which keeps their results
        // the same type.
        return dataSource.getFreeBooks().mapApiResponseToDomain(CatalogRecommendationMapper())
    }

    override suspend fun getLatestItemsByItemType(itemType: ItemType): DomainResource<List<CatalogRecommendation>> {
        return dataSource.getLatestItemsByItemType(itemType)
            .mapApiResponseToDomain(CatalogRecommendationMapper())
    }

    override suspend fun getDiscoverPackages(): DomainResource<List<DiscoverPackage>> {
        // Takes no parameters, so the data source alone decides which packages are returned.
        return dataSource.getDiscoverPackages().mapApiResponseToDomain(DiscoverPackageMapper())
    }
}
