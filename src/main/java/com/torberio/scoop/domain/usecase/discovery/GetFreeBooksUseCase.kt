/*
 * Produces the "free books for you" discover section from the general repository's free book list,
 * emitted as one DiscoverResource per collection of a cold flow. The repository call and the
 * mapping run on Dispatchers.IO through flowOn. A success becomes a DiscoverMainUiModel with a
 * fixed title and the FreeBooks section type, and any other result becomes a 404 error.
 */
package com.torberio.scoop.domain.usecase.discovery

import com.torberio.scoop.core.extensions.formatToIndonesianCurrency
import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.models.DomainResource
import com.torberio.scoop.domain.R
import com.torberio.scoop.domain.model.discovery.DiscoverItem
import com.torberio.scoop.domain.model.discovery.DiscoverMainUiModel
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.repository.GeneralRepository
import com.torberio.scoop.domain.state.DiscoverResource
import com.torberio.scoop.domain.state.DiscoverViewState
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class GetFreeBooksUseCase @Inject constructor(
    private val repository: GeneralRepository
) {
    /**
     * This takes no parameters, unlike the section use case that is driven by a type. The section
     * type, child view type and title are all fixed to the free books section.
     */
    operator fun invoke(): Flow<DiscoverResource<DiscoverMainUiModel>> = flow {
        when (val result = repository.getFreeBooks()) {
            is DomainResource.Success -> {
                // Only priceIdr is set, formatted as Indonesian currency. The discount fields
                // keep the model's defaults, since no discount is mapped for these items.
                val items = result.data.map { book ->
                    DiscoverItem(
                        itemId = book.id,
                        name = book.name,
                        slug = book.slug,
                        author = book.author,
                        image = book.image,
                        isPremium = book.isPremium,
                        viewType = DiscoverSectionType.FreeBooks.viewChildType!!,
                        priceIdr = book.priceIdr.formatToIndonesianCurrency()
                    )
                }

                emit(
                    DiscoverResource.Success(
                        DiscoverMainUiModel(
                            title = R.string.free_books_for_you,
                            titleParams = null,
                            sectionType = DiscoverSectionType.FreeBooks,
                            items = items,
                            state = DiscoverViewState.Success
                        )
                    )
                )
            }
            else -> {
                // This branch covers every result other than Success, including no-data and error
                // results. They all become the same 404 ApiErrorException, so the repository's
                // original error is not passed on to the collector.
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
    }.flowOn(Dispatchers.IO)
}
