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
        // Only null ends the load early. `as` with a nullable target still throws
        // ClassCastException for any other non-null model type.
        val detail = viewModel.detailUiModel.value as DetailProductUiModel.OfferPackageUiModel?
            ?: return
        val data = viewModel.offerValidationUseCase.fetchValidation(detail.offerId)
        viewModel.offerStatus.postValue(data)
    }
}
