/*
 * Turns the remove-from-wishlist request result into DetailProductViewModel state, in the same way
 * as the add collector but with no analytics event. A body status of "success" sets the removed
 * message. Other statuses post the HTTP reason phrase as an error, and failures go to the error or
 * network-error channel.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DeleteWishlistCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<StatusOnlyResponse>>> {
    override suspend fun emit(value: ResultState<Response<StatusOnlyResponse>>) {
        when (value) {
            is ResultState.Success -> {
                // A null response or body gives a null status and lands in the else branch.
                when (value.data?.body()?.status) {
                    "success" -> {
                        viewModel._resultWishlistStatus.value =
                            viewModel.app.getString(R.string.text_wishlist_removed)
                    }
                    else -> {
                        viewModel._error.postValue(value.data?.message())
                    }
                }
            }
            is ResultState.Error -> {
                viewModel._error.postValue(value.error)
            }
            is ResultState.NetworkError -> {
                viewModel._networkError.postValue(true)
            }
        }
    }
}

internal fun DetailProductViewModel.deleteWishlistByIdCollector() = DeleteWishlistCollector(this)
