/*
 * Builds the sections of a discover screen from remote catalog, vendor and subscription calls, a
 * locally stored last-read value, and fixed brand and category lists. Each remote-backed builder
 * fetches an ApiResponse. A Success payload becomes a DiscoverSection through DiscoverMapper and
 * toSection. Any other outcome becomes an error-state section with no items. The public get*
 * methods each pick one builder and pass its result through toState, keyed by a section or enum
 * name, so callers receive either a success entry or an error entry. The repository keeps no state
 * of its own between calls.
 */
package unnamed

import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.data.mapper.CatalogRecommendationMapper
import com.torberio.scoop.data.response.discover.CatalogRecommendationDto
import com.torberio.scoop.data.response.discover.DiscoverCategoryDto
import com.torberio.scoop.data.source.LocalUserPreferenceDataSource
import com.torberio.scoop.data.source.RemoteCatalogDataSource
import com.torberio.scoop.data.source.RemoteGeneralDataSource
import com.torberio.scoop.data.source.RemoteOwnedDataSource
import com.torberio.scoop.core.models.ApiResponse
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverBrandData
import com.torberio.scoop.domain.model.discovery.DiscoverCategory
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverSection
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.discovery.type.DiscoverViewChildType
import com.torberio.scoop.domain.request.OwnedSubscriptionRequestParam
import com.torberio.scoop.domain.state.DiscoverViewState
import com.torberio.scoop.presentation.discovery.item.book.DiscoverBookSection
import kotlinx.coroutines.flow.firstOrNull
import javax.inject.Inject

