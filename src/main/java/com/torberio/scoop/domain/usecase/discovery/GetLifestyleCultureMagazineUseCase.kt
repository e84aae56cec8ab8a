/*
 * Builds the lifestyle-and-culture magazine section of the discovery screen as a cold Flow. Each
 * collection asks the catalog repository, on the IO dispatcher, for magazine recommendations in
 * the given category slug. Every result becomes a DiscoverItem whose prices and discount figures
 * are derived from the same price pair. A single DiscoverResource is emitted: a Success holding a
 * DiscoverMainUiModel with a fixed title, or an Error for anything else.
 */
package com.torberio.scoop.domain.usecase.discovery

import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.R
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.repository.CatalogRepository
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetLifestyleCultureMagazineUseCase @Inject constructor(
    private val repository: CatalogRepository
) {
    /**
     * Called like a function; because the flow is cold, the recommendation request is repeated on
     * every collection.
     */
    operator fun invoke(
        categorySlug: String, // Provide the slug for the category
    ): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {

        // The item type is fixed to MAGAZINE here, so the slug only narrows the category, and the
        // section type and title below assume magazine content.
        val response = repository.getRecommendationByCategorySlug(
            categorySlug = categorySlug,
            itemType = ItemType.MAGAZINE,
        )
        when(response) {
            is DomainResource.Success -> {
                // The title is a fixed string resource with no parameters passed, and an empty
                // result list still yields a Success with no items.
                val data = DiscoverMainUiModel(
                    title = R.string.lifestyle_and_culture,
                    titleParams = null,
                    sectionType = DiscoverSectionType.MagazineLifestyleCulture,
                    items = response.data.map {
                        // viewChildType is force-unwrapped, so MagazineLifestyleCulture must
                        // define a child view type or collection fails with an exception. The four
                        // price fields each receive the same priceIdr and discountPriceIdr.
                        DiscoverItem(
                            itemId = it.id,
                             name = it.name,
                             slug = it.slug,
                             author = it.author,
                             image = it.image,
                             isPremium = it.isPremium,
                             viewType = DiscoverSectionType.MagazineLifestyleCulture.viewChildType!!,
                             priceIdr = mapCatalogPrice(
                                 priceIdr = it.priceIdr,
                                 discountPriceIdr = it.discountPriceIdr
                             ),
                             discountPriceIdr = mapCatalogDiscountPrice(
                                 priceIdr = it.priceIdr,
                                 discountPriceIdr = it.discountPriceIdr
                             ),
                             discountPercentage = mapDiscountPercentage(
                                 priceIdr = it.priceIdr,
                                 discountPriceIdr = it.discountPriceIdr
                             ),
                             hasDiscount = hasDiscount(
                                 priceIdr = it.priceIdr,
                                 discountPriceIdr = it.discountPriceIdr
                             )
                        )
                    },
                    state = DiscoverViewState.Success
                )

                emit(DiscoverResource.Success(data))
            }
            else -> {
                // Any non-Success response is mapped to code 404 with an empty message, so the
                // repository's error details do not reach the collector.
                emit(DiscoverResource.Error(ApiErrorException(code = 404, message = "")))
            }
        }

    }.flowOn(Dispatchers.IO)
}
