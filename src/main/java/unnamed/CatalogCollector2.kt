/*
 * Receives each value collected from a catalog flow and stores it in the view model: mode 0 treats
 * it as paging data, any other mode as a search result list.
 */
package unnamed

import androidx.paging.PagingData
import com.torberio.scoop.presentation.library.catalog.CatalogLibraryViewModel

/**
 * Forwards collected catalog values to the view model.
 */
class CatalogCollector2(
    private val viewModel: CatalogLibraryViewModel,
    private val mode: Int // 0 for paging, 1 for simple list
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val pagingData = value as PagingData<SimpleCatalog>
                viewModel.pagingDataFlow.value = pagingData
            }
            else -> {
                // Every mode except 0 lands here. The list is copied into a mutable list and
                // posted to the live data rather than set, so the update is applied later on the
                // main thread.
                val list = value as List<SimpleCatalog>
                viewModel.searchQueryLiveData.postValue(list.toMutableList())
            }
        }
    }
}
