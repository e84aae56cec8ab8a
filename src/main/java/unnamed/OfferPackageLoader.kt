package unnamed

import com.torberio.scoop.domain.model.detail.DetailProductUiModel
import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel

/**
 * Fetches data for the current offer package and posts the result to the ViewModel.
 */
class OfferPackageLoader(private val viewModel: DetailProductViewModel) {

    /**
     * Loads data for the currently loaded offer package and posts it to [DetailProductViewModel.offerStatus].
     * Does nothing while no offer package is loaded.
     */
    suspend fun loadOfferStatus() {
        // Null or any model that is not an offer package ends the load early.
        val detail = viewModel.detailUiModel.value as? DetailProductUiModel.OfferPackageUiModel
            ?: return
        val data = viewModel.offerValidationUseCase.fetchValidation(detail.offerId)
        viewModel.offerStatus.postValue(data)
    }
}
