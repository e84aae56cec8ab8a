/*
 * Declares suspending lookups that take no page argument: discover packages, free books,
 * categories and latest recommendations. The last two are filtered by ItemType, and each wraps its
 * List in DomainResource.
 */
package com.torberio.scoop.domain.repository

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import com.torberio.scoop.domain.model.discovery.DiscoverPackage

interface GeneralRepository {
    suspend fun getDiscoverPackages(): DomainResource<List<DiscoverPackage>>

    suspend fun getCategories(itemType: ItemType): DomainResource<List<CategoryTopic>>

    suspend fun getFreeBooks(): DomainResource<List<CatalogRecommendation>>

    suspend fun getLatestItemsByItemType(itemType: ItemType): DomainResource<List<CatalogRecommendation>>

}
