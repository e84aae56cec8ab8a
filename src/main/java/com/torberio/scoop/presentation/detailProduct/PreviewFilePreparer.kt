/*
 * Sets the download progress to 0 of 100 and asks for the download UI. It then fetches the meta
 * item for the selected index and hands each emitted value to processFileTypes.
 */
package com.torberio.scoop.presentation.detailProduct

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import unnamed.TripleValue

class PreviewFilePreparer(private val viewModel: DetailProductViewModel) {
    suspend fun prepare() {
        // Show download UI
        viewModel.downloadProgressData.postValue(TripleValue(0, 100, "Menyiapkan file..."))
        viewModel.dispatchUiEvent(DetailProductViewModel.UiEvent.ShowDownloadUI(isPreviewFile = false))

        // flowOn moves only the fetch to IO; processFileTypes runs in the caller's context, and
        // prepare suspends until the flow completes.
        viewModel.metaUseCase
            .fetchMetaItem(viewModel.selectedIndex)
            .flowOn(Dispatchers.IO)
            .collect { collector ->
                viewModel.processFileTypes(collector)
            }
    }
}
