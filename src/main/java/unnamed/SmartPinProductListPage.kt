/*
 * Shows the onsite catalogue of a smart pin location. The top composable gets its view model from
 * a Hilt assisted factory built with the initial location, starts the catalogue load, and picks
 * the catalogue, a no-connection retry or a spinner from the state's content. A local flag,
 * toggled by Back and by the close button, shows a row for ending the session. SmartPinCatalog
 * lays out categories, products and a cross-selling link and passes each tap up through the
 * callbacks; SectionHeader adds the see-all buttons.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberio.scoop.R
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel

/**
 * The catalogue offered at a smart pin location: its categories, its products and the ways to
 * search, see all of them or leave the session.
 */
@Composable
fun SmartPinProductListComposable(
    initialLocation: InitialLocationModel,
    onRequestClose: () -> Unit,
    onSearchClick: () -> Unit,
    onCategoryClick: (OnsiteCatalogModel.Category) -> Unit,
    onAllCategoriesClick: (List<OnsiteCatalogModel.Category>) -> Unit,
    onAllRecommendationsClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onCrossSellingClick: () -> Unit,
) {
    // The factory receives initialLocation when the view model is created. The header then reads
    // the name from state.locationInfo, not from this argument.
    val viewModel = hiltViewModel<SmartPinProductListViewModel, SmartPinProductListViewModel.Factory>(
        creationCallback = { factory -> factory.create(initialLocation) }
    )
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on the view model, so loadCatalog runs when this composable enters composition and
    // runs again only if the view model instance changes. It does not run on each recomposition.
    LaunchedEffect(viewModel) {
        viewModel.loadCatalog()
    }

    // Back and the close button ask first (SmartPinProductListEndSessionBottomSheet): end the
    // session, or stay; back again closes the question.
    var endSessionAsked by remember { mutableStateOf(false) }
    // The handler is always enabled, so Back never leaves the screen by itself. Leaving goes only
    // through onRequestClose.
    BackHandler { endSessionAsked = !endSessionAsked }

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(
                    text = state.locationInfo.name,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.weight(1f),
                )
                TextButton(onClick = onSearchClick) {
                    Text(text = stringResource(R.string.smartpin_product_list_search))
                }
                // This toggles the same flag as Back, so a second tap hides the end-session row
                // again.
                TextButton(onClick = { endSessionAsked = !endSessionAsked }) {
                    Text(text = stringResource(R.string.close))
                }
            }
            // The row sits between the header and the content. It stays until Batal, Back or the
            // close button clears the flag; onRequestClose does not reset it.
            if (endSessionAsked) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    OutlinedButton(onClick = { endSessionAsked = false }, modifier = Modifier.weight(1f)) {
                        Text(text = "Batal")
                    }
                    Button(onClick = onRequestClose, modifier = Modifier.weight(1f)) {
                        Text(text = "Akhiri Sesi")
                    }
                }
            }
            // Success renders the catalogue, and NoInternet offers a retry. Every other content,
            // such as loading or the initial state, shows a centred spinner.
            when (val content = state.content) {
                is Success -> SmartPinCatalog(
                    catalog = content.data,
                    onCategoryClick = onCategoryClick,
                    onAllCategoriesClick = onAllCategoriesClick,
                    onAllRecommendationsClick = onAllRecommendationsClick,
                    onProductClick = onProductClick,
                    onCrossSellingClick = onCrossSellingClick,
                )
                CatalogResult.NoInternet -> Column(
                    modifier = Modifier.fillMaxSize().padding(24.dp),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(text = stringResource(R.string.smartpin_error_no_internet))
                    // Retry calls the same loadCatalog as the first load, so the state's flags
                    // decide again what is shown.
                    Button(onClick = { viewModel.loadCatalog() }) {
                        Text(text = stringResource(R.string.text_retry))
                    }
                }
                else -> Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CircularProgressIndicator()
                }
            }
        }
    }
}

/**
 * Builds one lazy list. The category section appears only when categories exist. The
 * recommendation header always appears, an empty note appears when there are no products, then one
 * row per product and a closing cross-selling button.
 */
@Composable
private fun SmartPinCatalog(
    catalog: OnsiteCatalogModel,
    onCategoryClick: (OnsiteCatalogModel.Category) -> Unit,
    onAllCategoriesClick: (List<OnsiteCatalogModel.Category>) -> Unit,
    onAllRecommendationsClick: () -> Unit,
    onProductClick: (String) -> Unit,
    onCrossSellingClick: () -> Unit,
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        if (catalog.categories.isNotEmpty()) {
            item {
                // See-all receives the whole category list, the same one the chips show.
                SectionHeader(title = stringResource(R.string.category)) { onAllCategoriesClick(catalog.categories) }
                // The chips sit in a nested horizontal LazyRow inside one item of the vertical
                // list, so they scroll sideways on their own.
                LazyRow(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    items(catalog.categories) { category ->
                        OutlinedButton(onClick = { onCategoryClick(category) }) {
                            Text(text = category.name)
                        }
                    }
                }
            }
        }
        item {
            SectionHeader(title = stringResource(R.string.smartpin_product_list_recommendations), onSeeAll = onAllRecommendationsClick)
        }
        // With no products, the note follows the recommendation header, which is still shown.
        if (catalog.products.isEmpty()) {
            item {
                Text(
                    text = stringResource(R.string.smartpin_product_list_empty),
                    modifier = Modifier.padding(16.dp),
                )
            }
        }
        // Products have no key, so rows are tracked by position. A tap passes the product's slug.
        items(catalog.products) { product ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onProductClick(product.slug) }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            ) {
                Text(text = product.name, fontWeight = FontWeight.Bold)
                Text(text = product.author)
            }
        }
        // The cross-selling button is always the last item, even when the catalogue has no
        // products.
        item {
            TextButton(onClick = onCrossSellingClick, modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.smartpin_product_list_cross_selling))
            }
        }
    }
}

/**
 * The title's weight(1f) takes the width left over, which pushes the see-all button to the row's
 * end.
 */
@Composable
private fun SectionHeader(title: String, onSeeAll: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, fontWeight = FontWeight.Bold, modifier = Modifier.weight(1f))
        TextButton(onClick = onSeeAll) {
            Text(text = stringResource(R.string.see_all))
        }
    }
}
