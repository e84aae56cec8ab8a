package unnamed

import com.torberio.scoop.presentation.smartpin.productlist.SmartPinProductListViewModel

// Variant 0 loads silently; any other variant toggles the loading flag around the load.
internal suspend fun SmartPinProductListViewModel.getSmartPinProductCatalog(variant: Int) {
    if (variant == 0) {
        loadOnsiteCatalog()
    } else {
        // Set only around the load, so observers see loading while it runs.
        isLoading.value = true
        loadOnsiteCatalog()
        isLoading.value = false
    }
}
