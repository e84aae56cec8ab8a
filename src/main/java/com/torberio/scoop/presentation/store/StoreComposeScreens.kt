/*
 * Compose UI for the store screen. Each screen reads a LiveData of the hosting StoreViewModel,
 * turns it into Compose state through observeState, and unpacks only a SimpleState.Success
 * payload; any other state or payload becomes an empty list, and an empty list draws nothing.
 * SmartBannerCarousel pages through banner images on a timer. HomeSectionV2Screen and
 * FilterComposeScreen both draw through ProductRow, a horizontal row of product cards whose clicks
 * report the product and its index.
 */
package com.torberio.scoop.presentation.store

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import coil3.compose.AsyncImage
import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.home.banners.HomepageBannersResponse
import com.torberio.scoop.data.utils.state.common.SimpleState
import com.torberio.scoop.presentation.library.allcontent.ConfigViewModel
import com.torberio.scoop.presentation.library.item.CollectionItemViewModel
import com.torberio.scoop.presentation.store.viewModel.StoreViewModel
import kotlinx.coroutines.delay

/** The store's Compose theme. */
@Composable
fun ScoopComposeTheme(content: @Composable () -> Unit) {
    // MaterialTheme with its default colours, typography and shapes.
    MaterialTheme(content = content)
}

/** Follows a LiveData while the composition's lifecycle owner is active. */
@Composable
private fun <T> LiveData<T>.observeState(): State<T?> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts from the LiveData's current value, so the first frame already has data if any was
    // set; keyed on the LiveData, so a different source gets fresh state.
    val state = remember(this) { mutableStateOf(value) }
    // Keyed on the LiveData and the owner: when either changes, the old observer is removed on
    // dispose before a new one is registered.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        // LiveData only delivers while the owner is at least started, and on registering it
        // delivers the latest value if one was set.
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}

/** The store view model of the hosting fragment, the same instance the fragment uses. */
@Composable
private fun storeViewModel(): StoreViewModel = viewModel()

/**
 * The banners of the smart banner carousel: the homepage banners the repository returned, empty
 * while they load or when they failed.
 */
val smartBannerDummyData: List<HomepageBannersResponse>
    /**
     * The getter runs during composition, so the caller recomposes whenever the banners state
     * changes.
     */
    @Composable get() {
        // Loading, failure, a null payload or a payload that is not a list all give an empty list.
        val state by storeViewModel().homepageBannersState.observeState()
        @Suppress("UNCHECKED_CAST")
        return ((state as? SimpleState.Success<*>)?.data as? List<HomepageBannersResponse>).orEmpty()
    }

/** A pager over [banners] that turns to the next page every [interval] milliseconds. */
@Composable
fun SmartBannerCarousel(
    banners: List<HomepageBannersResponse>,
    onBannerClick: (HomepageBannersResponse) -> Unit,
    interval: Long,
    filterText: String,
) {
    // Returning before the pager and its effect are created means no banners draws nothing, and
    // the modulo below never divides by zero.
    if (banners.isEmpty()) return
    val pagerState = rememberPagerState(pageCount = { banners.size })
    // Keyed on the size only: a new list of the same size keeps the running loop, while a size
    // change cancels it and restarts the timer. The loop ends when the carousel leaves
    // composition.
    LaunchedEffect(banners.size) {
        while (true) {
            delay(interval)
            // Wraps at the end, e.g. with 3 banners on page 2, (2 + 1) % 3 = 0 turns back to the
            // first page.
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % banners.size)
        }
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = filterText,
            style = MaterialTheme.typography.subtitle2,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The 16dp horizontal content padding leaves the edges of neighbouring pages visible.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            pageSpacing = 8.dp,
        ) { page ->
            val banner = banners[page]
            // An empty high-resolution URL falls back to the normal image. Pages are twice as wide
            // as they are tall.
            AsyncImage(
                model = banner.imageHighRes.ifEmpty { banner.imageNormal },
                contentDescription = banner.name,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2f)
                    .clickable { onBannerClick(banner) },
            )
        }
    }
}

/** The store's recommendation sections, each a titled row of its products. */
@Composable
fun HomeSectionV2Screen(
    collectionItemViewModel: CollectionItemViewModel,
    configViewModel: ConfigViewModel,
    onItemClick: (String) -> Unit,
) {
    val state by storeViewModel().recommendationSectionsState.observeState()
    // Only a Success state gives sections; any other state draws an empty column.
    val sections = (state as? SimpleState.Success)?.data.orEmpty()
    Column(modifier = Modifier.fillMaxWidth()) {
        sections.forEach { section ->
            @Suppress("UNCHECKED_CAST")
            val products = ((section.content as? SimpleState.Success<*>)?.data as? List<DetailProductResponse>).orEmpty()
            if (products.isNotEmpty()) {
                ProductRow(
                    title = section.title,
                    subtitle = section.subtitle,
                    products = products,
                    onItemClick = { product, _ -> onItemClick(product.slug) },
                )
            }
        }
    }
}

/** The personalised recommendations; a click hands on the product and its position. */
@Composable
fun FilterComposeScreen(onItemClick: (DetailProductResponse, Int) -> Unit) {
    val state by storeViewModel().personalizedRecommendationState.observeState()
    @Suppress("UNCHECKED_CAST")
    val products = ((state as? SimpleState.Success<*>)?.data as? List<DetailProductResponse>).orEmpty()
    if (products.isNotEmpty()) {
        // No title or subtitle is drawn, so this row shows only the cards.
        ProductRow(title = null, subtitle = null, products = products, onItemClick = onItemClick)
    }
}

/**
 * Draws the title and subtitle only when each is non-null and non-empty, then a lazy row of
 * 112dp-wide cards, each with a cropped 160dp-tall cover and a name capped at two lines.
 */
@Composable
private fun ProductRow(
    title: String?,
    subtitle: String?,
    products: List<DetailProductResponse>,
    onItemClick: (DetailProductResponse, Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }
        if (!subtitle.isNullOrEmpty()) {
            Text(text = subtitle, style = MaterialTheme.typography.caption, modifier = Modifier.padding(horizontal = 16.dp))
        }
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // position is the index within products and goes to onItemClick together with the
            // product.
            itemsIndexed(products) { position, product ->
                Column(modifier = Modifier.width(112.dp).clickable { onItemClick(product, position) }) {
                    Box {
                        AsyncImage(
                            model = product.imageNormal.ifEmpty { product.picture },
                            contentDescription = product.name,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier.width(112.dp).height(160.dp),
                        )
                    }
                    Text(text = product.name, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.body2)
                }
            }
        }
    }
}
