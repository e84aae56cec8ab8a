package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel
import com.torberio.scoop.domain.model.smartpin.OnsiteCatalogModel
import com.torberio.scoop.presentation.smartpin.landing.SmartPinFilterCategory

/** The smart pin product list's state from the loaded catalogue and its flags. */
object SmartPinProductListMapper {

    /**
     * A missing connection wins over a catalogue; a catalogue is shown with the products of the
     * selected categories only (all products when none is selected).
     */
    operator fun invoke(
        locationInfo: InitialLocationModel,
        onsiteCatalogModel: OnsiteCatalogModel?,
        noInternetState: Boolean,
        isLoading: Boolean,
        selectedFilters: Set<SmartPinFilterCategory>,
    ): SmartPinProductListState {
        val content = when {
            noInternetState -> CatalogResult.NoInternet
            onsiteCatalogModel == null -> if (isLoading) CatalogResult.Loading else CatalogResult.Initial
            selectedFilters.isEmpty() -> Success(onsiteCatalogModel)
            else -> {
                val slugs = selectedFilters.map { it.slug }.toSet()
                Success(onsiteCatalogModel.copy(products = onsiteCatalogModel.products.filter { it.categorySlug in slugs }))
            }
        }
        return SmartPinProductListState(
            locationInfo = locationInfo,
            content = content,
            // A reload over a shown catalogue is a refresh.
            isRefreshing = isLoading && onsiteCatalogModel != null,
        )
    }
}
