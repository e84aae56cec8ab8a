/*
 * Turns each request result into a UI-state update. A success with a good meta stores the first
 * offer duration, while a failed meta, an error or a cancellation stores a message, and every
 * branch clears isLoading.
 */
package com.torberio.scoop.presentation.checkout

import com.torberio.scoop.data.remote.responses.common.offer.OffersDuration
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ApiResponse2
import unnamed.Cancelled
import unnamed.ResultState

class OffersResultCollector(
    private val viewModel: CheckoutViewModel,
) : FlowCollector<ResultState<ApiResponse2<*>?>> {

    override suspend fun emit(value: ResultState<ApiResponse2<*>?>) {
        when (value) {
            is ResultState.Success<ApiResponse2<*>?> -> {
                // A Success with null data throws here, and fetchOffers catches it and shows its
                // message.
                val response = value.data ?: error("offersPackage response must not null!")
                val meta = response.meta
                if (meta.isSuccess) {
                    // The body wraps a list of offer durations; only the first one is used
                    @Suppress("UNCHECKED_CAST")
                    val durationBody = response.body as WrapperOuterResponse<OffersDuration?>?
                    val duration = durationBody?.data?.results?.firstOrNull()?.duration ?: ""
                    viewModel.mutableUiState.update { it.copy(isLoading = false, offerDuration = duration) }
                } else {
                    viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = meta.message) }
                }
            }
            is ResultState.Error -> {
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = value.message) }
            }
            is Cancelled -> {
                // Cancellation is reported with a fixed connectivity message rather than any
                // detail from the result.
                viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = "No Internet Connection") }
            }
        }
    }
}
