/*
 * Fetches book recommendations for the comics category and turns them into one discovery section
 * model. A successful result is mapped item by item into DiscoverItem entries. Each entry carries
 * the section's child view type and price fields derived from the normal and discounted price. Any
 * other result becomes one fixed error. The work runs in a cold flow on the IO dispatcher.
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
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetComicRecommendationUseCase @Inject constructor(
    private val repository: CatalogRepository,
) {

    operator fun invoke(
    ): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {
        // The category slug and item type are fixed, so every call requests the same list. Any
        // non-Success result, whatever its cause, is replaced by the same error with an empty
        // message.
        when (val result =
            repository.getRecommendationByCategorySlug(
                "comics-graphic-novels",
                ItemType.BOOK
            )) {
            is DomainResource.Success -> {
                emit(
                    DiscoverResource.Success(
                        DiscoverMainUiModel(
                            R.string.comic_recommendation,
                            null,
                            sectionType = DiscoverSectionType.ComicRecommendation,
                            items = result.data.map {
                                // viewChildType must be non-null for ComicRecommendation, or the
                                // !! throws and the flow fails. The four price fields are each
                                // derived from the same priceIdr and discountPriceIdr pair, so
                                // they stay consistent per item.
                                DiscoverItem(
                                    itemId = it.id,
                                    name = it.name,
                                    slug = it.slug,
                                    author = it.author,
                                    image = it.image,
                                    isPremium = it.isPremium,
                                    viewType = DiscoverSectionType.ComicRecommendation.viewChildType!!,
                                    priceIdr = mapCatalogPrice(it.priceIdr, it.discountPriceIdr),
                                    discountPriceIdr = mapCatalogDiscountPrice(
                                        it.priceIdr, it.discountPriceIdr
                                    ),
                                    discountPercentage = mapDiscountPercentage(
                                        it.priceIdr, it.discountPriceIdr
                                    ),
                                    hasDiscount = hasDiscount(it.priceIdr, it.discountPriceIdr)
                                )
                            },
                            state = DiscoverViewState.Success
                        )
                    )
                )
            }

            else -> emit(DiscoverResource.Error(ApiErrorException(404, "")))
        }
    }.flowOn(Dispatchers.IO)
}
