/*
 * Declares suspending operations on owned content: the owned library, user-made collections and
 * their membership, owned subscriptions, filter categories and ebook metadata. Collection changes
 * such as rename, create, delete and membership updates return DomainResource<String> rather than
 * updated data. Callers that need fresh collection state must therefore query again, for example
 * through getAllUserCollection or getUserCollectionsByItemId.
 */
package com.torberio.scoop.domain.repository

import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.ParentOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.user.UserCollection
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import com.torberio.scoop.domain.model.meta.MetaItemEbook
import com.torberio.scoop.domain.request.CatalogLibraryRequestParam
import com.torberio.scoop.domain.request.OwnedSubscriptionRequestParam

interface OwnedRepository {

    suspend fun getOwnedCollectionLibrary():  DomainResource<ParentOwnedCollection>

    suspend fun getAllUserCollection():  DomainResource<List<UserCollection>>

    suspend fun updateUserCollectionName(
        collectionId: Int,
        name: String
    ): DomainResource<String>

    /**
     * Sends one item id together with a list of collection ids in a single call.
     */
    suspend fun updateItemUserCollections(
        itemId: Int,
        ids: List<Int>
    ): DomainResource<String>

    suspend fun createUserCollection(name: String): DomainResource<String>

    suspend fun deleteUserCollectionById(collectionId: Int): DomainResource<String>

    suspend fun deleteItemFromCollection(collectionId: Int, itemId: Int): DomainResource<String>

    suspend fun getUserCollectionsByItemId(itemId: Int): DomainResource<List<UserCollection>>

    /**
     * Reduces an item's collection state to a single Boolean.
     */
    suspend fun getStatusItemCollection(itemId: Int): DomainResource<Boolean>

    /**
     * Paging and sorting come from OwnedSubscriptionRequestParam. Its defaults ask for page 1 of
     * 10 magazines, sorted by release in descending order.
     */
    suspend fun getOwnedSubscriptionsByItemType(
        requestParam: OwnedSubscriptionRequestParam
    ): DomainResource<List<CatalogRecommendation>>

    /**
     * sectionType is nullable here but required in getFilterCategories, so a library page can be
     * requested without naming a section.
     */
    suspend fun getCatalogLibraryCollection(
        requestParam: CatalogLibraryRequestParam,
        sectionType: CatalogSectionType?
    ): DomainResource<List<ItemOwnedCollection>>

    suspend fun getFilterCategories(
        itemType: ItemType,
        sectionType: CatalogSectionType
    ): DomainResource<List<FilterCategory>>

    suspend fun getMetaItemEbook(itemId: Int): DomainResource<MetaItemEbook>
}
