/*
 * Fetches the decrypted preview for the view model's selected index, then posts either the data to
 * pageSelection or the error as an Event, and posts Event(false) to showDownloadEvent in both
 * cases.
 */
package unnamed

import com.torberio.scoop.presentation.detailProduct.viewModel.DetailProductViewModel
import com.torberio.scoop.presentation.uikit.extension.Event

suspend fun loadProduct(productPage: DetailProductViewModel) {
    when (val result = productPage.previewBookUseCase.fetchDecryptedPreview(productPage.selectedIndex)) {
        is PreviewBookUseCase.LoadResult.Success -> {
            productPage.pageSelection.postValue(result.data)
            productPage.showDownloadEvent.postValue(Event(false))
        }

        is PreviewBookUseCase.LoadResult.Error -> {
            productPage.deleteErrorMessage.postValue(Event(result.error))
            productPage.showDownloadEvent.postValue(Event(false))
        }
    }
}
