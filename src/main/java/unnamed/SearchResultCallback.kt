/*
 * Dispatches one of several callbacks of the search-result screen, chosen by a caseIndex fixed at
 * construction, and casts the callback argument to the type that case expects. Cases 0 to 4 save a
 * chosen history entry or push a query into the search view. Cases 5 to 8 handle the list-mode
 * flip, retry, error text and the empty-state button. Case 9 turns paging load states into the
 * shimmer, list, empty, no-internet or error views, and case 10 opens the filter sheet. Any other
 * index opens the product detail. Case 9 builds new instances with indexes 6 and 7 as click and
 * error-message callbacks.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View

import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

import com.torberio.scoop.core.models.ApiErrorException
import com.torberio.scoop.core.NoInternetConnection
import com.torberio.scoop.data.local.entity.search.SearchHistoryEntity
import com.torberio.scoop.domain.model.catalog.CatalogViewSource
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.filter.NewSearchFilterBottomSheetDialog
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.uikit.extension.hideDialog
import com.torberio.scoop.presentation.uikit.extension.getErrorMessage
import com.torberio.scoop.presentation.uikit.extension.setAnimatedOnClickListener
import com.torberio.scoop.presentation.uikit.extension.setGone
import com.torberio.scoop.presentation.uikit.extension.setVisible

import kotlinx.coroutines.launch

class SearchResultCallback(
    private val activity: SearchResultActivity,
    private val caseIndex: Int
) : Function1<Any?, Unit> {
    /**
     * A value of the wrong type for the chosen case throws ClassCastException at that case's cast.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val item = value as SearchHistoryEntity
                val model = activity.viewModel
                // Saving runs in viewModelScope, so it outlives this callback and is cancelled
                // together with the view model.
                model.viewModelScope.launch {
                    model.saveSelectedSearchHistory(
                        item
                    )
                }
            }

            1 -> {
                val tempQuery = value as String
                // Unlike cases 2 to 4, which are identical to each other and pass true, this case
                // passes false as the second argument.
                activity.binding.searchCollection.setQuery(
                    tempQuery,
                    false
                )
            }

            2 -> {
                val recentSearchQuery = value as String
                activity.binding.searchCollection.setQuery(
                    recentSearchQuery,
                    true
                )
            }
            3 -> {
                val suggestionQuery = value as String
                activity.binding.searchCollection.setQuery(
                    suggestionQuery,
                    true
                )
            }

            4 -> {
                val historySuggestionQuery = value as String
                activity.binding.searchCollection.setQuery(
                    historySuggestionQuery,
                    true
                )
            }

            5 -> {
                val view = value as View
                val scale =
                    activity.resources.displayMetrics.density
                // Camera distance scales with screen density so that the rotation's perspective
                // looks similar on every screen; for example, a density of 2.0 gives 16000.
                activity.binding.ivListMode.cameraDistance =
                    8000f * scale
                // flipOut turns the icon edge-on from 0 to 90 degrees, and flipIn starts from -90
                // so the icon comes back from the other side. Only flipOut is started here; flipIn
                // is handed to the listener.
                val flipOut = ObjectAnimator.ofFloat(
                    activity.binding.ivListMode, "rotationY", 0f, 90f
                )
                val flipIn = ObjectAnimator.ofFloat(
                    activity.binding.ivListMode, "rotationY", -90f, 0f
                )
                flipOut.duration = 300
                flipIn.duration = 300
                flipOut.addListener(FlipAnimatorListener(6, activity, flipIn))
                flipOut.start()
            }

            6 -> {
                val view = value as View
                // retry is skipped when pagingAdapter is null, but the no-internet view is hidden
                // either way.
                activity.pagingAdapter?.retry()
                activity.binding.viewNoInternet.root.setGone()
            }

            7 -> {
                // Expects a Pair of two Strings used as title and description; any other element
                // type throws at its cast.
                val pair = value as Pair<*, *>
                val title = pair.first as String
                val description = pair.second as String
                activity.binding.tvEmptyContent.text = title
                activity.binding.tvEmptyContentDesc.text = description
            }

            8 -> {
                val view = value as View
                // When the filter has changed, the button resets the filters. Otherwise it clears
                // the query without the submit flag and focuses the search field so a new query
                // can be typed.
                if (activity.isFilterChanged) {
                    activity.resetFilters()
                } else {
                    activity.binding.searchCollection.setQuery(
                        "", false
                    )
                    activity.binding.searchCollection.requestFocus()
                }
            }

            9 -> {
                val states = value as CombinedLoadStates

                // Counts as loading when either the combined refresh state or the paging source's
                // own refresh state is Loading.
                val isRefreshLoading =
                    states.refresh is LoadState.Loading ||
                            states.source.refresh is LoadState.Loading

                if (isRefreshLoading) {
                    // While the filter is changed, the current list stays on screen during a
                    // reload instead of being swapped for the shimmer.
                    if (!activity.isFilterChanged) {
                        activity.binding.shimmerView.startShimmer()
                        activity.binding.rvCatalog.setGone()
                    }
                    activity.binding.llEmptyState.setGone()
                    activity.binding.composeSmartPinEmptyState.setGone()
                } else {
                    activity.binding.shimmerView.stopShimmer()
                    activity.binding.rvCatalog.setVisible()
                    if (activity.isFilterReset) {
                        // Posting defers the scroll until the RecyclerView has handled the new
                        // data. The flag is cleared so that later load-state updates do not scroll
                        // again.
                        activity.binding.rvCatalog.post { activity.scrollRvToTop() }
                        activity.isFilterReset = false
                    }
                    // Source states come before combined ones, and within each group refresh comes
                    // before append, which comes before prepend. For example, a source refresh
                    // error together with a combined append error yields the refresh error.
                    val errorState =
                        when {
                            states.source.refresh is LoadState.Error -> states.source.refresh as? LoadState.Error
                            states.source.append is LoadState.Error -> states.source.append as? LoadState.Error
                            states.source.prepend is LoadState.Error -> states.source.prepend as? LoadState.Error
                            states.append is LoadState.Error -> states.append as? LoadState.Error
                            states.prepend is LoadState.Error -> states.prepend as? LoadState.Error
                            else -> null
                        }

                    val isAdapterEmpty = activity.pagingAdapter?.itemCount.isNullOrZero()
                    // Only an ApiErrorException with code 404 counts as not found; other errors
                    // and other codes give false.
                    val isNotFound =
                        ((errorState?.error as? ApiErrorException)?.code == 404)
                    // With an initial location set and a no-internet error, only the compose
                    // no-internet state is shown and the rest of the branch is skipped. Its
                    // content is set only while the view is not yet visible, so repeated load
                    // states do not set it again.
                    if (activity.initialLocation.value != null &&
                        errorState?.error?.isNoInternetError() == true
                    ) {
                        activity.binding.composeSmartPinNoInternet.apply {
                            if (visibility != View.VISIBLE) {
                                setViewCompositionStrategy(fvc)
                                setContent {
                                    RetryNoInternetState(
                                        title = SCOOPResource.getString(StringResources.text_do_you_have_internet_connection),
                                        description =
                                            SCOOPResource.getString(
                                                StringResources.text_search_no_internet_message
                                            )
                                    )
                                }
                                visibility = View.VISIBLE
                            }
                        }
                        return
                    }
                    // An empty list or a 404 shows the empty state and ends the handling. It uses
                    // filter wording when the filter has changed and search wording otherwise, and
                    // the current query is passed as a format argument in both cases.
                    if (isAdapterEmpty || isNotFound) {
                        activity.updateEmptyState()
                        activity.binding.tvEmptyContent.text =
                            activity.getString(
                                if (activity.isFilterChanged)
                                    StringResources.content_not_available
                                else
                                    StringResources.text_search_not_found,
                                activity.binding.searchCollection.query
                            )
                        activity.binding.tvEmptyContentDesc.text =
                            activity.getString(
                                if (activity.isFilterChanged)
                                    StringResources.empty_applied_filter_desc
                                else
                                    StringResources.search_result_not_found_desc
                            )
                        activity.binding.btnDeleteFilter.text =
                            activity.getString(
                                if (activity.isFilterChanged)
                                    StringResources.delete_filter
                                else
                                    StringResources.change_search
                            )
                        return
                    }
                    // Reached only when items are present and the error is not a 404. A
                    // NoInternetConnection error swaps the list for the retry view, whose button
                    // runs case 6.
                    if (errorState?.error is NoInternetConnection) {
                        activity.binding.viewNoInternet.root.setVisible()
                        activity.binding.rvCatalog.setGone()
                        activity.binding.llEmptyState.setGone()
                        activity.binding.composeSmartPinEmptyState.setGone()
                        activity.binding.viewNoInternet.btnRetryConnection
                            .setAnimatedOnClickListener(
                                SearchResultCallback(activity = activity, caseIndex = 6)
                            )
                    } else if (errorState?.error != null) {
                        // Any other error shows the empty state and lets getErrorMessage fill the
                        // title and description through case 7.
                        activity.updateEmptyState()
                        errorState?.error?.getErrorMessage(
                            SearchResultCallback(activity = activity, caseIndex = 7)
                        )
                    }
                }
            }

            10 -> {
                val view = value as View

                // The first non-null value among the selected location, the results source and the
                // filter params seeds the dialog.
                val params =
                    activity.viewModel.selectedLocationState.value ?: activity.viewModel.resultsSourceState.value
                    ?: activity.viewModel.filterParamState.value
                val sortOption = activity.viewModel.sortOptionState.value

                // A non-empty category slug wins over a brand slug, and when both are empty the
                // source is a plain search result.
                val type = when {
                    activity.viewModel.discoverCategoryState.value.slug.isNotEmpty() ->
                        CatalogViewSource.SearchCategory

                    activity.viewModel.discoverBrandState.value.slug.isNotEmpty() ->
                        CatalogViewSource.SearchBrand

                    else -> CatalogViewSource.SearchResult
                }
                val dialog = NewSearchFilterBottomSheetDialog.newInstance(
                    param = params, sort = sortOption, sourceType = type
                )
                dialog.setOnFilterApplied(
                    { filterParam, sortOption ->
                        activity.applyFilters(filterParam, sortOption)
                        dialog.dismiss()
                    }
                )
                dialog.show(activity.hideDialog("filterDialog"), "filterDialog")
            }

            else -> {
                // Every index not matched above, including negative ones, treats the value as a
                // product slug.
                val productSlug = value as String
                DetailProductActivity.start(
                    activity, productSlug, activity.initialLocation.value
                )
            }
        }
    }
}
