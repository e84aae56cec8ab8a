/*
 * Handles the download-metadata request. A non-null key is posted for the screen, and when a
 * product is loaded a download analytics event is sent with its id, its name, the user's email and
 * the current date. Error and network failures post to their channels and hide the loading
 * indicator.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.utils.appextensions.getDateNow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class DownloadMetaCollector(
    private val viewModel: DetailProductViewModel,
    private val scope: CoroutineScope
) : FlowCollector<ResultState<String>> {
    override suspend fun emit(value: ResultState<String>) {
        when (value) {
            is ResultState.Success -> {
                // Hides loading synchronously before the key is handled, so the indicator is
                // already hidden on every Success path.
                viewModel._loadingState.value = LoaderState.HideLoading
                val data = value.data
                // Null when there is no key or no loaded product to report on
                val product = data?.let {
                    // The key is posted even when no product is loaded, and in that case the else
                    // branch also posts the error message.
                    viewModel._downloadMetaKey.postValue(it)
                    viewModel._resultProduct.value
                }
                if (product != null) {
                    viewModel.firebaseAnalyticsManager.sendAnalyticsDownload(
                        product.itemId.toString(),
                        product.name,
                        viewModel.userPreferences.getEmail(),
                        getDateNow()
                    )
                } else {
                    viewModel._loadingState.postValue(LoaderState.HideLoading)
                    viewModel._error.postValue("Failed to download this item, check your connection")
                }
            }
            is ResultState.Error -> {
                viewModel._loadingState.postValue(LoaderState.HideLoading)
                viewModel._error.postValue(value.error)
            }
            is ResultState.NetworkError -> {
                viewModel._loadingState.postValue(LoaderState.HideLoading)
                viewModel._networkError.postValue(true)
            }
        }
    }
}

internal fun DetailProductViewModel.getDownloadMetaCollector(scope: CoroutineScope) = DownloadMetaCollector(this, scope)
