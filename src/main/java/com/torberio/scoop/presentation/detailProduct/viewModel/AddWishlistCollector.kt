/*
 * Turns the add-to-wishlist request result into DetailProductViewModel state. Only a response
 * whose body status equals "success" sets the added message and logs the wishlist analytics event
 * for the current itemId. Every other outcome goes to the error or network-error channel.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.R
import com.torberio.scoop.data.remote.responses.wrapper.StatusOnlyResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class AddWishlistCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<StatusOnlyResponse>>> {
    override suspend fun emit(value: ResultState<Response<StatusOnlyResponse>>) {
        when (value) {
            is ResultState.Success -> {
                // A null response, a null body or any other status, including a null one, takes
                // the else branch.
                when (value.data?.body()?.status) {
                    "success" -> {
                        viewModel._resultWishlistStatus.value =
                            viewModel.app.getString(R.string.text_wishlist_added)
                        viewModel.firebaseAnalyticsManager.sendAnalyticsAddToWishlist(
                            viewModel.itemId
                        )
                    }
                    else -> {
                        // Posts Retrofit's HTTP reason phrase, or null when the response itself is
                        // null.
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

internal fun DetailProductViewModel.addWishlistCollector() = AddWishlistCollector(this)
