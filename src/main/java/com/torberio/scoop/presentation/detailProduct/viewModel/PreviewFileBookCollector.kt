/*
 * Handles the book-preview request. A non-null preview payload is wrapped in an Event and posted
 * for the screen, while a missing payload or a failure is reported through the view model's error
 * paths. Each branch hides the loading indicator.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.preview.PreviewBookResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResponse
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.presentation.uikit.extension.Event
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class PreviewFileBookCollector(
    private val scope: CoroutineScope,
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperResponse<PreviewBookResponse>>>> {
    override suspend fun emit(
        value: ResultState<Response<WrapperResponse<PreviewBookResponse>>>
    ) {
        when (value) {
            is ResultState.Success<Response<WrapperResponse<PreviewBookResponse>>> -> {
                // apply returns its receiver, so the run block executes only when the response,
                // the body or the data is null.
                value.data?.body()?.data?.apply {
                    viewModel._previewFile.postValue(Event(this))
                    viewModel._loadingState.postValue(LoaderState.HideLoading)
                } ?: run {
                    // The missing-payload case reports through two paths: the HTTP reason phrase
                    // through showGeneralError and a fixed message through _error.
                    viewModel.showGeneralError(value.data?.message())
                    viewModel._error.postValue("Gagal Memuat Data")
                    viewModel._loadingState.postValue(LoaderState.HideLoading)
                }
            }
            is ResultState.Error -> {
                // Error goes only through showGeneralError, unlike the other collectors here,
                // which post it to _error.
                viewModel.showGeneralError(value.error)
                viewModel._loadingState.postValue(LoaderState.HideLoading)
            }
            is ResultState.NetworkError -> {
                viewModel._networkError.postValue(true)
                viewModel._loadingState.postValue(LoaderState.HideLoading)
            }
        }
    }
}

internal fun DetailProductViewModel.getPreviewFileBookCollector(scope: CoroutineScope) = PreviewFileBookCollector(scope, this)
