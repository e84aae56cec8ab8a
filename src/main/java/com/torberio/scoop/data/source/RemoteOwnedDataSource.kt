/*
 * Exposes suspend calls to OwnedService for owned library items, ebook metadata, catalog listings,
 * filter categories, user collections and owned subscriptions, each run inside a DataSourceHelper
 * wrapper. Reads use safeApiCallResponse, owned subscriptions use safeApiCallResultsResponse, and
 * every collection change (create, rename, delete, reassign, remove item) uses
 * safeApiCallMetaResponse. The class keeps no state beyond the injected service, so calls need no
 * set order. Catalog and subscription queries are flattened into string maps before they reach the
 * service.
 */
package com.torberio.scoop.data.source

import com.torberio.scoop.core.extensions.orZero
import com.torberio.scoop.data.helper.DataSourceHelper
import com.torberio.scoop.data.request.CreateUserCollectionRequest
import com.torberio.scoop.data.request.DeleteItemUserCollectionRequest
import com.torberio.scoop.data.request.UpdateUserCollectionRequest
import com.torberio.scoop.data.service.OwnedService
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.request.CatalogLibraryRequestParam
import com.torberio.scoop.domain.request.OwnedSubscriptionRequestParam
import javax.inject.Inject

class RemoteOwnedDataSource @Inject constructor(private val service: OwnedService) {

    suspend fun getOwnedCollectionLibrary() = DataSourceHelper.safeApiCallResponse {
        service.getOwnedCollectionLibrary()
    }

    suspend fun getMetaItemEbook(itemId: Int) = DataSourceHelper.safeApiCallResponse {
        service.getMetaItemEbook(itemId)
    }

    suspend fun getCatalogLibraryCollection(
        requestParam: CatalogLibraryRequestParam, sectionType: CatalogSectionType? = null
    ) = DataSourceHelper.safeApiCallResponse {
        // Page, limit and type are always sent. The optional keys below are added only when set,
        // so page 2, limit 20, empty query and null sort, category and status give just {page=2,
        // limit=20, type=…}.
        val data = hashMapOf<String, String>(
            "page" to requestParam.page.toString(),
            "limit" to requestParam.limit.toString(),
            "type" to requestParam.itemType
        )
        // An empty query is left out. Sort, category and status are skipped only when null, so an
        // empty string for one of them is still sent.
        if (requestParam.query.isNotEmpty()) {
            data["query"] = requestParam.query
        }
        requestParam.sort?.let {
            data["sort"] = it
        }
        requestParam.category?.let {
            data["category"] = it
        }
        requestParam.status?.let {
            data["status"] = it
        }

        // The user-collection endpoint is chosen only when the type is UserCollection and a
        // collectionId is present. Anything else, including a null sectionType, goes to the
        // library endpoint with keyParams, or an empty string when either is null.
        if (sectionType?.type == CatalogType.UserCollection && sectionType.collectionId != null) {
            service.getCatalogUserCollection(
                sectionType.collectionId.orZero(), params = data
            )
        } else {
            service.getCatalogLibrary(
                type = sectionType?.keyParams.orEmpty(), params = data
            )
        }
    }

    suspend fun getStatusItemCollection(itemId: Int) = DataSourceHelper.safeApiCallResponse {
        service.getStatusItemCollection(itemId)
    }

    suspend fun getFilterCategories(
        itemType: ItemType, sectionType: CatalogSectionType
    ) = DataSourceHelper.safeApiCallResponse {
        // Unlike the catalog call, this branch checks only the type and does not require a
        // non-null collectionId before picking the user-collection endpoint.
        if (sectionType.type == CatalogType.UserCollection) {
            service.getCategoriesUserCollection(sectionType.collectionId.orZero(), itemType.type)
        } else {
            service.getFilterCategories(sectionType.keyParams.orEmpty(), itemType.type)
        }
    }

    suspend fun createUserCollection(name: String) = DataSourceHelper.safeApiCallMetaResponse {
        val request = CreateUserCollectionRequest(name)
        service.createUserCollection(request)
    }

    suspend fun updateUserCollectionName(collectionId: Int, name: String) = DataSourceHelper.safeApiCallMetaResponse {
        // The rename sends the same request body type as creation, built from the new name, with
        // the target collection passed separately as collectionId.
        val request = CreateUserCollectionRequest(name)
        service.updateUserCollectionName(collectionId, request)
    }

    suspend fun getAllUserCollection() = DataSourceHelper.safeApiCallResponse {
        service.getAllUserCollection()
    }

    suspend fun getUserCollectionsByItemId(itemId: Int) = DataSourceHelper.safeApiCallResponse {
        service.getUserCollectionsByItemId(itemId)
    }

    suspend fun deleteUserCollectionById(collectionId: Int) = DataSourceHelper.safeApiCallMetaResponse {
        service.deleteUserCollectionById(collectionId)
    }

    suspend fun updateItemUserCollections(itemId: Int, ids: List<Int>) = DataSourceHelper.safeApiCallMetaResponse {
        // The item's collection membership is sent as one list of collection ids in a single
        // request.
        val request = UpdateUserCollectionRequest(ids)
        service.updateItemUserCollections(itemId, request)
    }

    suspend fun deleteItemFromCollection(collectionId: Int, itemId: Int) = DataSourceHelper.safeApiCallMetaResponse {
        val request = DeleteItemUserCollectionRequest(itemId)
        service.deleteItemFromCollection(collectionId, request)
    }

    suspend fun getOwnedSubscriptionsByItemType(requestParam: OwnedSubscriptionRequestParam) = DataSourceHelper.safeApiCallResultsResponse {
        // Subscriptions use their own key names (item_type, sortBy, orderBy), and all five keys
        // are always sent.
        val data = hashMapOf<String, String>(
            "page" to requestParam.page.toString(),
            "limit" to requestParam.limit.toString(),
            "item_type" to requestParam.itemType.type,
            "sortBy" to requestParam.sortBy,
            "orderBy" to requestParam.orderBy,
        )
        service.getOwnedSubscriptionsByItemType(data)
    }
}
