/*
 * Draws the smart pin product list screen as a pull-to-refresh box with stacked layers: a tinted
 * header gradient and a faint illustration at the back, a vertically scrolling column of banners
 * and the catalog in front, and the refresh indicator on top. The constructor captures all state
 * and callbacks, and invoke is the composable entry point, called with the surrounding insets.
 * Both the banner section and the catalog section receive a flag that is true whenever
 * productListState is anything other than Loading. The indicator's spinning state comes from
 * screenState.isRefreshing, while pullRefreshState tracks the drag gesture.
 */
package unnamed

import com.torberio.scoop.data.di.ApiSettings
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.plus
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel

/**
 * The opt-in is required because pullRefresh, PullRefreshState and PullRefreshIndicator are
 * experimental Material APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
class SmartPinProductListContent(
    private val pullRefreshState: PullRefreshState,
    private val screenState: SmartPinProductListState,
    private val onCrossSellingClick: () -> Unit,
    private val showLocationBanner: Boolean,
    private val onsiteCatalog: OnsiteCatalogModel?,
    private val onProductClick: (OnsiteCatalogModel.Product) -> Unit,
    private val onAddressClick: () -> Unit,
    private val productCount: Int,
    private val spanCount: Int,
    private val onRetry: (Any?) -> Unit,
    private val onLoadMore: (Any?) -> Unit,
) {
    /**
     * Because invoke is an operator, an instance can be called like a composable function, for
     * example content(innerPadding).
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // Children of a Box are drawn in order, so later ones sit on top. The modifier pullRefresh
        // on this outer box lets a drag anywhere inside it feed pullRefreshState.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(state = pullRefreshState),
        ) {
            // This fixed 312dp band fades from the light tint at the top to transparent. It lies
            // outside the scrolling column, so it stays in place while the content scrolls.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 312.dp)
                    .background(
                        brush = Brush.verticalGradient(
                            colors = listOf(Color(0xFFD6DAF5), Color.Transparent),
                        ),
                    ),
            )
            // statusBarsPadding keeps the illustration below the status bar, and CenterEnd pins it
            // to the right edge.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding(),
                contentAlignment = Alignment.CenterEnd,
            ) {
                // Alpha 0.1 keeps the image faint, and the 20dp offset shifts it right so part of
                // it can run past the screen edge. A null contentDescription leaves it out of
                // accessibility reading.
                Image(
                    painterResource(DrawableIds.img_smartpin_productlist_illust),
                    contentDescription = null,
                    modifier = Modifier
                        .alpha(alpha = 0.1f)
                        .offset(x = 20.dp),
                )
            }
            // Adds 8dp to the inset top padding. Padding is applied before verticalScroll, so it
            // frames the scroll viewport instead of scrolling with the content.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(paddingValues = innerPadding + PaddingValues(top = 8.dp))
                    .verticalScroll(
                        state = rememberScrollState(),
                    ),
            ) {
                // The location name comes from initialLocation and is shown in every loading
                // state.
                SmartPinProductListLocationBanner(screenState.initialLocation.name)
                SmartPinProductListBanner(
                    screenState.productListState !is SmartPinProductListContentState.Loading,
                    null,
                ) {
                    SmartPinProductListBannerContent(
                        showLocationBanner = showLocationBanner,
                        onsiteCatalog = onsiteCatalog,
                        onProductClick = onProductClick,
                        onAddressClick = onAddressClick,
                    )
                }
                // The URL is plain string concatenation, so baseUrl must end with a slash for the
                // path to join correctly. Visibility events are ignored.
                SmartPinProductListCrossSellingBanner(
                    imageUrl = ApiSettings.baseUrl + "_assets/mobile/smartpin_cross_selling_banner.png",
                    onBannerVisible = { },
                    onBannerClick = onCrossSellingClick,
                )
                SmartPinProductListBanner(
                    screenState.productListState !is SmartPinProductListContentState.Loading,
                    null,
                ) {
                    // productCount, spanCount and both callbacks are passed through unchanged.
                    SmartPinProductListCatalogContent(
                        showLocationBanner = showLocationBanner,
                        productCount = productCount,
                        spanCount = spanCount,
                        onsiteCatalog = onsiteCatalog,
                        onRetry = onRetry,
                        onLoadMore = onLoadMore,
                    )
                }
                // With no height of its own, this spacer takes the navigation bar height, so the
                // last content can scroll clear of the bar.
                Spacer(
                    modifier = Modifier
                        .navigationBarsPadding(),
                )
            }
            // The indicator is aligned top-center and pushed down by the inset top padding, so it
            // appears below any top bar rather than under it.
            PullRefreshIndicator(
                refreshing = screenState.isRefreshing,
                state = pullRefreshState,
                modifier = Modifier
                    .align(alignment = Alignment.TopCenter)
                    .padding(top = innerPadding.calculateTopPadding()),
            )
        }
    }
}
