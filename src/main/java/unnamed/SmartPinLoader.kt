/*
 * Reloads smart pins through the view model each time connectivity turns on, raising its
 * refreshing flag around the repository fetch and clearing its loading flag only when the fetch
 * does not return an error.
 */
package unnamed

import com.torberio.scoop.domain.model.base.DomainResource
import com.torberio.scoop.presentation.reader.viewModel.ReaderSmartPinViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

class SmartPinLoader(
    private val viewModel: ReaderSmartPinViewModel,
) {

    suspend fun collectConnection() {
        // Repeated equal connectivity values are dropped, so a reload starts only when the state
        // changes to connected.
        viewModel.connectionNetworkUtils.observe().distinctUntilChanged().collect { isConnected ->
            if (isConnected)
                loadSmartPins()
        }
    }

    suspend fun loadSmartPins() {
        viewModel.isRefreshing.value = true
        val smartpins = viewModel.smartPinRepository.getSmartPins()
        // On an error result isLoading keeps its value, but isRefreshing is still reset below.
        if (smartpins !is DomainResource.Error) {
            viewModel.isLoading.value = false
        }
        viewModel.isRefreshing.value = false
    }

}
