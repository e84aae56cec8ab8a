/*
 * For a given sort option, builds the show-all offers paging flow from the view model's current
 * section type, item type, location id and recommendation id. It then forwards every page into the
 * supplied collector.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.torberio.scoop.domain.model.filter.CatalogSortOption
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ShowAllOfferPagingCollector(private val viewModel: ShowAllOfferViewModel) {

    suspend fun collect(
        collector: FlowCollector<Any?>,
        sort: CatalogSortOption
    ) {
        // cachedIn keeps the paging data cached in viewModelScope, so it is tied to the view
        // model's lifetime.
        val sectionFlow = viewModel.repository.getShowAllOffers(
            sectionType = viewModel.sectionType.value,
            viewAllType = viewModel.itemType.value,
            sortBy = sort,
            parentCategoryId = viewModel.locationInfo?.locationId,
            recommendationId = viewModel.recommendationId
        ).cachedIn(viewModel.viewModelScope)
        // Suspends until the paging flow completes or the caller is cancelled.
        collector.emitAll(sectionFlow)
    }
}
