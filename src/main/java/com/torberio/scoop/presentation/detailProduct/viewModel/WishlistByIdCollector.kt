package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * A private class that serves as a [FlowCollector] for wishlist by ID data within a
 * [DetailProductViewModel]. It collects and handles [ResultState] emissions and updates the
 * associated [DetailProductViewModel]'s LiveData properties accordingly.
 *
 * @param viewModel The [DetailProductViewModel] associated with this collector.
 * @param id The item ID compared against the first wishlist result.
 */
private class WishlistByIdCollector(
    private val viewModel: DetailProductViewModel,
    private val id: Int
) : FlowCollector<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {

    /**
     * Emits the [ResultState] wrapping the [Response] of [WrapperOuterResponse] of [DetailProductResponse]
     * and updates the LiveData properties in the associated [DetailProductViewModel] accordingly.
     *
     * @param value The emitted [ResultState] wrapping the [Response] of [WrapperOuterResponse]
     *              of [DetailProductResponse].
     */
    override suspend fun emit(value: ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>) {
        when (value) {
            // Handle successful emissions
            is ResultState.Success -> {
                // Only the first result is compared; a null chain or empty results gives null,
                // which never equals id.
                val itemId = value.data?.body()?.data?.results?.firstOrNull()?.itemId?.toInt()
                // True only when that first result's itemId matches id, otherwise false.
                viewModel._wishlistData.postValue(itemId == id)
            }
            // Handle network error emissions
            is ResultState.NetworkError -> {
            }
            // Handle error emissions
            is ResultState.Error -> {
                // Unlike a network error, which posts nothing and keeps the last wishlist value,
                // an error resets the flag to false.
                viewModel._wishlistData.postValue(false)
            }
        }
    }
}

internal fun DetailProductViewModel.getWishlistByIdCollector(id: Int): FlowCollector<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> =
    WishlistByIdCollector(this, id)
