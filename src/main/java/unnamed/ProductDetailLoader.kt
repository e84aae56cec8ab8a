/*
 * Loads the download status for the view model's selected index and posts a loading, buy or detail
 * state to the view model's live data. The loading state is posted first, and then the fetch
 * result decides the next state.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.uikit.extension.Event

class ProductDetailLoader(private val viewModel: DetailProductViewModel) {
	suspend fun load() {
		viewModel.localItemLiveData.postValue(LoadingState)
		when (val result = viewModel.statusItemUseCase.fetchResource(viewModel.selectedIndex)) {
			is LoadResult.Success -> {
				val statusItem = result.data
				// Without download permission the buy state is shown instead of the local detail.
				if (statusItem.isAllowDownload) {
					viewModel.getLatestPageSelector()
					viewModel.checkedStatus = statusItem.latestPackageName.isNotEmpty()
					viewModel.getLocalDetailProduct(viewModel.selectedIndex) {
						viewModel.initStateView(it)
						viewModel.initGetSetting(it)
					}
				} else {
					viewModel.localItemLiveData.postValue(BuyState)
				}
				// This runs for both allowed and not-allowed items, but not when the fetch fails.
				viewModel.getWishlistById(viewModel.selectedIndex)
			}

			is LoadResult.Error -> {
				viewModel.deleteErrorMessage.postValue(Event(result.error))
				viewModel.localItemLiveData.postValue(BuyState)
			}
		}
	}
}
