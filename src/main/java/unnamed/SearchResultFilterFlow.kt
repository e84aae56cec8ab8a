/*
 * Turns the latest combined search inputs into a catalog request for the flow, emitting null
 * instead when the query and every sort slug are blank.
 */
package unnamed

import com.torberio.scoop.data.request.search.SearchCatalogRequest
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.search.searchResult.viewModel.SearchResultViewModel
import kotlinx.coroutines.flow.FlowCollector

class SearchResultFilterFlow(private val model: SearchResultViewModel) {
    suspend fun FlowCollector<SearchCatalogRequest?>.invoke(array: Array<Any?>) {
        // The array must hold query, filter, sort by, other-settings sort by and other-settings
        // order in this order; any other order fails the casts with ClassCastException.
        val query = array[0] as String
        val filter = array[1] as SearchFilterParam
        val sortBy = array[2] as DiscoverNameSlug
        val otherSettingsSortBy = array[3] as DiscoverNameSlug
        val otherSettingsOrder = array[4] as DiscoverNameSlug
        // The filter itself is not checked: if the query and all three slugs are blank, null is
        // emitted even when the filter has values.
        val mappedFilter =
            if (query.isNotBlank() || sortBy.slug.isNotBlank() || otherSettingsSortBy.slug.isNotBlank() || otherSettingsOrder.slug.isNotBlank()) {
                model.mapFilterSearch(filter)
            } else {
                null
            }
        emit(mappedFilter)
    }
}
