package unnamed

import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import com.torberio.scoop.domain.model.base.ApiResponse
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverBrandData
import com.torberio.scoop.domain.model.discovery.DiscoverCategory
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverSection
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class DiscoverRepository @Inject constructor(
    private val discoverRemoteDataSource: DiscoverRemoteDataSource,
    private val vendorRemote: VendorRemoteSource,
    private val subscriptionRemote: SubscriptionRemoteSource,
    private val preferencesDataStore: UserPreferencesStore
) : DiscoveryRepository {

    // The stored value holds two parts separated by ";;"
    private suspend fun loadSimilarPair(): StringPair? {
        // An absent key or an empty flow becomes "", which splits into one part and so yields
        // null.
        val raw = preferencesDataStore.observeKey(UserPreferencesStore.lastCategoryReadBookKey)
            .firstOrNull()
            .orEmpty()
        // "fiction;;a,b" gives ("fiction", "a,b"). "x;;y;;z" has three parts and also yields null.
        val parts = raw.split(";;")
        return if (parts.size == 2) {
            StringPair(parts[0], parts[1])
        } else {
            null
        }
    }

    private fun emptySection(sectionType: DiscoverSectionType, title: Int): DiscoverSection =
        DiscoverSection(
            sectionTitle = title,
            sectionType = sectionType,
            data = emptyList(),
            uiState = UiState.ErrorState
        )

    /**
     * The mapper runs only on Success, and its result is always forced to EmptyItems.
     * SuccessNoData and Error both collapse into the same error-state empty section.
     */
    private fun mapResponse(
        response: ApiResponse,
        sectionType: DiscoverSectionType,
        title: Int,
        mapper: (Any?) -> DiscoverSection
    ): DiscoverSection = when (response) {
        is ApiResponse.Success -> mapper(response.data).copy(uiState = UiState.EmptyItems)
        is ApiResponse.SuccessNoData, is ApiResponse.Error -> emptySection(sectionType, title)
    }

    /**
     * Built from static data with no network call. Only MAGAZINE picks the magazine list; every
     * other type, BOOK included, gets the newspaper list and title.
     */
    override fun brandSection(type: ItemType): DiscoverSection {
        val isMagazine = type == ItemType.MAGAZINE
        val list =
            if (isMagazine) DiscoverBrandData.discoverMagazineBrand else DiscoverBrandData.discoverNewspaperBrand
        val title =
            if (isMagazine) R.string.brand_magazine else R.string.brand_newspaper
        val items = list.map { brand ->
            DiscoverItem(
                itemId = brand.id,
                name = brand.name,
                value = brand.slug,
                thumbnail = brand.imageInt,
                viewType = DiscoverViewChildType.ViewIcon
            )
        }
        return DiscoverSection(
            sectionTitle = title,
            sectionType = DiscoverSectionType.Brand,
            data = items,
            uiState = UiState.EmptyItems
        )
    }

    override suspend fun similarToProductSection(): DiscoverSection? {
        val sectionType = DiscoverSectionType.SimilarToProduct
        val pair = loadSimilarPair()
        if (pair == null) {
            return emptySection(sectionType, R.string.similar_to)
        }
        val categorySlug = pair.first
        val tags = pair.second
        // A stored value like ";;tags" passes the split but has an empty half, so it returns the
        // error section without a request.
        if (categorySlug.isEmpty() || tags.isEmpty()) {
            return emptySection(sectionType, R.string.similar_to)
        }
        // Only the tag half is sent; the category slug is checked above but not passed.
        val response = ApiCallHelper.safeCallResultsResponse {
            discoverRemoteDataSource.fetchRecommendationByCategory(
                tags,
                ItemType.BOOK
            )
        }
        return mapResponse(
            response = response,
            sectionType = sectionType,
            title = R.string.similar_to
        ) { payload ->
            (payload as List<DiscoverItem>).toSection(
                sectionType,
                R.string.similar_to,
                viewChildOverride = sectionType.viewChildType
            )
        }
    }

    override suspend fun topVendorPublisherSection(): DiscoverSection? {
        // Only the first page is requested.
        val response = ApiCallHelper.safeApiCall { vendorRemote.fetchTopVendors(page = 1) }
        return mapResponse(
            response = response,
            sectionType = DiscoverSectionType.TopVendorPublisher,
            title = R.string.publisher
        ) { payload ->
            (payload as List<DiscoverItem>).toSection(
                DiscoverSectionType.TopVendorPublisher,
                R.string.publisher,
                viewChildOverride = DiscoverSectionType.TopVendorPublisher.viewChildType
            )
        }
    }

    override suspend fun latestItemsSection(type: ItemType): DiscoverSection? {
        val response = ApiCallHelper.safeCallResultsResponse {
            vendorRemote.fetchInventory(type)
        }
        // This `when` is exhaustive over ItemType, so a new item type needs a title here.
        val title = when (type) {
            ItemType.BOOK -> R.string.latest_books
            ItemType.MAGAZINE -> R.string.latest_magazine
            ItemType.NEWSPAPER -> R.string.today_newspaper
        }
        return mapResponse(
            response = response,
            sectionType = DiscoverSectionType.LatestItems,
            title = title
        ) { payload ->
            (payload as List<DiscoverItem>).toSection(
                DiscoverSectionType.LatestItems,
                title,
                viewChildOverride = DiscoverSectionType.LatestItems.viewChildType
            )
        }
    }

    override suspend fun ownedSubscriptionsSection(type: ItemType): DiscoverSection? {
        val query = SubscriptionQuery(type)
        val response = ApiCallHelper.safeCallResultsResponse {
            subscriptionRemote.fetchTopSubscriptions(query)
        }
        val title = R.string.based_on_your_subscription
        return mapResponse(
            response = response,
            sectionType = DiscoverSectionType.OwnedSubscriptions,
            title = title
        ) { payload ->
            (payload as List<DiscoverItem>).toSection(
                DiscoverSectionType.OwnedSubscriptions,
                title,
                viewChildOverride = DiscoverSectionType.OwnedSubscriptions.viewChildType
            )
        }
    }

    override suspend fun loadSection(
        articleSlugs: String,
        type: ItemType,
        sectionType: DiscoverSectionType
    ): DiscoverSection? {
        val response = ApiCallHelper.safeCallResultsResponse {
            discoverRemoteDataSource.fetchRecommendationByCategory(
                articleSlugs,
                type
            )
        }
        val title = sectionType.title
        return mapResponse(
            response = response,
            sectionType = sectionType,
            title = title
        ) { payload ->
            (payload as List<DiscoverItem>).toSection(
                sectionType,
                title,
                viewChildOverride = sectionType.viewChildType
            )
        }
    }

    override suspend fun loadSectionItems(sectionType: DiscoverSectionType): DiscoverSection? {
        val sectionId = sectionType.id
        val response = ApiCallHelper.safeCallResultsResponse {
            discoverRemoteDataSource.fetchDiscoverSection(sectionId)
        }
        val title = sectionType.title
        return when (response) {
            is ApiResponse.Success -> {
                // The meta title, possibly null, goes into pageState, while the section title
                // still comes from sectionType.
                val metaResponse = response.metaResponse
                val sectionTitle = metaResponse?.title

                val items = DiscoverMapper.discoverViewChild(
                    response.data as List<DiscoverItem>,
                    sectionType.viewChildType
                )

                DiscoverSection(
                    sectionTitle = title,
                    sectionType = sectionType,
                    data = items,
                    uiState = UiState.EmptyItems,
                    pageState = sectionTitle
                ).copy(uiState = UiState.EmptyItems)
            }

            is ApiResponse.SuccessNoData, is ApiResponse.Error -> emptySection(
                sectionType,
                title
            )
        }
    }

    /**
     * Returns two different shapes. Success gives a DiscoverSection. Failure gives the bare
     * fallback category list for the type, so callers must handle both.
     */
    override suspend fun loadCategories(type: ItemType): Any? {
        val response = ApiCallHelper.safeApiCallResponse {
            vendorRemote.fetchCategories(itemType = type)
        }
        when (response) {
            is ApiResponse.Success -> {
                // With duplicate slugs in the response, the last DTO wins.
                val dtoBySlug = (response.data as List<DiscoverCategoryDto>).associateBy { it.slug }
                val baseTile = when (type) {
                    ItemType.MAGAZINE -> DiscoverCategory.topMagazineCategories
                    ItemType.NEWSPAPER -> DiscoverCategory.topNewspaperCategories
                    ItemType.BOOK -> DiscoverCategory.topBookCategories
                }
                // Output keeps the base tiles' order and count. Server categories missing from the
                // base list are dropped. Base tiles the server did not return stay unchanged.
                val items = baseTile.map { category ->
                    dtoBySlug[category.slug]?.let {
                        // Server id and name override the defaults only when non-null.
                        category.copy(
                            itemId = it.id ?: category.itemId,
                            name = it.name ?: category.name
                        )
                    } ?: category
                }
                return DiscoverSection(
                    sectionTitle = type.title,
                    sectionType = DiscoverSectionType.Category,
                    data = items,
                    uiState = UiState.EmptyItems
                )
            }


            is ApiResponse.SuccessNoData, is ApiResponse.Error -> return when (type) {
                ItemType.MAGAZINE -> DiscoverCategory.magazineCategories
                ItemType.NEWSPAPER -> DiscoverCategory.newspaperCategories
                ItemType.BOOK -> DiscoverCategory.bookCategories
            }
        }
    }
}