class DiscoverRepository @Inject constructor(
    private val discoverRemoteDataSource: RemoteCatalogDataSource,
    private val vendorRemote: RemoteGeneralDataSource,
    private val subscriptionRemote: RemoteOwnedDataSource,
    private val preferencesDataStore: LocalUserPreferenceDataSource
) : DiscoverRepositoryHolder {

    // The stored value holds two parts separated by ";;"
    private suspend fun loadSimilarPair(): StringPair<String, String>? {
        // firstOrNull takes only the first value the preference flow emits, and orEmpty turns a
        // missing value into "", which splits into one part and so yields null.
        val raw = preferencesDataStore.getLastReadingBook()
            .firstOrNull()
            .orEmpty()
        val parts = raw.split(";;")
        // Exactly two parts are required: "a;;b" gives StringPair("a", "b"), while "a" or
        // "a;;b;;c" give null.
        return if (parts.size == 2) {
            StringPair(parts[0], parts[1])
        } else {
            null
        }
    }

    /**
     * This is the shared result for every non-success outcome. It keeps the type and title but has
     * no items and is in the Error state, which toState later turns into ErrorState.
     */
    private fun emptySection(sectionType: DiscoverSectionType, title: Int): DiscoverSection =
        DiscoverSection(
            title = title,
            sectionType = sectionType,
            items = emptyList(),
            state = DiscoverViewState.Error
        )

    /**
     * Only Success reaches the mapper, which gets the untyped payload and must cast it itself.
     * Whatever state the mapper sets, copy forces Success. SuccessNoData, ErrorApi and Failure all
     * give emptySection with the given type and title.
     */
    private fun mapResponse(
        response: ApiResponse<*>,
        sectionType: DiscoverSectionType,
        title: Int,
        mapper: (Any?) -> DiscoverSection
    ): DiscoverSection = when (response) {
        is ApiResponse.Success<*> -> mapper(response.data).copy(state = DiscoverViewState.Success)
        is ApiResponse.SuccessNoData<*>, is ApiResponse.ErrorApi<*>, is ApiResponse.Failure<*> -> emptySection(sectionType, title)
    }

    /**
     * Makes no network call. MAGAZINE picks the magazine brands and title, and every other type,
     * BOOK included, picks the newspaper ones. Each brand becomes an icon item that carries a
     * local image resource id, and the section is always Success.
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
                slug = brand.slug,
                imageResId = brand.imageInt,
                viewType = DiscoverViewChildType.ViewIcon
            )
        }
        return DiscoverSection(
            title = title,
            sectionType = DiscoverSectionType.Brand,
            items = items,
            state = DiscoverViewState.Success
        )
    }

    /**
     * Returns an error section without any request when the stored pair is missing or either half
     * is empty. Only the second half is sent as the slug argument, and the item type is always
     * BOOK.
     */
    override suspend fun similarToProductSection(): DiscoverSection? {
        val sectionType = DiscoverSectionType.SimilarToProduct
        val pair = loadSimilarPair()
        if (pair == null) {
            return emptySection(sectionType, R.string.similar_to)
        }
        // categorySlug is only checked for emptiness and is never sent in the request.
        val categorySlug = pair.first
        val tags = pair.second
        if (categorySlug.isEmpty() || tags.isEmpty()) {
            return emptySection(sectionType, R.string.similar_to)
        }
        val response = discoverRemoteDataSource.getRecommendationByCategorySlug(
            tags,
            ItemType.BOOK
        )
        return mapResponse(
            response = response,
            sectionType = sectionType,
            title = R.string.similar_to
        ) { payload ->
            (payload as List<CatalogRecommendationDto>).toSection(
                sectionType,
                R.string.similar_to,
                viewChildOverride = sectionType.viewChildType
            )
        }
    }

    /**
     * Asks only for page 1. A null id becomes 0 and a null name or slug becomes "". The section
     * type's viewChildType must be non-null here, since !! throws otherwise.
     */
    override suspend fun topVendorPublisherSection(): DiscoverSection? {
        val response = discoverRemoteDataSource.getVendorPublishers(page = 1)
        return mapResponse(
            response = response,
            sectionType = DiscoverSectionType.TopVendorPublisher,
            title = R.string.publisher
        ) { payload ->
            DiscoverSection(
                title = R.string.publisher,
                sectionType = DiscoverSectionType.TopVendorPublisher,
                items = (payload as List<DiscoverCategoryDto>).map { vendor ->
                    DiscoverItem(
                        itemId = vendor.id ?: 0,
                        name = vendor.name.orEmpty(),
                        slug = vendor.slug.orEmpty(),
                        viewType = DiscoverSectionType.TopVendorPublisher.viewChildType!!
                    )
                },
                state = DiscoverViewState.Success
            )
        }
    }

    /**
     * The title is chosen before the request, so error sections carry it too. The when covers all
     * three ItemType values without an else branch.
     */
    override suspend fun latestItemsSection(type: ItemType): DiscoverSection? {
        val response = vendorRemote.getLatestItemsByItemType(type)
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
            (payload as List<CatalogRecommendationDto>).toSection(
                DiscoverSectionType.LatestItems,
                title,
                viewChildOverride = DiscoverSectionType.LatestItems.viewChildType
            )
        }
    }

    /**
     * The item type goes into the request param, and every type shares one title.
     */
    override suspend fun ownedSubscriptionsSection(type: ItemType): DiscoverSection? {
        val query = OwnedSubscriptionRequestParam(itemType = type)
        val response = subscriptionRemote.getOwnedSubscriptionsByItemType(query)
        val title = R.string.based_on_your_subscription
        return mapResponse(
            response = response,
            sectionType = DiscoverSectionType.OwnedSubscriptions,
            title = title
        ) { payload ->
            (payload as List<CatalogRecommendationDto>).toSection(
                DiscoverSectionType.OwnedSubscriptions,
                title,
                viewChildOverride = DiscoverSectionType.OwnedSubscriptions.viewChildType
            )
        }
    }

    /**
     * The general form of the slug-based lookup: articleSlugs is passed as the slug argument. A
     * section type with no title falls back to R.string.empty.
     */
    override suspend fun loadSection(
        articleSlugs: String,
        type: ItemType,
        sectionType: DiscoverSectionType
    ): DiscoverSection? {
        val response = discoverRemoteDataSource.getRecommendationByCategorySlug(
            articleSlugs,
            type
        )
        val title = sectionType.title ?: R.string.empty
        return mapResponse(
            response = response,
            sectionType = sectionType,
            title = title
        ) { payload ->
            (payload as List<CatalogRecommendationDto>).toSection(
                sectionType,
                title,
                viewChildOverride = sectionType.viewChildType
            )
        }
    }

    /**
     * Looks up by the section type's id rather than by slug. Unlike mapResponse, it also reads the
     * meta title into dynamicTitle, which stays null when the meta or its title is absent.
     */
    override suspend fun loadSectionItems(sectionType: DiscoverSectionType): DiscoverSection? {
        val sectionId = sectionType.id
        val response = discoverRemoteDataSource.getCatalogRecommendationById(sectionId)
        val title = sectionType.title ?: R.string.empty
        return when (response) {
            is ApiResponse.Success<*> -> {
                val metaResponse = response.metaResponse
                val sectionTitle = metaResponse?.title

                // A null viewChildType falls back to ViewVerticalCard inside DiscoverMapper.
                val items = DiscoverMapper.discoverViewChild(
                    response.data as List<CatalogRecommendationDto>,
                    sectionType.viewChildType
                )

                DiscoverSection(
                    title = title,
                    sectionType = sectionType,
                    items = items,
                    state = DiscoverViewState.Success,
                    dynamicTitle = sectionTitle
                ).copy(state = DiscoverViewState.Success)
            }

            is ApiResponse.SuccessNoData<*>, is ApiResponse.ErrorApi<*>, is ApiResponse.Failure<*> -> emptySection(
                sectionType,
                title
            )
        }
    }

    /**
     * The return type is Any? because success gives a DiscoverSection while failure gives the
     * type's fixed fallback list itself.
     */
    override suspend fun loadCategories(type: ItemType): Any? {
        val response = vendorRemote.getCategories(itemType = type)
        when (response) {
            is ApiResponse.Success<*> -> {
                // If two DTOs share a slug, associateBy keeps the last one.
                val dtoBySlug = (response.data as List<DiscoverCategoryDto>).associateBy { it.slug }
                val baseTile = when (type) {
                    ItemType.MAGAZINE -> DiscoverCategory.topMagazineCategories
                    ItemType.NEWSPAPER -> DiscoverCategory.topNewspaperCategories
                    ItemType.BOOK -> DiscoverCategory.topBookCategories
                }
                // Server data only updates the fixed tiles, matched by slug. A tile with no match
                // stays unchanged, and server categories without a tile are dropped. Example: a
                // tile with slug "x" and id 0, matched by a DTO with slug "x", id 12 and a null
                // name, becomes a tile with id 12 that keeps its own name.
                val items = baseTile.map { category ->
                    dtoBySlug[category.slug]?.let {
                        category.copy(
                            itemId = it.id ?: category.itemId,
                            name = it.name ?: category.name
                        )
                    } ?: category
                }
                return DiscoverSection(
                    title = type.title,
                    sectionType = DiscoverSectionType.Category,
                    items = items,
                    state = DiscoverViewState.Success
                )
            }


            is ApiResponse.SuccessNoData<*>, is ApiResponse.ErrorApi<*>, is ApiResponse.Failure<*> -> return when (type) {
                // These fallbacks are not DiscoverSection instances, so the safe cast in
                // getCategories yields null and the result becomes ErrorState.
                ItemType.MAGAZINE -> DiscoverCategory.magazineCategories
                ItemType.NEWSPAPER -> DiscoverCategory.newspaperCategories
                ItemType.BOOK -> DiscoverCategory.bookCategories
            }
        }
    }

    /** A loaded section becomes a success entry; a missing or failed one an error entry. */
    private fun DiscoverSection?.toState(id: String): DiscoverItemState =
        if (this == null || state == DiscoverViewState.Error) {
            // Error sections from emptySection land here as well, so their title is not passed on.
            DiscoverItemState.ErrorState(id)
        } else {
            DiscoverItemState.SuccessState(id, this)
        }

    /**
     * POPULAR uses the fixed MostPopularBook section and ignores itemType, while NEW loads the
     * latest items of itemType. The key is the enum constant's name, for example "POPULAR".
     */
    override suspend fun getBooksBySection(itemType: ItemType, section: DiscoverBookSection): DiscoverItemState =
        when (section) {
            DiscoverBookSection.POPULAR -> loadSectionItems(DiscoverSectionType.MostPopularBook)
            DiscoverBookSection.NEW -> latestItemsSection(itemType)
        }.toState(section.name)

    /**
     * Always loads BOOK categories.
     */
    override suspend fun getCategories(): DiscoverItemState =
        (loadCategories(ItemType.BOOK) as? DiscoverSection).toState(DiscoverSectionType.Category.name)

    /**
     * The section type alone picks the request, and itemType is not passed on.
     */
    override suspend fun getTrendingMagazines(itemType: ItemType): DiscoverItemState =
        loadSectionItems(DiscoverSectionType.MostPurchasedMagazine).toState(DiscoverSectionType.MostPurchasedMagazine.name)

    /**
     * Shares latestItemsSection and its key with getDailyNewspapers, so the two differ only in the
     * itemType the caller passes.
     */
    override suspend fun getMagazines(itemType: ItemType): DiscoverItemState =
        latestItemsSection(itemType).toState(DiscoverSectionType.LatestItems.name)

    override suspend fun getDailyNewspapers(itemType: ItemType): DiscoverItemState =
        latestItemsSection(itemType).toState(DiscoverSectionType.LatestItems.name)

    /**
     * Loads the owned-subscription recommendations for itemType.
     */
    override suspend fun getWeeklyNewspapers(itemType: ItemType): DiscoverItemState =
        ownedSubscriptionsSection(itemType).toState(DiscoverSectionType.OwnedSubscriptions.name)

    /**
     * Uses the local brand lists without a network call: magazine brands for MAGAZINE, newspaper
     * brands otherwise.
     */
    override suspend fun getMonthlyNewspapers(itemType: ItemType): DiscoverItemState =
        brandSection(itemType).toState(DiscoverSectionType.Brand.name)

    /**
     * Loads the first page of vendor publishers, and itemType is not used.
     */
    override suspend fun getWeekendNewspapers(itemType: ItemType): DiscoverItemState =
        topVendorPublisherSection().toState(DiscoverSectionType.TopVendorPublisher.name)
}

