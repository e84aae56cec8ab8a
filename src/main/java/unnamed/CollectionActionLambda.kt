/*
 * Suspend extensions that forward collection and catalog calls to the service held by each
 * receiver. Item updates and renames are wrapped in request objects before the call.
 */
package unnamed

import com.torberio.scoop.data.request.CreateUserCollectionRequest
import com.torberio.scoop.data.request.UpdateUserCollectionRequest
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType

/**
 * Sends the item type's type value, not the ItemType itself, along with the collection id.
 */
suspend fun CatalogHolder.fetchCatalogBrands(itemType: ItemType, collectionId: Int) = catalogService.getCatalogBrands(itemType.type, collectionId)

suspend fun CatalogLibraryRepository.updateItemUserCollections(collectionId: Int, items: List<Any>) = ownedService.updateItemUserCollections(collectionId, UpdateUserCollectionRequest(items))

suspend fun CatalogLibraryRepository.updateUserCollectionName(collectionId: Int, name: String) = ownedService.updateUserCollectionName(collectionId, CreateUserCollectionRequest(name))

suspend fun SmartPinRepository.fetchOnsiteCatalogView(collectionId: Int, s: String) = smartPinService.getOnsiteCatalogView(collectionId, s)
