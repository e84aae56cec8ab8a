/*
 * Turns the collection-access check result into DetailProductViewModel state. A body with status
 * "success" posts whether the item may be downloaded, and anything else posts an error. Every
 * branch hides the loading indicator, so a started check never leaves it showing.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.library.CheckCollectionResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperResultStatusResponse
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class CheckCollectionCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperResultStatusResponse<CheckCollectionResponse>>>> {
    override suspend fun emit(
        value: ResultState<Response<WrapperResultStatusResponse<CheckCollectionResponse>>>
    ) {
        when (value) {
            is ResultState.Success -> {
                val body = value.data?.body()
                when {
                    body != null && body.status == "success" -> {
                        // Posts null when the body carries no result.
                        viewModel._canAccessCollectionItem.postValue(body.result?.isAllowDownload)
                        viewModel._loadingState.postValue(LoaderState.HideLoading)
                    }
                    else -> {
                        viewModel._error.postValue(value.data?.message())
                        viewModel._loadingState.postValue(LoaderState.HideLoading)
                    }
                }
                // Runs after both Success branches but not after Error or NetworkError, so
                // categories are saved only when the request itself came back.
                viewModel.saveCategoriesValue()
            }
            is ResultState.Error -> {
                viewModel._error.postValue(value.error)
                viewModel._loadingState.postValue(LoaderState.HideLoading)
            }
            is ResultState.NetworkError -> {
                viewModel._networkError.postValue(true)
                viewModel._loadingState.postValue(LoaderState.HideLoading)
            }
        }
    }
}

/**
 * Each call returns a new collector bound to this view model.
 */
internal fun DetailProductViewModel.getCheckCollectionCollector() = CheckCollectionCollector(this)
