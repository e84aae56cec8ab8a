package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * An implementation of [FlowCollector] that handles emissions of [ResultState] wrapping
 * [Response] of [WrapperOuterResponse] of [DetailProductResponse].
 * This collector is associated with a [DetailProductViewModel] and is responsible for updating
 * its LiveData properties based on the received [ResultState] emissions.
 *
 * @property viewModel The [DetailProductViewModel] associated with this collector.
 */
private class RecommendationProductCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {

    /**
     * Emits the [ResultState] wrapping the [Response] of [WrapperOuterResponse] of [DetailProductResponse]
     * and updates the LiveData properties in the associated [DetailProductViewModel] accordingly.
     *
     * @param value The emitted [ResultState] of [Response] of [WrapperOuterResponse]
     *              of [DetailProductResponse].
     */
    override suspend fun emit(value: ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>) {
        // postValue is used in every branch so emit can run on a background thread; several posts
        // before the main thread runs keep only the last value.
        when (value) {
            // Handle successful emissions
            is ResultState.Success -> {
                // Any null link in the chain (no data, no body, no inner data, no results) leaves
                // results null and is reported as an error.
                val results = value.data?.body()?.data?.results
                if (results != null) {
                    viewModel._resultRecommendation.postValue(results.toMutableList())
                } else {
                    // Response.message() is the HTTP status message; this posts null when data
                    // itself is null.
                    viewModel._error.postValue(value.data?.message())
                }
            }
            // Handle error emissions
            is ResultState.Error -> {
                viewModel._error.postValue(value.error)
            }
            // Handle network error emissions
            is ResultState.NetworkError -> {
                viewModel._networkError.postValue(true)
            }
        }
    }
}

internal fun DetailProductViewModel.getRecommendationProductCollector(): FlowCollector<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
    RecommendationProductCollector(this)
