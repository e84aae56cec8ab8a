/*
 * Exposes collection, catalog and premium data to the domain layer by running each remote call
 * through ApiCallHelper and turning the outcome into a DomainResource. Read operations hand the
 * helper's result and a mapper to mapApiResponseToDomain. Write operations check for
 * ApiResponse.Success themselves and return the server's meta message. The class keeps no state of
 * its own beyond the three injected dependencies, so its methods can be called in any order.
 */
package unnamed

import com.torberio.scoop.domain.model.StatusItemCollection
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.domain.model.collection.uimodel.type.CatalogSectionType
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.premiums.validation.ValidationOffer
import javax.inject.Inject

/**
 * remoteSource backs every method here. dtoMapper is used only by fetchOfferList and domainMapper
 * only by fetchSectionItems; the other reads construct their own mappers or pass
 * PremiumCollectionMapper function references.
 */
class CollectionRepositoryImpl @Inject constructor(
    private val remoteSource: CatalogLibraryRepository,
    private val dtoMapper: DtoMapper,
    private val domainMapper: ItemOwnedCollectionMapper,
) : CollectionRepository {

    /**
     * A new CollectionMapper is constructed on each call, so no mapper instance is shared between
     * requests.
     */
    override suspend fun fetchCollectionSummary(id: Int): DomainResource<OfferSummary?> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.getCatalogById(id) },
            CollectionMapper(),
        )
    }

    /**
     * Wraps the call with safeApiCall instead of safeApiCallResponse, as validateOffer also does.
     */
    override suspend fun fetchOfferList(): DomainResource<CatalogSectionData> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCall { remoteSource.fetchOwnedCollection() },
            dtoMapper,
        )
    }

    /**
     * The mapper here is a function reference, not a mapper object.
     */
    override suspend fun fetchOwnedPremiums(ownerId: String): DomainResource<List<CatalogCollection>> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.fetchUserOwnedCollections(ownerId) },
            PremiumCollectionMapper::mapOwnedPremiums,
        )
    }

    override suspend fun createUserCollection(
        name: String,
    ): DomainResource<String> {
        val response = ApiCallHelper.safeApiCallMetaResponse {
            remoteSource.createUserCollection(name)
        }
        // Unlike the other write methods, message extraction and error handling are delegated to
        // mapMetaStatusMessage.
        return mapMetaStatusMessage(response)
    }

    override suspend fun addItemsToUserCollection(
        collectionId: Int,
        fields: ArrayList<ItemCommentField>,
    ): DomainResource<String?> {
        val response = ApiCallHelper.safeApiCallMetaResponse {
            remoteSource.addItemsToCollection(collectionId, fields)
        }
        // On success, a null meta or a null message yields an empty string, never null, even
        // though the return type allows null. Every non-success response becomes an Error with
        // this fixed text, and nothing from the original response is kept.
        return when (response) {
            is ApiResponse.Success -> DomainResource.Success(response.data.meta?.message.orEmpty())
            else -> DomainResource.Error(Exception("failed add item to user collection"))
        }
    }

    override suspend fun updateCollectionName(
        collectionId: Int,
        name: String
    ): DomainResource<String?> {
        val response = ApiCallHelper.safeApiCallMetaResponse {
            remoteSource.updateCollectionName(collectionId, name)
        }
        // Same Success and Error mapping as addItemsToUserCollection, differing only in the error
        // text.
        return when (response) {
            is ApiResponse.Success -> DomainResource.Success(response.data.meta?.message.orEmpty())
            else -> DomainResource.Error(Exception("failed update collection name"))
        }
    }

    override suspend fun deleteItemFromCollection(
        collectionId: Int,
        itemId: Int,
    ): DomainResource<String?> {
        val response = ApiCallHelper.safeApiCallMetaResponse {
            remoteSource.deleteItemFromCollection(collectionId, itemId)
        }
        return when (response) {
            is ApiResponse.Success -> DomainResource.Success(response.data.meta?.message.orEmpty())
            else -> DomainResource.Error(Exception("failed delete item from collection"))
        }
    }

    override suspend fun deleteCollectionById(collectionId: Int): DomainResource<String?> {
        val response = ApiCallHelper.safeApiCallMetaResponse {
            remoteSource.deleteCollection(collectionId)
        }
        // A successful delete with no meta returns Success(""), not an Error.
        return when (response) {
            is ApiResponse.Success -> DomainResource.Success(response.data.meta?.message.orEmpty())
            else -> DomainResource.Error(Exception("failed delete collection by id"))
        }
    }

    override suspend fun validateOffer(offerId: Int): DomainResource<ValidationOffer?> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCall { remoteSource.validateSubscriptionCode(offerId) },
            PremiumCollectionMapper::mapValidation,
        )
    }

    override suspend fun fetchStatusItem(requestId: Int): DomainResource<StatusItemCollection?> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.getSubscriptionStatusItem(requestId) },
            PremiumCollectionMapper::mapStatusItem,
        )
    }

    /**
     * The detail response is mapped by a freshly built EbookMetadataMapper.
     */
    override suspend fun fetchCollectionDetail(collectionId: Int): DomainResource<CatalogDetail> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.getCollectionDetail(collectionId) },
            EbookMetadataMapper(),
        )
    }

    override suspend fun fetchSections(): DomainResource<List<SectionInfo>?> {
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.getCollectionSections() },
            CollectionMapper(),
        )
    }

    override suspend fun fetchItemsByType(
        itemType: ItemType,
        sectionType: CatalogSectionType,
    ): DomainResource<CatalogSectionData?> {
        // Both filters are forwarded unchanged to fetchCatalogDetail, and the result is mapped by
        // a new ItemsMapper.
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.fetchCatalogDetail(itemType, sectionType) },
            ItemsMapper(),
        )
    }

    override suspend fun fetchSectionItems(
        sortStrategy: SortOrder,
        cursorLabel: CatalogSectionType,
    ): DomainResource<CatalogSectionData?> {
        // The sort order and section label go straight to getCatalogItems, and the injected
        // domainMapper maps the result.
        return mapApiResponseToDomain(
            ApiCallHelper.safeApiCallResponse { remoteSource.getCatalogItems(sortStrategy, cursorLabel) },
            domainMapper,
        )
    }
}
