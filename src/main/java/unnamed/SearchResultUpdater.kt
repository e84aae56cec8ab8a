/*
 * Wraps a SearchResultActivity and pushes filter chips, the filter count and popular results into
 * its UI.
 */
package unnamed

import com.torberio.scoop.domain.model.filter.SearchFilterParam
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity

class SearchResultUpdater(
    private val activity: SearchResultActivity
) {

    suspend fun updateFilters(param: SearchFilterParam) {
        //Filter result
        val value = activity.viewModel.filterParam.value
        // The view model's current filter wins; the param is shown only when that value is null.
        if (value != null) {
            activity.updateFilterChips(value)
        } else {
            activity.updateFilterChips(param)
        }

        // The count always comes from the view model, whichever filter set was shown.
        activity.updateFilterCount(activity.viewModel.filterCountParam.value)

    }

    suspend fun updatePopular(data: List<PopularSearchResultItem>) {
        activity.searchPopularAdapter.setData(data)
    }
}
