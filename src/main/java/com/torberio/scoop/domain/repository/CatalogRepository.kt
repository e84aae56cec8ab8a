/*
 * Declares suspending catalog lookups: paged brand and publisher topic lists, and recommendation
 * lists fetched either by numeric id or by category slug together with an item type.
 */
package com.torberio.scoop.domain.repository

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation

/**
 * Every call suspends and wraps a List in DomainResource.
 */
interface CatalogRepository {

    suspend fun getDiscoverBrand(itemType: ItemType, page: Int): DomainResource<List<CategoryTopic>>

    suspend fun getVendorPublisher(page: Int): DomainResource<List<CategoryTopic>>

    suspend fun getCatalogRecommendationById(id: Int): DomainResource<List<CatalogRecommendation>>

    /**
     * Narrows the lookup by both a category slug and an ItemType in a single call.
     */
    suspend fun getRecommendationByCategorySlug(categorySlug: String, itemType: ItemType): DomainResource<List<CatalogRecommendation>>

}
