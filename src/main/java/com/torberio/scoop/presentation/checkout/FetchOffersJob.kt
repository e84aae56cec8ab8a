/*
 * Loads the offer duration for productId in the background and routes each result into the
 * checkout UI state.
 */
package com.torberio.scoop.presentation.checkout

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import unnamed.FetchPackageDurationFlow

internal suspend fun fetchOffers(viewModel: CheckoutViewModel, productId: Int) {
    try {
        viewModel.mutableUiState.update { it.copy(isLoading = true) }
        flow(FetchPackageDurationFlow(viewModel.checkoutRepository, productId))
            .flowOn(Dispatchers.IO)
            .collect(OffersResultCollector(viewModel))
    } catch (e: Exception) {
        // Exceptions from the request or from the collector, including its null-data error, end
        // loading and show the exception message.
        viewModel.mutableUiState.update { it.copy(isLoading = false, errorMessage = e.localizedMessage) }
    }
}
