/*
 * Handles the product-detail fetch and starts the requests that depend on it. On a "success" body
 * with results, the first result becomes the shown product and its id and offer ids are stored on
 * the view model. Recommendation, wishlist and ownership requests are then launched before an
 * item-selected analytics event is sent. OwnedPremiumsActiveCollector later reads the stored offer
 * ids, and every branch hides the loading indicator.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.detailProduct.DetailProductResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterResponse
import com.torberio.scoop.data.utils.state.common.LoaderState
import com.torberio.scoop.data.utils.state.common.ResultState
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class DetailProductCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>> {
    override suspend fun emit(
        value: ResultState<Response<WrapperOuterResponse<DetailProductResponse>>>
    ) {
        when (value) {
            is ResultState.Success -> {
                val body = value.data?.body()
                val response = body?.data?.results
                when {
                    // Both conditions are required: an empty results list with a "success" status
                    // still goes to the error branch, and only the first result is ever used.
                    !response.isNullOrEmpty() && body?.status == "success" -> {
                        val result = response.first()
                        // Stored before the calls below because the wishlist and ownership
                        // requests read viewModel.itemId.
                        viewModel.itemId = result.itemId!!.toInt()
                        viewModel._resultProduct.postValue(result)
                        val offers = result.offersPackage
                        // When the product has no offers, offerPackageId and offerPackage keep
                        // whatever they held before.
                        if (offers != null) {
                            viewModel.offerPackageId = offers.map {
                                it.offerId
                            }
                            viewModel.offerPackage = offers
                        }
                        viewModel.getRecommendation(result.category)
                        // Guests skip the wishlist and ownership lookups, so the ownership chain
                        // through OwnedSinglesCollector never starts for them.
                        if (viewModel.userPreferences.getIsLogin()) {
                            viewModel.getWishlistById(viewModel.itemId)
                            viewModel.getOwnedSingles(viewModel.itemId)
                        }
                        viewModel._loadingState.postValue(LoaderState.HideLoading)
                        viewModel.firebaseAnalyticsManager.sendAnalyticsItemSelected(
                            viewModel.itemId,
                            result.name,
                            result.brand,
                            result.author,
                            result.vendor,
                            result.type,
                            result.priceIdr.toString()
                        )
                    }
                    else -> {
                        viewModel._loadingState.postValue(LoaderState.HideLoading)
                        viewModel._error.postValue(value.data?.message())
                    }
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

internal fun DetailProductViewModel.getDetailProductCollector() = DetailProductCollector(this)
