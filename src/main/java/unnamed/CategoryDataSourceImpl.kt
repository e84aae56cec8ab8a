/*
 * Implements CategoryDataSource by forwarding each request to the injected remote source inside an
 * ApiCallHandler wrapper, then converting the wrapped response to domain form with a mapper.
 * Endpoints use one of three wrapper variants, and updateMetaStatus converts its result with
 * mapMetaStatusMessage instead of a mapper.
 */
package unnamed

import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import javax.inject.Inject

class CategoryDataSourceImpl @Inject constructor(
    private val remoteDataSource: CategoryRemoteSource
) : CategoryDataSource {
    override suspend fun getVendorPublishers(books: Int) = ApiCallHandler.safeApiCall {
        remoteDataSource.getVendorPublishers(books)
    }.mapApiResponseToDomain(PremiumPackageMapper::mapVendorPublisher)

    /**
     * Follows the same flow as fetchCollectionItems; the two differ only in the remote call and
     * the second IndexedMapper argument, 6 here and 7 there, next to the requested type.
     */
    override suspend fun fetchCollection(type: String) =
        ApiCallHandler.safeCallResultsResponse {
            remoteDataSource.fetchCollection(type)
        }.mapApiResponseToDomain(IndexedMapper(type, 6))

    override suspend fun fetchItemsByType(itemType: ItemType) =
        ApiCallHandler.safeApiCallResponse {
            remoteDataSource.fetchItemsByType(itemType)
        }.mapApiResponseToDomain(ItemMapper())

    override suspend fun fetchCategories() = ApiCallHandler.safeApiCall {
        remoteDataSource.fetchCategories()
    }.mapApiResponseToDomain(CategoryMapper())

    override suspend fun fetchCollectionItems(type: String) =
        ApiCallHandler.safeCallResultsResponse {
            remoteDataSource.fetchCollectionItems(type)
        }.mapApiResponseToDomain(IndexedMapper(type, 7))

    override suspend fun updateMetaStatus(id: ArrayList<*>) = ApiCallHandler.safeApiCall {
        remoteDataSource.updateMetaStatus(id)
    }.mapMetaStatusMessage()

}
