/*
 * Fetches catalog data (premium packages, product details, collection items, book previews and
 * search results) from the remote source and maps it to domain models. Each method first builds
 * any request object it needs. It then passes the remote call as a lambda to one of the
 * ApiCallHelper safe-call helpers, so the call runs inside that helper. Finally it maps the
 * network result with CatalogDtoMapper, CategoryTopicMapper or the injected CatalogItemMapper. The
 * class holds no state beyond its two injected collaborators.
 */
package unnamed

import com.torberio.scoop.data.request.search.CatalogPackageRequest
import com.torberio.scoop.data.request.search.SearchCatalogRequest
import com.torberio.scoop.data.request.search.SearchFilterRequest
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.detail.DetailProduct
import com.torberio.scoop.domain.model.detail.PreviewBook
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import javax.inject.Inject

class CatalogRepositoryImpl @Inject constructor(
    private val remoteSource: CatalogRemoteDataSource,
    private val responseMapper: CatalogItemMapper
) : CatalogRepository {

    /**
     * Uses the results-response helper, the same one used by getCatalogPremiumPackages and
     * searchByType, unlike the detail and preview calls.
     */
    override suspend fun getAllPremiumPackages(): NetworkResult<List<CatalogContent>> {
        return ApiCallHelper.safeCallResultsResponse(
            responseCall = {
                remoteSource.allPremiumPackages()
            }
        ).mapApiResponseToDomain(CatalogDtoMapper::mapAllPremiumPackages)
    }

    override suspend fun getCatalogPremiumPackages(
        buildId: Int,
        filterKey: String,
        filterValue: String
    ): NetworkResult<List<CatalogContent>> {
        // The key goes in as the packages field of a single filter entry, while the value travels
        // separately, so key "k" and value "v" give filter=[{packages="k"}] and filterValue="v".
        val filterRequest = CatalogPackageRequest(
            buildId = buildId,
            filter = listOf(
                SearchFilterRequest(
                    packages = filterKey
                )
            ),
            filterValue = filterValue
        )
        return ApiCallHelper.safeCallResultsResponse(
            responseCall = {
                remoteSource.catalogPremiumPackages(filterRequest)
            }
        ).mapApiResponseToDomain(CatalogDtoMapper::mapCatalogPremiumPackage)
    }

    /**
     * Unlike the list calls, this uses safeApiCall and maps to a single DetailProduct.
     */
    override suspend fun getProductDetail(productId: String): NetworkResult<DetailProduct> {
        return ApiCallHelper.safeApiCall(
            apiCall = {
                remoteSource.getProductDetail(productId)
            }
        ).mapApiResponseToDomain(CatalogDtoMapper::mapProductDetail)
    }

    override suspend fun getCollectionItems(
        itemType: ItemType,
        collectionId: Int
    ): NetworkResult<List<CollectionItem>> {
        return ApiCallHelper.safeApiCallResponse(
            responseCall = {
                remoteSource.getCollectionItems(itemType, collectionId)
            }
        ).mapApiResponseToDomain {
            // A new CategoryTopicMapper is built on each call instead of being injected like
            // responseMapper.
            CategoryTopicMapper().mapAllCategoryList(it)
        }
    }

    /**
     * The domain type is nullable, so the mapper can yield null for a chapter with no preview.
     */
    override suspend fun getPreviewBook(chapterId: Int): NetworkResult<PreviewBook?> {
        return ApiCallHelper.safeApiCall(
            apiCall = { remoteSource.getPreviewBook(chapterId) }
        ).mapApiResponseToDomain(CatalogDtoMapper::mapPreviewBook)
    }

    /**
     * Shares the injected responseMapper with searchCatalog, so both searches produce the same
     * CollectionItem shape.
     */
    override suspend fun searchByType(filter: String, itemType: ItemType): NetworkResult<List<CollectionItem>> {
        return ApiCallHelper.safeCallResultsResponse(
            responseCall = {
                remoteSource.recommendationByCategory(filter,itemType)
            }
        ).mapApiResponseToDomain(responseMapper)
    }

    override suspend fun searchCatalog(
        filtersParamModel: SearchFilterParam,
        page: Int
    ): NetworkResult<List<CollectionItem>?> {
        // Each multi-valued filter is joined into one string by SearchFilterFormatter, slugs pass
        // through unchanged, min and max price merge into one range string, and a null format is
        // sent as an empty string. The page size is fixed at 24, so page 3 asks for items 49 to 72
        // if pages start at 1.
        val filterRequest = SearchCatalogRequest(
            filter = listOf(
                SearchFilterRequest(
                    categories = SearchFilterFormatter.joinValues(filtersParamModel.filterBody.categories),
                    vendorSlug = filtersParamModel.filterBody.vendorSlug,
                    vendors = SearchFilterFormatter.joinValues(filtersParamModel.filterBody.vendors),
                    authorSlug = filtersParamModel.filterBody.authorSlug,
                    authors = SearchFilterFormatter.joinValues(filtersParamModel.filterBody.authors),
                    priceIdr = formatPriceIdrRange(
                        filtersParamModel.filterBody.longPriceIdrMin,
                        filtersParamModel.filterBody.longPriceIdrMax
                    ),
                    packages = SearchFilterFormatter.joinValues(filtersParamModel.filterBody.packages),
                    languages = SearchFilterFormatter.joinValues(filtersParamModel.filterBody.languages),
                    format = filtersParamModel.filterBody.format?.type ?: ""
                )
            ),
            orderBy = filtersParamModel.sortOrder.orderBy,
            page = page,
            perPage = 24,
            sortBy = filtersParamModel.sortOrder.sortBy
        )

        // Trailing-lambda form of safeApiCall; the request is built before the call, so a
        // formatting error surfaces outside the helper.
        return ApiCallHelper.safeApiCall {
            remoteSource.searchCatalog(filterRequest)
        }.mapApiResponseToDomain(responseMapper)
    }

}
