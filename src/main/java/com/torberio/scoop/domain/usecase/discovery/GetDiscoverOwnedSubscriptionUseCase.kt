/*
 * Turns the user's owned subscriptions for one item type into the discover section titled by the
 * based_on_your_subscription string, wrapped in a DiscoverResource. The flow emits exactly once
 * per collection. It emits either Success carrying the mapped model, or Error holding a fixed
 * ApiErrorException when the repository result is not Success. For each item, the four price
 * fields come from the catalog extension helpers, and each helper is given the same priceIdr and
 * discountPriceIdr pair of that owned item.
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
import com.torberio.scoop.domain.repository.OwnedRepository
import com.torberio.scoop.domain.request.OwnedSubscriptionRequestParam
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiscoverOwnedSubscriptionUseCase @Inject constructor(
    private val repository: OwnedRepository
) {
    /**
     * Each collect issues a fresh repository request, and flowOn runs the request and the mapping
     * on the IO dispatcher rather than on the collector's context.
     */
    operator fun invoke(itemType: ItemType): Flow<DiscoverResource<DiscoverMainUiModel>> {
        return flow {
            when (val response = repository.getOwnedSubscriptionsByItemType(
                OwnedSubscriptionRequestParam(
                    itemType = itemType
                )
            )) {
                is DomainResource.Success -> {
                    // Every element of response.data becomes one DiscoverItem, keeping its order,
                    // so an empty list still yields Success with an empty section. isPremium is
                    // true only when the owned item's flag equals true, so a null flag becomes
                    // false. The !! on OwnedSubscriptions.viewChildType throws inside the flow if
                    // that value is null.
                    val discoverModel = DiscoverMainUiModel(
                        title = R.string.based_on_your_subscription,
                        null,
                        sectionType = DiscoverSectionType.OwnedSubscriptions,
                        items = response.data.map { ownedItem ->
                            DiscoverItem(
                                itemId = ownedItem.id,
                                image = ownedItem.image,
                                name = ownedItem.name,
                                slug = ownedItem.slug,
                                viewType = DiscoverSectionType.OwnedSubscriptions.viewChildType!!,
                                isPremium = ownedItem.isPremium == true,
                                author = ownedItem.author,
                                priceIdr = mapCatalogPrice(
                                    priceIdr = ownedItem.priceIdr,
                                    discountPriceIdr = ownedItem.discountPriceIdr
                                ),
                                discountPriceIdr = mapCatalogDiscountPrice(
                                    priceIdr = ownedItem.priceIdr,
                                    discountPriceIdr = ownedItem.discountPriceIdr
                                ),
                                discountPercentage = mapDiscountPercentage(
                                    priceIdr = ownedItem.priceIdr,
                                    discountPriceIdr = ownedItem.discountPriceIdr
                                ),
                                hasDiscount = hasDiscount(
                                    priceIdr = ownedItem.priceIdr,
                                    discountPriceIdr = ownedItem.discountPriceIdr
                                )
                            )
                        },
                        state = DiscoverViewState.Success
                    )
                    emit(DiscoverResource.Success(discoverModel))
                }

                else -> {
                    // Every non-Success response is reported with code 404 and the same message,
                    // whatever it held. Callers therefore cannot tell one underlying failure from
                    // another through this value.
                    emit(
                        DiscoverResource.Error(
                            ApiErrorException(
                                code = 404,
                                message = "error get api"
                            )
                        )
                    )
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
