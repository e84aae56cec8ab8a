/*
 * Immutable screen state for the smart pin product list. Only locationInfo has to be given, and
 * the other fields start as CatalogResult.Initial, not refreshing, with no events.
 */
package unnamed

import com.torberio.scoop.domain.model.smartpin.InitialLocationModel

data class SmartPinProductListState(
    val locationInfo: InitialLocationModel,
    val content: CatalogResult = CatalogResult.Initial,
    val isRefreshing: Boolean = false,
    val events: List<SelectEvent> = emptyList(),
)
