package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse

/** Section shown on the store screen: a [StoreSectionHeader] above a horizontal list of
 * [StoreHighlightSectionItem]s. Nothing is shown while the state is hidden.
 *
 * @param state The state of the section
 * @param title Title content of the header
 * @param subtitle Subtitle content of the header
 * @param onItemClick Called with the clicked item and its index
 * @param trailingItem Content added after the items of the list
 * @param modifier Modifier used to adjust the layout or drawing content
 * @param banner Optional banner drawn behind the list, fading out while the list scrolls
 * @param onSeeAllClick Optional action of the header
 * @param background Optional content drawn behind the whole section
 */
@Composable
fun StoreHighlightSection(
    state: ListScrollEvent,
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    onItemClick: (DetailProductResponse, Int) -> Unit,
    trailingItem: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    banner: HighlightBanner? = null,
    onSeeAllClick: (() -> Unit)? = null,
    background: (@Composable BoxScope.() -> Unit)? = null,
) {
    // Returning before any state is remembered drops the list state while hidden, so the row
    // starts again at its first item when the section shows again.
    if (state is ListScrollEvent.Hidden) {
        return
    }
    val isLoading = state is ListScrollEvent.LoadingState
    val density = LocalDensity.current
    val listState = rememberLazyListState()
    // Scroll distance over which the banner fades fully out.
    val scrollSpaceFullyDisplayedPx = with(density) { 148.dp.toPx() }
    val horizontalSpacePx = with(density) { 48.dp.toPx() }

    // firstVisibleItemScrollOffset only measures the scroll from the start while item 0 is first;
    // past it, the banner counts as fully scrolled away.
    val isFirstItemVisible by remember { derivedStateOf { listState.firstVisibleItemIndex == 0 } }
    val scrollOffsetPx by remember {
        derivedStateOf {
            if (isFirstItemVisible) {
                // Capped so the alpha never drops below 0; e.g. any offset of 148 dp or more gives
                // alpha 0.
                listState.firstVisibleItemScrollOffset.toFloat().coerceAtMost(scrollSpaceFullyDisplayedPx)
            } else {
                scrollSpaceFullyDisplayedPx
            }
        }
    }
    // For example, an offset of 37 dp gives 1 - 37 / 148 = 0.75.
    val bannerAlpha by remember {
        derivedStateOf { 1f - scrollOffsetPx / scrollSpaceFullyDisplayedPx }
    }

    // Runs again whenever the state changes; entering loading scrolls back so the banner is fully
    // shown.
    LaunchedEffect(state) {
        if (state is ListScrollEvent.LoadingState) {
            listState.scrollToItem(0)
        }
    }

    Box(modifier = modifier.fillMaxWidth()) {
        if (background != null) {
            // matchParentSize makes the background follow the section's size without taking part
            // in measuring it.
            Box(modifier = Modifier.matchParentSize()) {
                background()
            }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            StoreSectionHeader(title, subtitle, isLoading, onSeeAllClick)
            Box(modifier = Modifier.fillMaxWidth()) {
                if (banner != null) {
                    ShimmerOverlay(
                        isLoading,
                        Modifier
                            .padding(vertical = 16.dp)
                            .padding(start = 16.dp),
                        RoundedCornerShape(16.dp)
                    ) {
                        HighlightBannerImage(banner, horizontalSpacePx, bannerAlpha)
                    }
                }
                // With a banner, the row takes the banner box's size and draws its items over the
                // banner; without one, the row adds the vertical padding itself.
                LazyRow(
                    modifier = if (banner != null) {
                        Modifier.matchParentSize()
                    } else {
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 16.dp)
                    },
                    state = listState,
                    contentPadding = PaddingValues(
                        horizontal = 16.dp
                    ),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (banner != null) {
                        // A spacer as wide as the banner keeps the banner uncovered at rest. As
                        // item 0, it also drives the fade.
                        item { Spacer(modifier = Modifier.width(banner.width)) }
                    }
                    // Products are added only on success; other states show only the spacer and
                    // the trailing item.
                    if (state is ListScrollEvent.Success) {
                        itemsIndexed(state.products) { index, product ->
                            StoreHighlightSectionItem(product, onClick = { onItemClick(product, index) })
                        }
                    }
                    item { trailingItem() }
                }
            }
        }
    }
}

/** Section header showing the title and subtitle and an optional action.
 *
 * @param title Title content
 * @param subtitle Subtitle content
 * @param isLoading Whether the header is covered by a shimmer
 * @param onSeeAllClick Optional action shown at the end of the header
 * @param modifier Modifier used to adjust the layout or drawing content
 */
@Composable
fun StoreSectionHeader(
    title: @Composable () -> Unit,
    subtitle: @Composable () -> Unit,
    isLoading: Boolean,
    onSeeAllClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp)
        ) {
            ShimmerOverlay(isLoading) {
                Column {
                    title()
                    subtitle()
                }
            }
        }
        if (onSeeAllClick != null) {
            ShimmerOverlay(isLoading, Modifier.padding(end = 8.dp)) {
                // Disabled while loading so taps under the shimmer do nothing.
                SeeAllButton(enabled = !isLoading, onClick = onSeeAllClick)
            }
        }
    }
}

/** Lazy item content of [StoreHighlightSection]
 *
 * @param response Product rendered by the card
 * @param onClick Callback invoked when the card is clicked
 * @param modifier Modifier used to adjust the layout or drawing content
 */
@Composable
private fun StoreHighlightSectionItem(
    response: DetailProductResponse,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    AndroidViewBinding(
        factory = CardBinding::inflate,
        modifier = modifier
    ) {
        // Runs on every recomposition, so the card is rebound with the current product.
        CatalogCardBinder.bind(this, response, onClick)
    }
}
