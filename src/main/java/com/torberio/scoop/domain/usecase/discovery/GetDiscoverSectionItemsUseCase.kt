/*
 * Turns the catalog recommendations for one discover section into a single section UI model,
 * delivered through a cold flow. Each collection calls the repository with the section type's id,
 * maps a successful list into DiscoverItem rows, and wraps the outcome in a DiscoverResource. The
 * flowOn(Dispatchers.IO) call moves the repository call and the mapping onto the IO dispatcher,
 * while the collector keeps its own context. Each branch emits exactly one value, so every
 * collection yields one result.
 */
package com.torberio.scoop.domain.usecase.discovery

import com.torberio.scoop.core.extensions.hasDiscount
import com.torberio.scoop.core.extensions.mapCatalogDiscountPrice
import com.torberio.scoop.core.extensions.mapCatalogPrice
import com.torberio.scoop.core.extensions.mapDiscountPercentage
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.R
import com.torberio.scoop.domain.model.discovery.CatalogRecommendation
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

class GetDiscoverSectionItemsUseCase @Inject constructor(
    private val repository: CatalogRepository
) {
    /**
     * The id sent to the repository and the title and view type of the result all come from the
     * same type argument. A success with no data is not turned into an empty section. Instead it
     * becomes an ApiErrorException with code 404 and the repository's message, so callers handle
     * it the same way as a real error.
     */
    operator fun invoke(type: DiscoverSectionType): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {
        when (val result = repository.getCatalogRecommendationById(type.id)) {
            is DomainResource.Success -> {
                val mappedData = mapToUiModel(result.data, type)
                emit(DiscoverResource.Success(mappedData))
            }
            is DomainResource.Error -> emit(DiscoverResource.Error(result.error))
            is DomainResource.SuccessNoData -> {
                emit(
                    DiscoverResource.Error(
                        error = ApiErrorException(
                            code = 404,
                            message = result.message
                        )
                    )
                )
            }
        }
    }.flowOn(Dispatchers.IO)

    private fun mapToUiModel(
        recommendations: List<CatalogRecommendation>,
        type: DiscoverSectionType
    ): DiscoverMainUiModel {
        // The mapping keeps the repository's order and count, so an empty list still produces a
        // section in Success state with no items. All four price fields are derived from the same
        // priceIdr and discountPriceIdr pair. Because viewChildType is forced with !!, a section
        // type without a child view type throws inside the flow.
        val items = recommendations.map { book ->
            DiscoverItem(
                itemId = book.id,
                name = book.name,
                slug = book.slug,
                author = book.author,
                image = book.image,
                isPremium = book.isPremium,
                viewType = type.viewChildType!!,
                priceIdr = mapCatalogPrice(
                    priceIdr = book.priceIdr,
                    discountPriceIdr = book.discountPriceIdr,
                ),
                discountPriceIdr = mapCatalogDiscountPrice(
                    priceIdr = book.priceIdr,
                    discountPriceIdr = book.discountPriceIdr
                ),
                discountPercentage = mapDiscountPercentage(
                    priceIdr = book.priceIdr,
                    discountPriceIdr = book.discountPriceIdr
                ),
                hasDiscount = hasDiscount(
                    priceIdr = book.priceIdr,
                    discountPriceIdr = book.discountPriceIdr
                )
            )
        }

        // A null title on the type falls back to R.string.empty. titleParams is left null, so the
        // title is used without an argument.
        return DiscoverMainUiModel(
            title = type.title ?: R.string.empty,
            titleParams = null,
            sectionType = type,
            items = items,
            state = DiscoverViewState.Success
        )
    }
}
