/*
 * Decides whether an active premium subscription unlocks the current item. It collects the offer
 * ids of the user's active premiums and compares them with the product's offerPackageId, which
 * DetailProductCollector set. When they match, it marks the item ready for download and requests
 * the library entry for that user and item. OwnedSinglesCollector starts this check when no single
 * purchase is found.
 */
package com.torberio.scoop.presentation.detailProduct.viewModel

import com.torberio.scoop.data.remote.responses.detailProduct.premium.OwnedPremiumActiveResponse
import com.torberio.scoop.data.remote.responses.wrapper.WrapperOuterWithMetaResponse
import com.torberio.scoop.data.utils.state.common.ResultState
import com.torberio.scoop.data.utils.state.product.ProductStatusState
import com.torberio.scoop.presentation.utils.appextensions.containsAny
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class OwnedPremiumsActiveCollector(
    private val viewModel: DetailProductViewModel
) : FlowCollector<ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>> {
    override suspend fun emit(
        value: ResultState<Response<WrapperOuterWithMetaResponse<OwnedPremiumActiveResponse>>>
    ) {
        when (value) {
            is ResultState.Success -> {
                val data = value.data?.body()?.data
                // A null response, body or data list leaves premiumOfferId empty.
                viewModel.premiumOfferId = data?.map {
                    it.offerBuffet.offers.offerId
                } ?: emptyList()
                viewModel.isPremiumsActive = viewModel.offerPackageId.containsAny(
                    viewModel.premiumOfferId
                )

                // With no match, the button state is left unchanged and no library request is
                // made.
                if (viewModel.isPremiumsActive) {
                    viewModel.setButtonProperties(ProductStatusState.ReadyForDownload)
                    viewModel.getAccountWithItemLibrary(
                        userId = viewModel.userPreferences.getUserId(),
                        itemId = viewModel.itemId
                    )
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

internal fun DetailProductViewModel.getOwnedPremiumsActiveCollector() = OwnedPremiumsActiveCollector(this)