/** Maps recommended catalog items to section entries, prices as the discover use cases show them. */
private object DiscoverMapper {
    /**
     * Items first pass through CatalogRecommendationMapper. Then each mapped book becomes one
     * DiscoverItem in the same order. All four price fields are derived from the same priceIdr and
     * discountPriceIdr pair.
     */
    fun discoverViewChild(
        items: List<CatalogRecommendationDto>,
        viewChildType: DiscoverViewChildType?
    ): List<DiscoverItem> = CatalogRecommendationMapper().mapToDomainModel(items).map { book ->
        DiscoverItem(
            itemId = book.id,
            name = book.name,
            slug = book.slug,
            author = book.author,
            image = book.image,
            isPremium = book.isPremium,
            viewType = viewChildType ?: DiscoverViewChildType.ViewVerticalCard,
            priceIdr = mapCatalogPrice(priceIdr = book.priceIdr, discountPriceIdr = book.discountPriceIdr),
            discountPriceIdr = mapCatalogDiscountPrice(priceIdr = book.priceIdr, discountPriceIdr = book.discountPriceIdr),
            discountPercentage = mapDiscountPercentage(priceIdr = book.priceIdr, discountPriceIdr = book.discountPriceIdr),
            hasDiscount = hasDiscount(priceIdr = book.priceIdr, discountPriceIdr = book.discountPriceIdr)
        )
    }
}

/**
 * The section is always Success, and viewChildOverride may be null, in which case
 * discoverViewChild applies its default.
 */
private fun List<CatalogRecommendationDto>.toSection(
    sectionType: DiscoverSectionType,
    title: Int,
    viewChildOverride: DiscoverViewChildType?
): DiscoverSection = DiscoverSection(
    title = title,
    sectionType = sectionType,
    items = DiscoverMapper.discoverViewChild(this, viewChildOverride),
    state = DiscoverViewState.Success
)
