/*
 * Builds a Compose product list screen from a view model's UI state, with two bottom sheets, back
 * handling, pull-to-refresh and a header that knows when content is loading. The public screen
 * collects the state and sends lifecycle and back events to the end-session sheet. It then hands
 * the state and callbacks to a private overload that holds no state of its own. That overload
 * picks column and gap counts from the window width and shows either shimmer placeholders or the
 * real header and list. A no-internet content state replaces all of this with an error screen.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SmartPinProductListScreen(
    viewModel: SmartPinProductListViewModel,
    onBack: () -> Unit,
    onEndSession: () -> Unit,
    onProductClick: (Product) -> Unit,
    onAddressClick: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onFilterClick: (Boolean) -> Unit,
    onCrossSellingClick: () -> Unit,
    onEmptyAction: () -> Unit
) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Showing and hiding a sheet are suspend calls, so they run in this scope, which is tied to
    // the composition.
    val scope = rememberCoroutineScope()
    // confirmValueChange refuses any move to SheetValue.Hidden, so the user cannot dismiss the
    // product sheet by gesture.
    val productSheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        confirmValueChange = { it != SheetValue.Hidden }
    )
    val endSessionSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // SideEffect runs after each successful composition, so onScreenShown is called on every
    // recomposition of this screen.
    SideEffect {
        viewModel.onScreenShown()
    }

    // Keyed on Unit, the block runs on each resume, and the effect result it returns runs on pause
    // or disposal.
    LifecycleResumeEffect(Unit) {
        // onResume completes first, and only then is a visible product sheet hidden, all in one
        // coroutine.
        val job = scope.launch {
            viewModel.onResume()
            if (productSheetState.isVisible) {
                productSheetState.hide()
            }
        }
        // The launched work only lives while the screen is resumed
        CancelJobOnDisposeEffect(job)
    }

    // Returning here leaves the back handler, both sheets and the list out of composition, while
    // the effects above stay registered.
    if (state.content is SmartPinProductListContentState.NoInternetConnectionState) {
        SmartPinSessionNoInternetErrorScreen()
        return
    }

    // While the end-session sheet is hidden, back opens it. While the sheet shows, this handler is
    // disabled, so back goes to other handlers.
    BackHandler(enabled = !endSessionSheetState.isVisible) {
        scope.launch {
            if (endSessionSheetState.isVisible) {
                endSessionSheetState.hide()
            } else {
                endSessionSheetState.show()
            }
        }
    }

    // Continue hides the sheet in a coroutine, and ending the session is passed straight to the
    // caller.
    SmartPinProductListEndSessionBottomSheet(
        sheetState = endSessionSheetState,
        onEndSession = onEndSession,
        onContinueUsing = {
            scope.launch { endSessionSheetState.hide() }
        }
    )

    SmartPinProductListEmptyBottomSheet(
        sheetState = productSheetState,
        onEmptyAction = onEmptyAction
    )

    // Delegates to the overload that holds no state. Its onMenu toggles the end-session sheet, so
    // tapping the menu while the sheet is open closes it.
    SmartPinProductListScreen(
        state = state,
        onRefresh = viewModel::refresh,
        onBack = onBack,
        onMenu = {
            scope.launch {
                if (!endSessionSheetState.isVisible) {
                    endSessionSheetState.show()
                } else {
                    endSessionSheetState.hide()
                }
            }
        },
        onProductClick = onProductClick,
        onAddressClick = onAddressClick,
        onLoadMore = onLoadMore,
        onFilterClick = onFilterClick,
        onCrossSellingClick = onCrossSellingClick
    )
}

/**
 * Content appears at once because it has no enter animation. It leaves by shrinking upward toward
 * the top edge while fading, and it always fills the available width.
 */
@Composable
fun ShrinkWhenInvisible(
    isVisible: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    val transition = shrinkVertically(shrinkTowards = Alignment.Top) + fadeOut()
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier.fillMaxWidth(),
        enter = EnterTransition.None,
        exit = transition,
        content = content
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SmartPinProductListScreen(
    state: SmartPinProductListContentState,
    onRefresh: () -> Unit,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    onProductClick: (Product) -> Unit,
    onAddressClick: () -> Unit,
    onLoadMore: (Int) -> Unit,
    onFilterClick: (Boolean) -> Unit,
    onCrossSellingClick: () -> Unit
) {
    val windowInfo = rememberWindowSizeClass()
    // Example: a 700dp window gives 3 columns and a gap count of 6, and a 400dp window gives 2
    // columns and 8.
    val isExpandedLayout = windowInfo.widthDp >= 600 // 600dp and wider uses the tablet layout
    val columnCount = if (isExpandedLayout) 3 else 2
    val gapCount = if (isExpandedLayout) 6 else 8

    // Initial counts as loading, so the first frame shows the loading bar and shimmer rather than
    // an empty list.
    val isLoading = state.content is SmartPinProductListContentState.Loading ||
            state.content is SmartPinProductListContentState.Initial
    // A catalog exists only for Loaded.WithCatalog content. Any other content gives null, which
    // collapses the catalog section.
    val onsiteCatalog: OnsiteCatalogModel? =
        (state.content as? SmartPinProductListContentState.Loaded.WithCatalog)?.onsiteCatalog
    // The swipe gesture and the indicator share pullState, which follows state.isRefreshing, not
    // isLoading.
    val pullState = rememberPullRefreshState(
        refreshing = state.isRefreshing,
        onRefresh = onRefresh
    )

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            SmartPinProductListTopBar(
                onBackClick = onBack,
                onMenuClick = onMenu
            )
        },
        content = {
            Box(modifier = Modifier.pullRefresh(pullState)) {
                Column(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                    ) {
                        ShrinkWhenInvisible(isVisible = isLoading) {
                            SmartPinLoadingBar()
                        }

                        // While loading, shimmer placeholders take the header's place. Otherwise
                        // the header is shown with its address row.
                        if (isLoading) {
                            ShimmerContent(
                                gapCount = gapCount,
                                onAddressClick = onAddressClick,
                                onFilterClick = onFilterClick,
                                onCrossSellingClick = onCrossSellingClick
                            )
                        } else {
                            SmartPinProductListHeaderContent(
                                showAddress = true,
                                onAddressClick = onAddressClick
                            )
                        }

                        // Each display flag is compared with true, so a null flag hides its row
                        // just as false does.
                        ShrinkWhenInvisible(isVisible = onsiteCatalog != null) {
                            onsiteCatalog?.let { nnOnsiteCatalog ->
                                if (nnOnsiteCatalog.displayCrossSellingDeals == true) {
                                    SmartPinCrossSellingDeals(
                                        enabled = true,
                                        onClick = onCrossSellingClick
                                    )
                                }

                                if (nnOnsiteCatalog.displayActiveFilters == true) {
                                    SmartPinProductListCurrentFilters(
                                        onFilterClick = onFilterClick,
                                        isFiltersDialog = false,
                                        filterCount = nnOnsiteCatalog.currentFilters?.filters?.size
                                            ?: 0,
                                        currentFilters = nnOnsiteCatalog.currentFilters
                                    )
                                }
                            }
                        }
                    }

                    // The product page is left out of composition while loading, and the shimmer
                    // above stands in for it.
                    if (!isLoading) {
                        SmartPinProductListPage(
                            products = state.products,
                            state = state.content,
                            columnCount = columnCount,
                            gapCount = gapCount,
                            onProductClick = onProductClick,
                            onLoadMore = onLoadMore
                        )
                    }
                }
                // The indicator is placed after the Column inside the Box, so it draws over the
                // top centre of the content.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    )
}
