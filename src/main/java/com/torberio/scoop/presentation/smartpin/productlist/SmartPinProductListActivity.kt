/*
 * Shows the product list for a smart pin location, read as a parcelable from the launching intent,
 * and finishes immediately when that extra is absent or is not an InitialLocationModel. Each
 * composable callback either finishes this screen or opens another one. Every in-app screen it
 * opens receives the same locationInfo, so those screens stay tied to that location.
 */
package com.torberio.scoop.presentation.smartpin.productlist

import android.os.Bundle
import androidx.activity.compose.setContent
import com.torberio.scoop.domain.model.category.CategoryTopic
import com.torberio.scoop.domain.model.collection.uimodel.type.ItemType
import com.torberio.scoop.domain.model.discovery.DiscoverNameSlug
import com.torberio.scoop.domain.model.discovery.type.DiscoverSectionType
import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.detailProduct.DetailProductActivity
import com.torberio.scoop.presentation.discovery.category.CategoryTopicActivity
import com.torberio.scoop.presentation.search.searchResult.SearchResultActivity
import com.torberio.scoop.presentation.store.showAllOffer.ShowAllOfferActivity
import com.torberio.scoop.presentation.uikit.extension.startOpenUrlInBrowser
import dagger.hilt.android.AndroidEntryPoint
import unnamed.MetadataType
import unnamed.SmartPinProductListComposable
import unnamed.setLightEdgeToEdge

@AndroidEntryPoint
class SmartPinProductListActivity : Hilt_SmartPinProductListActivity() {

    companion object{
        const val LOCATION_INFO_ARG = "location_info"
    }


    /**
     * Lazy, so the intent is read on first use. The as? cast yields null rather than throwing when
     * the extra holds another type.
     */
    private val locationInfo by lazy {
        intent.getParcelableExtra(LOCATION_INFO_ARG) as? InitialLocationModel
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLightEdgeToEdge()
        // When locationInfo is null, let is skipped and the elvis branch finishes the activity
        // without setting any content.
        locationInfo?.let { location ->
            setContent {
                SmartPinProductListComposable(
                    initialLocation = location,
                    onRequestClose = { endSession() },
                    onSearchClick = { openSearch() },
                    onCategoryClick = { openCategory(it) },
                    onAllCategoriesClick = { openAllCategories(it) },
                    onAllRecommendationsClick = { openAllRecommendations() },
                    onProductClick = { openProductDetail(it) },
                    onCrossSellingClick = { openCrossSellingPage() }
                )
            }
        } ?: finish()
    }

    private fun endSession() {
        finish()
    }

    private fun openAllCategories(categories: List<OnsiteCatalogModel.Category>) {
        // Topic ids come from the slug's hashCode, so equal slugs share an id, and two different
        // slugs may collide on the same number.
        val topics = categories.map { category ->
            CategoryTopic(category.slug.hashCode(), category.name, category.slug)
        }
        // The title and the BOOK item type are fixed, whatever categories the list holds.
        CategoryTopicActivity.start(
            this,
            "Kategori Buku Populer",
            ItemType.BOOK,
            MetadataType.Category,
            topics,
            locationInfo
        )
    }

    private fun openAllRecommendations() {
        ShowAllOfferActivity.start(
            this,
            "Rekomendasi Hari Ini",
            DiscoverSectionType.SmartPinRecommendation,
            null,
            locationInfo
        )
    }

    private fun openCategory(category: OnsiteCatalogModel.Category) {
        startActivity(
            SearchResultActivity.newIntent(
                this,
                discoverCategory = DiscoverNameSlug(category.name, category.slug),
                locationInfo = locationInfo
            )
        )
    }

    private fun openCrossSellingPage() {
        startOpenUrlInBrowser("https://digital-library.example/")
    }

    private fun openProductDetail(productId: String) {
        DetailProductActivity.start(this, productId, locationInfo)
    }

    private fun openSearch() {
        // Unlike openCategory, no discover category is given here. The plain true is passed
        // positionally to newIntent.
        startActivity(
            SearchResultActivity.newIntent(
                this,
                true,
                locationInfo = locationInfo
            )
        )
    }
}
