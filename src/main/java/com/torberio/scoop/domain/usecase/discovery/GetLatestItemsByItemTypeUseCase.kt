/*
 * Builds the "latest items" discovery section for one item type as a cold Flow. Each collection
 * calls the general repository once on the IO dispatcher and maps every returned catalog entry
 * into a DiscoverItem, with price and discount fields derived by the shared catalog helpers. It
 * emits exactly one DiscoverResource: a Success wrapping a DiscoverMainUiModel, or an Error for
 * any other response.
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
import com.torberio.scoop.domain.repository.GeneralRepository
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class GetLatestItemsByItemTypeUseCase @Inject constructor(
    private val repository: GeneralRepository
) {
    /**
     * Nothing runs until the returned flow is collected, and each new collection repeats the
     * repository request.
     */
    operator fun invoke(
        itemType: ItemType,
    ): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {

        val response = repository.getLatestItemsByItemType(
            itemType = itemType,
        )
        when(response) {
            is DomainResource.Success -> {

                // As an expression this when must cover every ItemType entry, so adding a type
                // means choosing its label here; newspapers get a "today" label rather than a
                // "latest" one.
                val mainLabelResource = when(itemType) {
                    ItemType.BOOK -> R.string.latest_books
                    ItemType.MAGAZINE -> R.string.latest_magazine
                    ItemType.NEWSPAPER -> R.string.today_newspaper
                }

                // An empty repository list still produces a Success section with no items rather
                // than an error.
                val data = DiscoverMainUiModel(
                    title = mainLabelResource,
                    titleParams = null,
                    sectionType = DiscoverSectionType.LatestItems,
                    items = response.data.map {
                        // All four price fields are computed from the same priceIdr and
                        // discountPriceIdr pair, so they agree with each other. viewChildType is
                        // force-unwrapped, so a null value for LatestItems would throw while the
                        // flow is being collected.
                        DiscoverItem(
                            itemId = it.id,
                             name = it.name,
                             slug = it.slug,
                             author = it.author,
                             image = it.image,
                             isPremium = it.isPremium,
                             viewType = DiscoverSectionType.LatestItems.viewChildType!!,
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
                // Every non-Success response, whatever its cause, is reported with the fixed code
                // 404 and an empty message, and the repository's error details are not carried
                // into it.
                emit(DiscoverResource.Error(ApiErrorException(code = 404, message = "")))
            }
        }

    }.flowOn(Dispatchers.IO)
}
