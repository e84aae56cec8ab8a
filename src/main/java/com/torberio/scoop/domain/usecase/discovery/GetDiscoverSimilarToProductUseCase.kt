/*
 * Builds the "similar to" discover section from the last book the user read. It reads that book
 * from the local user repository, then asks the catalog repository for book recommendations in the
 * same category. The result is one DiscoverResource per collection, with the mapping done on
 * Dispatchers.IO through flowOn. Every failure becomes an Error value rather than a thrown
 * exception. This covers a missing last-read entry, empty fields, or any non-success catalog
 * result. The one exception is a SimilarToProduct type without a child view type, which throws
 * from the !! call.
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
import com.torberio.scoop.domain.repository.local.UserRepository
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetDiscoverSimilarToProductUseCase @Inject constructor(
    private val repository: CatalogRepository,
    private val userRepository: UserRepository
) {
    /**
     * The catalog is only called after the local lookup succeeds, so a user with no reading
     * history never triggers a network request. Each branch below emits exactly once.
     */
    operator fun invoke(): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {
        val lastReadBook = userRepository.getLastReadingBook()
        if (lastReadBook != null) {
            // The first element of the pair serves as the subtitle text and the second as the
            // category used for the lookup.
            val bookTitle = lastReadBook.first
            val bookCategorySlug = lastReadBook.second
            // Both values must be non-empty. An entry with a title but a blank category slug takes
            // the same error path as having no entry at all.
            if (bookTitle.isNotEmpty() && bookCategorySlug.isNotEmpty()) {
                when (val result =
                    repository.getRecommendationByCategorySlug(
                        categorySlug = bookCategorySlug,
                        itemType = ItemType.BOOK
                    )
                ) {
                    is DomainResource.Success -> {
                        // Each recommendation becomes a DiscoverItem with the SimilarToProduct
                        // child view type. Its four price fields are all computed from the book's
                        // priceIdr and discountPriceIdr. The list order and size follow the
                        // repository, and an empty result still produces a Success section.
                        val items = result.data.map { book ->
                            DiscoverItem(
                                itemId = book.id,
                                name = book.name,
                                slug = book.slug,
                                author = book.author,
                                image = book.image,
                                isPremium = book.isPremium,
                                viewType = DiscoverSectionType.SimilarToProduct.viewChildType!!,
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

                        // Unlike the generic section, this one shows the last read title as its
                        // subtitle.
                        emit(
                            DiscoverResource.Success(
                                data = DiscoverMainUiModel(
                                    title = R.string.similar_to,
                                    sectionType = DiscoverSectionType.SimilarToProduct,
                                    titleParams = bookTitle,
                                    items = items,
                                    state = DiscoverViewState.Success
                                )
                            )
                        )
                    }
                    else -> {
                        // Every non-Success result, including a repository Error, is collapsed
                        // into the same 404 ApiErrorException. The repository's own error and
                        // message are not passed on.
                        emit(
                            DiscoverResource.Error(
                                error = ApiErrorException(
                                    code = 404,
                                    message = ""
                                )
                            )
                        )
                    }
                }
            } else {
                // The missing-history errors use a plain Exception rather than ApiErrorException,
                // so callers that check for an API error code will not see a code here.
                emit(DiscoverResource.Error(error = Exception("there's no last read book")))
            }
        } else {
            // Reached when the user repository returns null. The message matches the empty-field
            // case, so both cases look the same to the caller.
            emit(DiscoverResource.Error(error = Exception("there's no last read book")))
        }
    }.flowOn(Dispatchers.IO)
}
