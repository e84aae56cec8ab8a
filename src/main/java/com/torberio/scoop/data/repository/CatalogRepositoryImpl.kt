/*
 * Implements CatalogRepository by sending each request to RemoteCatalogDataSource and passing the
 * response through mapApiResponseToDomain with a mapper, so callers get a DomainResource of domain
 * models. Both recommendation queries share the one injected CatalogRecommendationMapper. The
 * brand and vendor-publisher queries each create a new DiscoverBrandMapper on every call. Apart
 * from these two dependencies, the class keeps no state between calls.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.core.extensions.mapApiResponseToDomain
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.mapper.CatalogRecommendationMapper
import com.torberio.scoop.data.mapper.DiscoverBrandMapper
import com.torberio.scoop.data.source.RemoteCatalogDataSource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import com.torberio.scoop.domain.repository.CatalogRepository
import javax.inject.Inject

class CatalogRepositoryImpl @Inject constructor(
    private val dataSource: RemoteCatalogDataSource,
    private val catalogRecommendationMapper: CatalogRecommendationMapper
) : CatalogRepository {

    override suspend fun getCatalogRecommendationById(id: Int): DomainResource<List<CatalogRecommendation>> {
        // Uses the constructor-injected mapper, so the same instance serves every recommendation
        // call.
        return dataSource.getCatalogRecommendationById(id).mapApiResponseToDomain(
            mapper = catalogRecommendationMapper
        )
    }

    override suspend fun getRecommendationByCategorySlug(
        categorySlug: String,
        itemType: ItemType
    ): DomainResource<List<CatalogRecommendation>> {
        // categorySlug and itemType go to the data source unchanged; nothing here checks them.
        return dataSource.getRecommendationByCategorySlug(categorySlug, itemType)
            .mapApiResponseToDomain(catalogRecommendationMapper)
    }

    override suspend fun getDiscoverBrand(
        itemType: ItemType,
        page: Int
    ): DomainResource<List<CategoryTopic>> {
        // page is passed through as given, and any paging bounds are left to the data source.
        return dataSource.getDiscoverBrands(itemType, page)
            .mapApiResponseToDomain(DiscoverBrandMapper())
    }

    override suspend fun getVendorPublisher(page: Int): DomainResource<List<CategoryTopic>> {
        // Vendor publishers reuse DiscoverBrandMapper, so they come back as the same CategoryTopic
        // type as brands.
        return dataSource.getVendorPublishers(page)
            .mapApiResponseToDomain(DiscoverBrandMapper())
    }
}
