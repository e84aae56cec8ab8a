/*
 * Turns a remote data source's responses about owned items, catalog sections, filter categories
 * and user-made collections into domain results. Each method makes one suspending call on the
 * injected data source and converts the ApiResponse it gets into a DomainResource. Reads pass the
 * response to mapApiResponseToDomain along with a mapper. Writes on user collections check for
 * ApiResponse.Success themselves and keep only the server's meta message. The class keeps no
 * mutable state, so its calls need no particular order.
 */
package com.torberio.scoop.data.repository

import com.torberio.scoop.core.extensions.mapApiResponseToDomain
import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.data.mapper.CatalogRecommendationMapper
import com.torberio.scoop.data.mapper.FilterCategoryMapper
import com.torberio.scoop.data.mapper.ItemOwnedCollectionMapper
import com.torberio.scoop.data.mapper.MetaItemEbookMapper
import com.torberio.scoop.data.mapper.ParentOwnedCollectionMapper
import com.torberio.scoop.data.mapper.UserCollectionMapper
import com.torberio.scoop.data.source.RemoteOwnedDataSource
import com.torberio.scoop.domain.model.collection.FilterCategory
import com.torberio.scoop.domain.model.collection.ItemOwnedCollection
import com.torberio.scoop.domain.model.collection.ParentOwnedCollection
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.collection.user.UserCollection
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
import com.torberio.scoop.domain.model.meta.MetaItemEbook
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.request.CatalogLibraryRequestParam
import com.torberio.scoop.domain.request.OwnedSubscriptionRequestParam

import javax.inject.Inject

/**
 * Only two mappers come through the constructor, and they are reused on every call. The mappers
 * for ebook meta, filter categories, user collections and subscriptions are built fresh inside
 * each method.
 */
class OwnedRepositoryImpl @Inject constructor(
    private val dataSource: RemoteOwnedDataSource,
    private val ownedCollectionMapper: ParentOwnedCollectionMapper,
    private val itemOwnedCollectionMapper: ItemOwnedCollectionMapper
) : OwnedRepository {

    override suspend fun getOwnedCollectionLibrary(): DomainResource<ParentOwnedCollection> {
        val result = dataSource.getOwnedCollectionLibrary()
        return result.mapApiResponseToDomain(ownedCollectionMapper)
    }

    override suspend fun getMetaItemEbook(itemId: Int): DomainResource<MetaItemEbook> {
        val result = dataSource.getMetaItemEbook(itemId)
        return result.mapApiResponseToDomain(MetaItemEbookMapper())
    }

    /**
     * A null sectionType is forwarded unchanged, so the data source decides what a missing section
     * means.
     */
    override suspend fun getCatalogLibraryCollection(
        requestParam: CatalogLibraryRequestParam,
        sectionType: CatalogSectionType?
    ): DomainResource<out List<ItemOwnedCollection>> {
        val result = dataSource.getCatalogLibraryCollection(requestParam, sectionType)
        return result.mapApiResponseToDomain(itemOwnedCollectionMapper)
    }

    /**
     * Only the isAllowDownload flag of a successful response is kept. Any other response becomes
     * an Error with a fixed text, so callers cannot tell different kinds of failure apart here.
     */
    override suspend fun getStatusItemCollection(itemId: Int): DomainResource<Boolean> {
        val response = dataSource.getStatusItemCollection(itemId)
        return if (response is ApiResponse.Success)
            DomainResource.Success(response.data.isAllowDownload)
        else
            DomainResource.Error(Exception("failed get status"))
    }

    override suspend fun getFilterCategories(
        itemType: ItemType,
        sectionType: CatalogSectionType
    ): DomainResource<out List<FilterCategory>> {
        val result = dataSource.getFilterCategories(itemType, sectionType)
        return result.mapApiResponseToDomain(FilterCategoryMapper())
    }

    /**
     * On success the result is the response's meta message, or an empty string when meta or its
     * message is null. An empty Success string still signals success, so callers must not treat it
     * as failure. Any non-Success response becomes an Error with a fixed text and drops the
     * response's own details.
     */
    override suspend fun createUserCollection(name: String): DomainResource<String> {
        val result = dataSource.createUserCollection(name)
        return if (result is ApiResponse.Success) DomainResource.Success(
            result.data.meta?.message ?: ""
        )
        else DomainResource.Error(Exception("failed create collection"))

    }

    override suspend fun updateUserCollectionName(
        collectionId: Int,
        name: String
    ): DomainResource<String> {
        // Follows the same rule as createUserCollection: either the message or an empty string on
        // success, or a fixed-text Error otherwise.
        val result = dataSource.updateUserCollectionName(collectionId, name)
        return if (result is ApiResponse.Success) DomainResource.Success(
            result.data.meta?.message ?: ""
        )
        else DomainResource.Error(Exception("failed update collection name"))
    }


    /**
     * Goes through the same UserCollectionMapper path as getUserCollectionsByItemId, so both lists
     * share one domain shape.
     */
    override suspend fun getAllUserCollection(): DomainResource<out List<UserCollection>> {
        val result = dataSource.getAllUserCollection()
        return result.mapApiResponseToDomain(UserCollectionMapper())
    }

    override suspend fun getUserCollectionsByItemId(itemId: Int): DomainResource<out List<UserCollection>> {
        val result = dataSource.getUserCollectionsByItemId(itemId)
        return result.mapApiResponseToDomain(UserCollectionMapper())
    }

    override suspend fun deleteUserCollectionById(collectionId: Int): DomainResource<String> {
        // The collection id is not checked here, so an unknown id shows up only as a non-Success
        // response and becomes the fixed-text Error.
        val result = dataSource.deleteUserCollectionById(collectionId)
        return if (result is ApiResponse.Success) DomainResource.Success(
            result.data.meta?.message ?: ""
        )
        else DomainResource.Error(Exception("failed delete collection by id"))
    }


    override suspend fun updateItemUserCollections(
        itemId: Int,
        ids: List<Int>
    ): DomainResource<String> {
        // The ids list is forwarded as given, whether empty or with repeats. The server's handling
        // of it alone decides whether Success comes back.
        val result = dataSource.updateItemUserCollections(itemId, ids)
        return if (result is ApiResponse.Success) DomainResource.Success(
            result.data.meta?.message ?: ""
        )
        else DomainResource.Error(Exception("failed add item to user collection"))
    }


    override suspend fun deleteItemFromCollection(
        collectionId: Int,
        itemId: Int
    ): DomainResource<String> {
        // Both ids go to the data source in the order collectionId, then itemId, which is the
        // reverse of updateItemUserCollections.
        val result = dataSource.deleteItemFromCollection(collectionId, itemId)
        return if (result is ApiResponse.Success) DomainResource.Success(
            result.data.meta?.message ?: ""
        )
        else DomainResource.Error(Exception("failed delete item from collection"))
    }

    override suspend fun getOwnedSubscriptionsByItemType(requestParam: OwnedSubscriptionRequestParam): DomainResource<out List<CatalogRecommendation>> {

        val result = dataSource.getOwnedSubscriptionsByItemType(requestParam)
        // Owned subscriptions are mapped into CatalogRecommendation, the discovery model, so they
        // can be shown wherever recommendations are shown.
        return result.mapApiResponseToDomain(CatalogRecommendationMapper())

    }

}
