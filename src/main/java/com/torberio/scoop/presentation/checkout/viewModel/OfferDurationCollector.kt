/*
 * Collects offer-duration results and folds each one into the checkout viewModel's _uiStates.
 * Every branch that reaches an update sets isLoading to false. A successful HTTP response sets
 * offerDuration from the first result, and an unsuccessful one stores the HTTP message as
 * errorMessage. Error and network-failure states set errorMessage to the error text or a fixed
 * no-connection message.
 */
package com.torberio.scoop.presentation.checkout.viewModel

import com.torberio.scoop.data.remote.responses.common.offer.OffersDuration
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.utils.state.common.ResultState

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

import retrofit2.Response

class OfferDurationCollector(private val viewModel: CheckoutViewModel) :
    FlowCollector<ResultState<Response<WrapperOuterResponse<OffersDuration>>>> {
    override suspend fun emit(value: ResultState<Response<WrapperOuterResponse<OffersDuration>>>) {
        when (value) {
            is ResultState.Success -> {
                // A Success with null data throws IllegalStateException here. The UI state is left
                // untouched, isLoading included, and the exception propagates out of emit.
                val data = value.data ?: error("offersPackage response must not null!")
                if (data.isSuccessful) {
                    val body = data.body()
                    // A missing body, data or results list, or an empty list, all yield null
                    // content. offerDuration then becomes an empty string rather than an error.
                    val content = body?.data?.results?.firstOrNull()
                    viewModel._uiStates.update {
                        it.copy(isLoading = false, offerDuration = content?.duration ?: "")
                    }
                } else {
                    viewModel._uiStates.update { it.copy(isLoading = false, errorMessage = data.message()) }
                }
            }

            is ResultState.Error -> {
                viewModel._uiStates.update {
                    it.copy(isLoading = false, errorMessage = value.error)
                }
            }

            is ResultState.NetworkError -> {
                viewModel._uiStates.update {
                    it.copy(isLoading = false, errorMessage = "No Internet Connection")
                }
            }
        }
    }
}
